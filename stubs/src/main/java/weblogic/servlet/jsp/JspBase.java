// Stand-in for WebLogic, which can't be had here: the base class of the compiled pages.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        jspInit();
    }

    public void destroy() {
        jspDestroy();
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // This host cannot recompile a page whose JSP source changed, so it only says so.
        if (this instanceof StaleIndicator && ((StaleIndicator) this)._isStale()) {
            log(getClass().getName() + " is stale: its JSP source changed after it was compiled");
        }
        _jspService(request, response);
    }
}
