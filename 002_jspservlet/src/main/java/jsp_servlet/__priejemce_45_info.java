/*
 * Looks up or creates a PackageCode bean under the session attribute "balicek" and, when the
 * request carries a non-empty "balKod" parameter, stores it as the bean's package code. It then
 * writes a fixed HTML page with an empty body, so the visible output never depends on the
 * parameter; the value only persists in the session for later requests. Blocks are pre-encoded in
 * windows-1250 at class initialization, and the staleness of "/priejemce-info.jsp" is checked
 * through the container.
 */
package jsp_servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import view.PackageCode;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;

public final class __priejemce_45_info extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Releases the given tag and all of its ancestors.
   *
   * @param pageContext jsp page context
   * @param activeTag innermost tag to start releasing from
   */
  private static void _releaseTags(PageContext pageContext, JspTag activeTag){
    JspTag curTag=activeTag;

    while(curTag != null){

      // call preDestroy on the tag before releasing it
      DependencyInjectionHelper.preDestroy(pageContext, curTag);

      // Classic tags are released after their parent is saved; simple tags are only stepped past.
      if(curTag instanceof Tag) {
        Tag t = (Tag)curTag;
        curTag = t.getParent();
        try {
          // A failure here is ignored so the remaining ancestors are still released.
          t.release();
        } catch(Exception e) {
        }
      }else{
        curTag = ((SimpleTag)curTag).getParent();
      }
    }
  }

  public boolean _isStale() {
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker) getServletConfig()
      .getServletContext());
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		if (checker.isResourceStale("/priejemce-info.jsp", 1281793785935L, "10.3.1.0", "Europe/Prague")){
			return true;
		}
		return false;
  }

  /**
   * Textual order matters: this must initialize before _getBytes can clear it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "windows-1250".intern();
  private static final String _wl_block0 ="\r\n";

  private static byte[] _getBytes(String str){
    try {
      // Needs _WL_ORIGINAL_ENCODING already set, which holds because it is declared above every
      // byte array.
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    } catch(java.io.UnsupportedEncodingException uee){
      _WL_ENCODED_BYTES_OK = false;
      return null; 
    }
  }

  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\r\n\"http://www.w3.org/TR/html4/loose.dtd\">\r\n";

  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private final static java.lang.String _wl_block2 ="\r\n<html>\r\n  <head>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1250\"/>\r\n    <title>priejemce-info</title>\r\n  </head>\r\n  <body></body>\r\n</html>";
  private final static byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();


  public void  _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    javax.servlet.jsp.tagext.JspTag _activeTag = null;

    JspWriter _originalOut;
    JspWriter out ;
    ByteWriter bw;
    // Kept so the bean lookup below can lock on the session.
    HttpSession session = null;
  PackageCode balicek = null;
 
     JspFactory factory = JspFactory.getDefaultFactory();
    PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html;charset=windows-1250");
    out = pageContext.getOut();
    bw = (ByteWriter) out;
    bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
    _originalOut = out;

    // Passing true forces a session, so session is non-null for the synchronized block.
    session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=windows-1250");

       // Locking on the session makes lookup and creation one step, so two concurrent requests in
       // the same session cannot each create and store a separate bean.
       synchronized(session) {
        balicek = (PackageCode) pageContext.getAttribute("balicek", PageContext.SESSION_SCOPE);
        // First request in a session, or after the attribute was removed: a fresh bean is stored
        // and reused afterwards.
        if (balicek == null){
          balicek = new PackageCode();
          pageContext.setAttribute("balicek", balicek, PageContext.SESSION_SCOPE);
        }
    }
    
      
      bw.write(_wl_block0Bytes, _wl_block0);

      
    // Example: balKod=A1 sets the code to "A1"; balKod= or no parameter leaves any earlier code in
    // the session bean unchanged.
    String value = request.getParameter("balKod");
    
    if (value != null && !value.equals("")) {
    balicek.setPackageCode( (String)JspRuntimeUtils.convertType(value, String.class) );
     }
    // Output starts only after the bean update, but the parameter never appears in it.
    bw.write(_wl_block1Bytes, _wl_block1);

      
      bw.write(_wl_block2Bytes, _wl_block2);

      
    } catch(Throwable t) {
      // Non-skip errors pop body writers, release tags (none here, as _activeTag stays null) and
      // go to the page context.
      if(!(t instanceof SkipPageException)) {
        while(out != null && out != _originalOut) out = pageContext.popBody();
        _releaseTags(pageContext, _activeTag);
        pageContext.handlePageException(t);
      }
    }
  }
}
