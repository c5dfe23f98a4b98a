/*
 * Common entry for a GPS query by client id; implementations return GpsPositionData or
 * GpsSateliteData typed as Object.
 */
package GPS;

import java.io.IOException;
import java.sql.SQLException;

import javax.xml.soap.SOAPException;

public interface IGpsClient {
    
    
    public Object GetGpsInformation(GpsSoapModulConfigure soapConfigure, int idGps) throws SQLException, SOAPException, IOException;
    
}
