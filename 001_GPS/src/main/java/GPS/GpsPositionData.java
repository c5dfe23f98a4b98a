/*
 * Mutable holder for one position reply, filled by GpsPositionModel and returned through
 * IGpsClient: client id, altitude, latitude, longtitude, timestamp, speed and fix. Any value
 * absent from the reply keeps its default of 0 or 0.0.
 */
package GPS;

public class GpsPositionData {
    
    /**
     * Set from the caller's numeric id, not from the reply, because the service is queried by
     * hash.
     */
    private int idGps;
    private double altitude;
    private double latitude;
    private double longtitude;
    private double timestamp;
    private double speed;
    private int fix;
    
    public void finalize() throws Throwable
    {
        
    }

    public void SetId(int idGps)
    {
        this.idGps = idGps;
    }
    
    public void SetAltitude(double altitude)
    {
        this.altitude = altitude;
    }
    
    public void SetLatitude(double latitude)
    {
        this.latitude = latitude;
    }
    
    public void SetLongtitude(double longtitude)
    {
        this.longtitude = longtitude;
    }
    
    /**
     * The timestamp is kept as a double parsed from the reply text, with no conversion to a date
     * type.
     */
    public void SetTimestamp(double timestamp)
    {
        this.timestamp = timestamp;
    }
    
    public void SetSpeed(double speed)
    {
        this.speed = speed;
    }
    
    public void SetFix(int fix)
    {
        this.fix = fix;
    }
    
    public int GetId()
    {
        return this.idGps;
    }
    
    public double GetAltitude()
    {
        return this.altitude;
    }
    
    public double GetLatitude()
    {
        return this.latitude;
    }
    
    public double GetLongtitude()
    {
        return this.longtitude;
    }
    
    public double GetTimestamp()
    {
        return this.timestamp;
    }
    
    public double GetSpeed()
    {
        return this.speed;
    }
    
    public int GetFix()
    {
        return this.fix;
    }
}
