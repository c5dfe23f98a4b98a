// Stand-in for WebLogic, which can't be had here: starts the web app over HTTP with Jetty, sets the
// default JspFactory to this stand-in's JSP runtime and gives the web app a servlet context that is
// a StaleChecker. A system property of a context parameter's name overrides that parameter.
package weblogic;

import java.io.File;

import javax.servlet.jsp.JspFactory;

import org.eclipse.jetty.webapp.WebAppContext;

import weblogic.servlet.jsp.JspFactoryImpl;
import weblogic.servlet.jsp.StaleChecker;

public class Server {

    /** Arguments: the built war or the web app's folder, and the port (7001 when none is given). */
    public static void main(String[] args) throws Exception {
        start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 7001).join();
    }

    /** Serves the web app at / on the port (0 takes a free one) of this machine. */
    public static org.eclipse.jetty.server.Server start(String webApp, int port) throws Exception {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(port);
        server.setHandler(new WebApp(webApp));
        server.start();
        return server;
    }

    private static class WebApp extends WebAppContext {

        WebApp(String webApp) {
            super(webApp, "/");
            _scontext = new StaleCheckingContext();
        }

        class StaleCheckingContext extends Context implements StaleChecker {

            /** Stale when the JSP source under the web app's root is newer than the compiled page. */
            public boolean isResourceStale(String resource, long compiledTime, String serverVersion, String timeZone) {
                String source = getRealPath(resource);
                return source != null && new File(source).lastModified() > compiledTime;
            }

            public String getInitParameter(String name) {
                return System.getProperty(name, super.getInitParameter(name));
            }
        }
    }
}
