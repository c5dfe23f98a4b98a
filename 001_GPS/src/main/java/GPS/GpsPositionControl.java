/*
 * Implements IGpsClient for position queries, returning a GpsPositionData.
 */
package GPS;

import java.io.IOException;
import java.sql.SQLException;

import javax.xml.soap.SOAPException;

public class GpsPositionControl implements IGpsClient {
    
    private GpsHashConversion GpsHash = new GpsHashConversion();
    private GpsPositionModel GpsPosition = new GpsPositionModel();
    
    public void finalize() throws Throwable
    {
        
    }
    
    public Object GetGpsInformation(GpsSoapModulConfigure soapConfigure, int idGps) throws SQLException, SOAPException, IOException
    {
        // Java evaluates the GetHash argument first, so the database lookup runs, and can throw,
        // before any SOAP request is sent.
        return this.GpsPosition.GetGpsPosition(soapConfigure, this.GpsHash.GetHash(soapConfigure.GetDbConf(), 
                idGps), idGps);
    }
    
}
