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

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.jsp.StaleIndicator;

/** The web app as the stand-in WebLogic host serves it, from a copy of its folder, over HTTP. */
public class WebAppTest {

    private static final String ERROR_TEXT = "Omlouváme se, ale nastala všeobecná chyba";

    private static Path webApp;
    private static Server server;
    private static final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @BeforeClass
    public static void startHost() throws Exception {
        webApp = Files.createTempDirectory("webapp");
        Files.createDirectories(webApp.resolve("WEB-INF"));
        Files.copy(Paths.get("src/main/webapp/WEB-INF/web.xml"), webApp.resolve("WEB-INF/web.xml"));
        server = weblogic.Server.start(webApp.toString(), 0);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        server.stop();
    }

    private static HttpResponse<byte[]> get(String path) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    private static String text(HttpResponse<byte[]> response) throws Exception {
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
        HttpResponse<byte[]> response = get("/prijemceInfo.jsp");
        assertEquals(500, response.statusCode());
        assertTrue(text(response).contains(ERROR_TEXT));
        assertFalse(text(response).contains("Informace o bal"));
    }

    @Test
    public void packageCodePage() throws Exception {
        HttpResponse<byte[]> response = get("/priejemce-info.jsp?balKod=CZ123");
        assertEquals(200, response.statusCode());
        assertTrue(text(response).contains("<title>priejemce-info</title>"));
    }

    @Test
    public void pageIsStaleOnceItsSourceIsNewer() throws Exception {
        ServletHolder.Wrapper holder = (ServletHolder.Wrapper) ((WebAppContext) server.getHandler())
                .getServletHandler().getServlet("err").getServlet();
        StaleIndicator page = (StaleIndicator) holder.getWrapped();
        assertFalse(page._isStale());
        Files.write(webApp.resolve("err.jsp"), new byte[0]);
        assertTrue(page._isStale());
    }
}
