/*
 * Implements IGpsClient for satellite queries: the client id is turned into its stored hash
 * through the database, and that hash drives the SOAP satellite request, whose result is a
 * GpsSateliteData.
 */
package GPS;

import java.io.IOException;
import java.sql.SQLException;

import javax.xml.soap.SOAPException;

public class GpsSateliteControl implements IGpsClient {
    
    private GpsHashConversion GpsHash = new GpsHashConversion();
    private GpsSateliteModel GpsSatelite = new GpsSateliteModel();
    
    public void finalize() throws Throwable
    {
        
    }
    
    public Object GetGpsInformation(GpsSoapModulConfigure soapConfigure, int idGps) throws SQLException, SOAPException, IOException
    {
        return this.GpsSatelite.GetGpsSatelites(soapConfigure, this.GpsHash.GetHash(soapConfigure.GetDbConf(), idGps), idGps);
    }
}
