// Stand-in for WebLogic, which can't be had here: the page context of the JSP runtime, serving
// the calls that the compiled pages make; the others are not supported.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Enumeration;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;

/**
 * Keeps attributes in the session scope only, creating the session on first use. It throws
 * UnsupportedOperationException from initialize, forward, include, the EL calls and the attribute
 * calls that take no scope, all of which PageContext defines.
 */
public class PageContextImpl extends PageContext {

    private final Servlet servlet;
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private JspWriter out;

    PageContextImpl(Servlet servlet, HttpServletRequest request, HttpServletResponse response) {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
    }

    public JspWriter getOut() {
        if (out == null) {
            out = new JspWriterImpl(response);
        }
        return out;
    }

    public Object getAttribute(String name, int scope) {
        return session(scope).getAttribute(name);
    }

    public void setAttribute(String name, Object value, int scope) {
        session(scope).setAttribute(name, value);
    }

    /** The pages keep their beans in the session scope only. */
    private HttpSession session(int scope) {
        if (scope != SESSION_SCOPE) {
            throw new IllegalArgumentException("Only the session scope is supported, not " + scope);
        }
        // Passing true creates the session here, while getSession passes false and may return
        // null.
        return request.getSession(true);
    }

    /** Rethrows, so that the container shows the web app's error page. */
    public void handlePageException(Throwable t) throws ServletException, IOException {
        if (t instanceof ServletException) {
            throw (ServletException) t;
        } else if (t instanceof IOException) {
            throw (IOException) t;
        } else if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        } else if (t instanceof Error) {
            throw (Error) t;
        }
        throw new ServletException(t);
    }

    public void handlePageException(Exception e) throws ServletException, IOException {
        handlePageException((Throwable) e);
    }

    public HttpSession getSession() {
        return request.getSession(false);
    }

    public Object getPage() {
        return servlet;
    }

    public ServletRequest getRequest() {
        return request;
    }

    public ServletResponse getResponse() {
        return response;
    }

    public ServletConfig getServletConfig() {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext() {
        return servlet.getServletConfig().getServletContext();
    }

    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
            boolean needsSession, int bufferSize, boolean autoFlush) {
        throw new UnsupportedOperationException();
    }

    /**
     * Holds no pooled state, so there is nothing to release.
     */
    public void release() {
    }

    public Exception getException() {
        throw new UnsupportedOperationException();
    }

    public void forward(String relativeUrlPath) {
        throw new UnsupportedOperationException();
    }

    public void include(String relativeUrlPath) {
        throw new UnsupportedOperationException();
    }

    public void include(String relativeUrlPath, boolean flush) {
        throw new UnsupportedOperationException();
    }

    public void setAttribute(String name, Object value) {
        throw new UnsupportedOperationException();
    }

    public Object getAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public Object findAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public void removeAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public void removeAttribute(String name, int scope) {
        throw new UnsupportedOperationException();
    }

    public int getAttributesScope(String name) {
        throw new UnsupportedOperationException();
    }

    public Enumeration<String> getAttributeNamesInScope(int scope) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("deprecation")
    public ExpressionEvaluator getExpressionEvaluator() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("deprecation")
    public VariableResolver getVariableResolver() {
        throw new UnsupportedOperationException();
    }

    public ELContext getELContext() {
        throw new UnsupportedOperationException();
    }
}
