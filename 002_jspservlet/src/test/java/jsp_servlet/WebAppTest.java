/*
 * End-to-end tests of the web app. Class setup refreshes rows for GPS client 9101, package T-9101
 * and operator t-oper in PostgreSQL, and starts GpsSoapService on a free port. It then points
 * gps.position.url at that service through a system property and starts weblogic.Server on a
 * temporary folder holding only a copy of web.xml. Each test fetches pages over HTTP with one
 * shared cookie-keeping client and decodes the bodies as windows-1250.
 */
package jsp_servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import gpsservice.GpsSoapService;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The web app as the stand-in WebLogic host serves it, from a copy of its folder, over HTTP, with
 * the PostgreSQL that .ci/run sets up and the stand-in GPS SOAP service.
 */
public class WebAppTest {

    /**
     * Text that marks the error page in a decoded body; its diacritics compare correctly only
     * because text() decodes with windows-1250.
     */
    private static final String ERROR_TEXT = "Omlouváme se, ale nastala všeobecná chyba";

    private static Path webApp;
    private static Server server;
    private static HttpServer gpsService;
    /**
     * The CookieManager carries the session cookie between requests, so
     * packageCodeKeptInTheSession's second request sees the bean stored by its first. It also
     * means every test shares one session.
     */
    private static final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @BeforeClass
    public static void startHost() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/gps", "gps", "gps")) {
            // Deleting the test rows before inserting them lets setup run again without leftovers
            // from an earlier run.
            c.createStatement().execute("DELETE FROM gpsclients WHERE id = 9101");
            c.createStatement().execute("DELETE FROM packages WHERE code = 'T-9101'");
            c.createStatement().execute("DELETE FROM operators WHERE login = 't-oper'");
            c.createStatement().execute("INSERT INTO gpsclients (id, hash) VALUES (9101, 'd4e5f6')");
            c.createStatement().execute("INSERT INTO packages (code, sender, receiver, address, gps_id) "
                    + "VALUES ('T-9101', 'Jan Novák', 'Eva Svobodová', 'Údolní 53, Brno', 9101)");
            c.createStatement().execute("INSERT INTO operators (login, name, surname, workplace) "
                    + "VALUES ('t-oper', 'Petr', 'Dvořák', 'Depo Brno')");
        }
        gpsService = GpsSoapService.start(0, Paths.get("../stubs/gps-units.txt"));
        // The host's context reads a system property of a parameter's name before the web.xml
        // value, so this sends the web app's GPS calls to the local service.
        System.setProperty("gps.position.url", "http://localhost:" + gpsService.getAddress().getPort() + "/gps");
        webApp = Files.createTempDirectory("webapp");
        Files.createDirectories(webApp.resolve("WEB-INF"));
        // Only web.xml is copied. The folder is the web app root under which isResourceStale looks
        // up JSP sources, and pageIsStaleOnceItsSourceIsNewer writes into it.
        Files.copy(Paths.get("src/main/webapp/WEB-INF/web.xml"), webApp.resolve("WEB-INF/web.xml"));
        // Port 0 takes a free port; get() reads the bound port back from the first connector.
        server = weblogic.Server.start(webApp.toString(), 0);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        server.stop();
        gpsService.stop(0);
    }

    private static HttpResponse<byte[]> get(String path) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    private static String text(HttpResponse<byte[]> response) throws Exception {
        // The pages are sent in windows-1250, as errorPageInWindows1250 asserts, so the bytes are
        // decoded with that charset.
        return new String(response.body(), "windows-1250");
    }

    @Test
    public void errorPageInWindows1250() throws Exception {
        HttpResponse<byte[]> response = get("/err.jsp");
        assertEquals(200, response.statusCode());
        assertEquals("text/html;charset=windows-1250", response.headers().firstValue("Content-Type").get());
        assertTrue(text(response).contains(ERROR_TEXT));
    }

    @Test
    public void failingPageAnswersTheErrorPage() throws Exception {
        // A direct request to the JSP with no package attribute, and the servlet with an unknown
        // code, must both end as status 500 showing only the error page, with no package heading.
        for (String path : new String[] {"/prijemceInfo.jsp", "/prijemceInfo?packageCode=T-NONE"}) {
            HttpResponse<byte[]> response = get(path);
            assertEquals(500, response.statusCode());
            assertTrue(text(response).contains(ERROR_TEXT));
            assertFalse(text(response).contains("Informace o bal"));
        }
    }

    @Test
    public void packageWithItsPosition() throws Exception {
        String page = text(get("/prijemceInfo?packageCode=T-9101"));
        assertTrue(page.contains("Informace o balíku číslo T-9101</font>"));
        assertTrue(page.contains("<font color=\"#ffffff\">T-9101</font>"));
        assertTrue(page.contains("<font color=\"#ffffff\">Jan Novák</font>"));
        assertTrue(page.contains("<font color=\"#ffffff\">Eva Svobodová</font>"));
        assertTrue(page.contains("<font color=\"#ffffff\">Údolní 53, Brno</font>"));
        // The coordinates are the ones the GPS service holds for the unit with hash d4e5f6, which
        // belongs to client 9101, the gps_id of T-9101.
        assertTrue(page.contains("map.setCenter(new GLatLng( 49.1951, 16.6068), 15);"));
        assertTrue(page.contains("new GLatLng( 49.1951, 16.6068 );"));
    }

    @Test
    public void packageCodeKeptInTheSession() throws Exception {
        // The balKod parameter stores the code in the session bean. The next request passes no
        // packageCode, so PackageControl falls back to that bean.
        HttpResponse<byte[]> kept = get("/priejemce-info.jsp?balKod=T-9101");
        assertEquals(200, kept.statusCode());
        assertTrue(text(kept).contains("<title>priejemce-info</title>"));
        String page = text(get("/prijemceInfo"));
        assertTrue(page.contains("Informace o balíku číslo T-9101</font>"));
        assertTrue(page.contains("Jan Novák"));
    }

    @Test
    public void operatorMenu() throws Exception {
        String page = text(get("/opeMenu?login=t-oper"));
        // The \r\n must match the page output exactly, since contains compares raw text.
        assertTrue(page.contains("Menu operátora depa<br/>\r\n      Petr Dvořák</font>"));
        assertTrue(page.contains("name=\"person\" value=\"Depo Brno\""));
    }

    @Test
    public void pageIsStaleOnceItsSourceIsNewer() throws Exception {
        // Reaches the compiled err page instance through Jetty's servlet handler, unwrapping the
        // holder's wrapper.
        ServletHolder.Wrapper holder = (ServletHolder.Wrapper) ((WebAppContext) server.getHandler())
                .getServletHandler().getServlet("err").getServlet();
        StaleIndicator page = (StaleIndicator) holder.getWrapped();
        assertFalse(page._isStale());
        // Rewriting err.jsp gives its source a modification time later than the page's compile
        // time, which isResourceStale reports as stale.
        Files.write(webApp.resolve("err.jsp"), new byte[0]);
        assertTrue(page._isStale());
    }
}
