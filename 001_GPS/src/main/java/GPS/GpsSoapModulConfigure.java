/*
 * Bundles what a GPS query needs: SOAP endpoint settings for position and satellite requests plus
 * database settings for the hash lookup, each handed by the control classes to the part that uses
 * it.
 */
package GPS;

import Database.DBConfigure;

public class GpsSoapModulConfigure {
    
    private GpsSoapConfigure positionData;
    private GpsSoapConfigure sateliteData;
    private DBConfigure dbConf;
    
    /**
     * Fresh empty settings objects keep the getters from returning null before any setter runs,
     * though the values inside them stay null until set.
     */
    public GpsSoapModulConfigure()
    {
        this.positionData = new GpsSoapConfigure();
        this.sateliteData = new GpsSoapConfigure();
        this.dbConf = new DBConfigure();
    }

    public void finalize() throws Throwable
    {
        
    }
    
    public void SetSateliteData(GpsSoapConfigure sateliteData)
    {
        this.sateliteData = sateliteData;
    }
    
    public void SetPositionData(GpsSoapConfigure positionData)
    {
        this.positionData = positionData;
    }
    
    public void SetDbConf(DBConfigure conf)
    {
        this.dbConf = conf;
    }
    
    public GpsSoapConfigure GetSateliteData()
    {
        return this.sateliteData;
    }
    
    public GpsSoapConfigure GetPositionData()
    {
        return this.positionData;
    }
    
    public DBConfigure GetDbConf()
    {
        return this.dbConf;
    }
    
}
