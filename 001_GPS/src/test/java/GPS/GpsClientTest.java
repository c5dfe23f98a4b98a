/*
 * Integration tests for the GPS library. Class setup registers client 9001 with hash a1b2c3 in
 * PostgreSQL, starts GpsSoapService from the stubs folder on a free port, and points the position
 * and satellite settings of one shared GpsSoapModulConfigure at it. The tests then ask
 * GpsHashConversion, GpsPositionControl and GpsSateliteControl about 9001 and compare the answers
 * with the sample data. Id 9002 is deleted but never inserted, so it is the unregistered client.
 * One test runs its own HTTP server to check replies that have whitespace between their elements.
 */
package GPS;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import Database.DBConfigure;
import gpsservice.GpsSoapService;

/**
 * Runs against the PostgreSQL that .ci/run sets up (role, password and database gps) and the
 * stand-in GPS SOAP service with the sample units of stubs/gps-units.txt.
 */
public class GpsClientTest {

    /**
     * Filled once in registerClientAndStartService and read by every test; formattedRepliesAreRead
     * builds its own configuration but reuses this one's DBConfigure.
     */
    private static final GpsSoapModulConfigure conf = new GpsSoapModulConfigure();
    private static HttpServer gpsService;

    @BeforeClass
    public static void registerClientAndStartService() throws Exception {
        DBConfigure db = conf.GetDbConf();
        db.SetHost("localhost");
        db.SetDbName("gps");
        db.SetUserName("gps");
        db.SetPasswd("gps");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/gps", "gps", "gps")) {
            // Clearing both ids first makes setup repeatable: 9001 is inserted fresh on every run,
            // and 9002 is sure to have no row for the "Not Found" check.
            c.createStatement().execute("DELETE FROM gpsclients WHERE id IN (9001, 9002)");
            PreparedStatement st = c.prepareStatement("INSERT INTO gpsclients (id, hash) VALUES (9001, ?)");
            st.setString(1, "a1b2c3");
            st.execute();
        }
        // Port 0 lets the system pick a free port, which the next line reads back to build the
        // URL. The data file path is relative to the working directory.
        gpsService = GpsSoapService.start(0, Paths.get("../stubs/gps-units.txt"));
        String url = "http://localhost:" + gpsService.getAddress().getPort() + "/gps";
        conf.GetPositionData().SetUrl(url);
        conf.GetPositionData().SetUrn("urn:gps");
        // The method name is the SOAP call the service dispatches on; the satellite settings below
        // differ only in using GetSatelites.
        conf.GetPositionData().SetMethod("GetPosition");
        conf.GetSateliteData().SetUrl(url);
        conf.GetSateliteData().SetUrn("urn:gps");
        conf.GetSateliteData().SetMethod("GetSatelites");
    }

    @AfterClass
    public static void stopService() {
        // stop(0) stops at once, without waiting for open exchanges.
        gpsService.stop(0);
    }

    @Test
    public void hashOfRegisteredClientOrNotFound() throws Exception {
        assertEquals("a1b2c3", new GpsHashConversion().GetHash(conf.GetDbConf(), 9001));
        // 9002 has no row, so GetHash returns the text "Not Found" rather than null or an
        // exception.
        assertEquals("Not Found", new GpsHashConversion().GetHash(conf.GetDbConf(), 9002));
    }

    @Test
    public void positionOfRegisteredClient() throws Exception {
        IGpsClient client = new GpsPositionControl();
        GpsPositionData position = (GpsPositionData) client.GetGpsInformation(conf, 9001);
        assertEquals(9001, position.GetId());
        // A delta of 0 demands exact double equality, so the parsed value must be exactly the
        // double nearest the decimal text the service sends.
        assertEquals(50.0755, position.GetLatitude(), 0);
        assertEquals(14.4378, position.GetLongtitude(), 0);
        assertEquals(235.5, position.GetAltitude(), 0);
        assertEquals(1282209117, position.GetTimestamp(), 0);
        assertEquals(12.5, position.GetSpeed(), 0);
        assertEquals(3, position.GetFix());
    }

    @Test
    public void satelitesOfRegisteredClient() throws Exception {
        IGpsClient client = new GpsSateliteControl();
        GpsSateliteData satelites = (GpsSateliteData) client.GetGpsInformation(conf, 9001);
        // Three satellites are listed but only two count as used, because the third has Used 0, as
        // the last assertion checks.
        assertEquals(3, satelites.GetSatCount());
        assertEquals(2, satelites.GetSatUsed());
        assertEquals(3, satelites.GetSatelites().size());
        GpsOneSatelite first = satelites.GetSatelites().get(0);
        assertEquals(4, first.GetNumber());
        assertEquals(120, first.GetAzimuth());
        assertEquals(45, first.GetElevace());
        assertEquals(37, first.GetSignal());
        assertEquals(1, first.GetUsed());
        assertEquals(0, satelites.GetSatelites().get(2).GetUsed());
    }

    /** A reply laid out with whitespace between its elements, as many SOAP services send it. */
    @Test
    public void formattedRepliesAreRead() throws Exception {
        // A separate server on a free port that answers every path, so the "/gps" in the URL is
        // not needed for routing.
        HttpServer formatted = HttpServer.create(new InetSocketAddress(0), 0);
        formatted.createContext("/", exchange -> {
            String call = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Any call body that does not mention GetPosition gets the satellite answer. Both
            // answers put newlines and a leading space between elements, so the reader must skip
            // whitespace text nodes.
            String answer = call.contains("GetPosition") ? "<latitude>50.0755</latitude>\n<fix>3</fix>"
                    : "<satelitesCount>1</satelitesCount>\n<satelite>\n <number>4</number>\n <Used>1</Used>\n</satelite>";
            // A SOAP 1.1 envelope as a text block, with %s replaced by the chosen answer.
            byte[] reply = ("""
                    <soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">
                      <soap:Body>
                        <Response xmlns="urn:gps">
                    %s
                        </Response>
                      </soap:Body>
                    </soap:Envelope>
                    """).formatted(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The reply is already in bytes, so its exact length can be declared up front.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        formatted.start();
        try {
            GpsSoapModulConfigure formattedConf = new GpsSoapModulConfigure();
            // Sharing the database settings keeps the hash lookup of 9001 working. No URN is set
            // here, and this handler never checks it.
            formattedConf.SetDbConf(conf.GetDbConf());
            String url = "http://localhost:" + formatted.getAddress().getPort() + "/gps";
            formattedConf.GetPositionData().SetUrl(url);
            formattedConf.GetPositionData().SetMethod("GetPosition");
            formattedConf.GetSateliteData().SetUrl(url);
            formattedConf.GetSateliteData().SetMethod("GetSatelites");
            // Only latitude and fix are in this reply, so only those two are asserted.
            GpsPositionData position = (GpsPositionData) new GpsPositionControl().GetGpsInformation(formattedConf, 9001);
            assertEquals(50.0755, position.GetLatitude(), 0);
            assertEquals(3, position.GetFix());
            GpsSateliteData satelites = (GpsSateliteData) new GpsSateliteControl().GetGpsInformation(formattedConf, 9001);
            assertEquals(1, satelites.GetSatCount());
            assertEquals(4, satelites.GetSatelites().get(0).GetNumber());
            assertEquals(1, satelites.GetSatelites().get(0).GetUsed());
        } finally {
            // The finally block stops the extra server even when an assertion fails.
            formatted.stop(0);
        }
    }
}
