/*
 * Mutable holder for a satellite reply, filled by GpsSateliteModel: client id, reported satellite
 * count, used count and a list of per-satellite entries.
 */
package GPS;

import java.util.ArrayList;

public class GpsSateliteData {
    
    private int idGps;
    /**
     * Count and used values come straight from the reply's own elements, not from the list, so
     * they can differ from its size.
     */
    private int satelitesCount;
    private int satelitesUsed;
    private ArrayList<GpsOneSatelite> satelites;
    
    public void finalize() throws Throwable
    {
        
    }
    
    public void SetId(int idGps)
    {
        this.idGps = idGps;
    }
    
    public void SetSatCount(int satCount)
    {
        this.satelitesCount = satCount;
    }
    
    public void SetSatUsed(int satUsed)
    {
        this.satelitesUsed = satUsed;
    }
    
    public void SetSatelites(ArrayList<GpsOneSatelite> satelites)
    {
        this.satelites = satelites;
    }
    
    public int GetId()
    {
        return this.idGps;
    }
    
    public int GetSatCount()
    {
        return this.satelitesCount;
    }
    
    public int GetSatUsed()
    {
        return this.satelitesUsed;
    }
    
    public ArrayList<GpsOneSatelite> GetSatelites()
    {
        return this.satelites;
    }
}
