package GPS;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

import Database.DBConfigure;

/** Runs against the PostgreSQL that .ci/run sets up (role, password and database gps). */
public class GpsClientTest {

    private static final GpsSoapModulConfigure conf = new GpsSoapModulConfigure();

    @BeforeClass
    public static void registerClient() throws Exception {
        DBConfigure db = conf.GetDbConf();
        db.SetHost("localhost");
        db.SetDbName("gps");
        db.SetUserName("gps");
        db.SetPasswd("gps");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/gps", "gps", "gps")) {
            c.createStatement().execute("DELETE FROM gpsclients WHERE id IN (9001, 9002)");
            PreparedStatement st = c.prepareStatement("INSERT INTO gpsclients (id, hash) VALUES (9001, ?)");
            st.setString(1, "a1b2c3");
            st.execute();
        }
    }

    @Test
    public void hashOfRegisteredClientOrNotFound() throws Exception {
        assertEquals("a1b2c3", new GpsHashConversion().GetHash(conf.GetDbConf(), 9001));
        assertEquals("Not Found", new GpsHashConversion().GetHash(conf.GetDbConf(), 9002));
    }
}
