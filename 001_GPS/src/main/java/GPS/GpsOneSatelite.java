/*
 * Mutable record for one satellite as parsed by GpsSateliteModel: number, azimuth, Elevace, signal
 * and used value, each an int taken from the matching child of a satelite reply element; fields
 * never set stay 0.
 */
package GPS;

public class GpsOneSatelite {
    private int satNumber;
    private int satAzimuth;
    private int satElevace;
    private int satSignal;
    private int satUsed;
    
    public void finalize() throws Throwable
    {
        
    }
    
    public void SetNumber(int satNumber)
    {
        this.satNumber = satNumber;
    }
    
    public void SetAzimuth(int satAzimuth)
    {
        this.satAzimuth = satAzimuth;
    }
    
    public void SetElevace(int satElevace)
    {
        this.satElevace = satElevace;
    }
    
    /**
     * The signal arrives as decimal text and is truncated toward zero before it reaches this
     * setter, so 42.7 is stored as 42.
     */
    public void SetSignal(int satSignal)
    {
        this.satSignal = satSignal;
    }

    public void SetUsed(int satUsed)
    {
        this.satUsed = satUsed;
    }
    
    public int GetNumber()
    {
        return this.satNumber;
    }
    
    public int GetAzimuth()
    {
        return this.satAzimuth;
    }
    
    public int GetElevace()
    {
        return this.satElevace;
    }
    
    public int GetSignal()
    {
        return this.satSignal;
    }
    
    public int GetUsed()
    {
        return this.satUsed;
    }
    
}
