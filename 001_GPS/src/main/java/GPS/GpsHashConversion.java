/*
 * Looks up the hash stored for a GPS client id in the gpsclients table of a PostgreSQL database.
 * Each GetHash call loads the driver, opens a fresh connection from the given settings, runs one
 * parameterised query and closes the connection in a finally block; the connection and property
 * fields are overwritten on every call.
 */
package GPS;

import Database.DBConfigure;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class GpsHashConversion {
    
    private Connection conn = null;
    private Properties props = new Properties();
    
    public void finalize() throws Throwable
    {
        
    }
    
    public String GetHash(DBConfigure dbConf, int idGps) throws SQLException
    {
        try {
	    Class.forName("org.postgresql.Driver");
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	}
        String url = new StringBuilder("jdbc:postgresql://").append(dbConf.GetHost()).append("/").
                append(dbConf.GetDbName()).toString();
        props.setProperty("user", dbConf.GetUserName());
        props.setProperty("password", dbConf.GetPasswd());
        conn = DriverManager.getConnection(url, props);
        try
        {
            PreparedStatement st = conn.prepareStatement("SELECT hash FROM gpsclients WHERE id = ?");
            st.setInt(1, idGps);
            ResultSet rs = st.executeQuery();
            // With no matching row this literal is returned instead of an exception, and the
            // control classes send it on as the hash.
            String resulting = "Not Found";
            if(rs.next())
            {
                resulting = rs.getString(1);
            }
            rs.close();
            st.close();
            return resulting;
        } finally
        {
            conn.close();
        }
    }
}
