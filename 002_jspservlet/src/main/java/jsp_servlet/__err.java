/*
 * Serves a fixed HTML error notice as a servlet. Each request gets a page context, opens or reuses
 * an HTTP session, and writes two constant text blocks through the byte writer in windows-1250.
 * The blocks and their pre-encoded byte arrays are built once in static initializers, and _isStale
 * lets the container ask whether the resource "/err.jsp" has changed. Any failure other than
 * SkipPageException unwinds body writers and tags, then goes to the page context's exception
 * handling.
 */
package jsp_servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;

public final class __err extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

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

      if(curTag instanceof Tag) {
        Tag t = (Tag)curTag;
        // The parent is read before release() because release resets the tag's state, which could
        // cut the upward walk short.
        curTag = t.getParent();
        // Exceptions from release are swallowed so that one failing tag does not stop its
        // ancestors from being released.
        try {
          t.release();
        } catch(Exception e) {
        }
      }else{
        // SimpleTag has no release method, so for it the loop only moves upward.
        curTag = ((SimpleTag)curTag).getParent();
      }
    }
  }

  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this throws ClassCastException in a
    // container whose context is not one.
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker) getServletConfig()
      .getServletContext());
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		if (checker.isResourceStale("/err.jsp", 1282215334542L, "10.3.3.0", "Europe/Prague")){
			return true;
		}
		return false;
  }

  /**
   * Must stay declared before the byte arrays: static fields initialize in textual order, so an
   * initializer placed later would reset this to true after _getBytes had cleared it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Must also precede the byte arrays, or _getBytes would pass null to String.getBytes and class
   * initialization would fail with a NullPointerException.
   */
  private static final String _WL_ORIGINAL_ENCODING = "windows-1250".intern();
  private static final String _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\r\n\"http://www.w3.org/TR/html4/loose.dtd\">\r\n";

  private static byte[] _getBytes(String str){
    try {
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    } catch(java.io.UnsupportedEncodingException uee){
      // On an unsupported charset the block's bytes are null and the flag is cleared; the flag is
      // handed to the writer on every request.
      _WL_ENCODED_BYTES_OK = false;
      return null; 
    }
  }

  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\r\n<html>\r\n  <head>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1250\"/>\r\n    <title>err</title>\r\n  </head>\r\n  <body bgcolor=\"#203640\">\r\n  <p>\r\n      <font color=\"#ffffff\">\r\n        Omlouv\u00e1me se, ale nastala v\u0161eobecn\u00e1 chyba\r\n      </font>\r\n    </p></body>\r\n</html>";

  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();


  public void  _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    javax.servlet.jsp.tagext.JspTag _activeTag = null;

    JspWriter _originalOut;
    JspWriter out ;
    ByteWriter bw;
 
     JspFactory factory = JspFactory.getDefaultFactory();
    // Arguments: no error page URL, a session is needed, an 8192-character buffer, and autoflush
    // on.
    PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    // The charset declared here, in setContentType and in the page's meta tag must match
    // _WL_ORIGINAL_ENCODING, or the browser decodes the pre-encoded bytes wrongly.
    response.setHeader("Content-Type", "text/html;charset=windows-1250");
    out = pageContext.getOut();
    bw = (ByteWriter) out;
    bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
    _originalOut = out;

    // Creates a session when none exists; the returned session is not used.
    request.getSession(true);

    try {
      response.setContentType("text/html;charset=windows-1250");

      
      bw.write(_wl_block0Bytes, _wl_block0);

      
      bw.write(_wl_block1Bytes, _wl_block1);

      
    } catch(Throwable t) {
      // SkipPageException ends the page quietly; any other throwable first pops nested body
      // writers back to the original writer.
      if(!(t instanceof SkipPageException)) {
        while(out != null && out != _originalOut) out = pageContext.popBody();
        // _activeTag is never assigned in this method, so this call releases nothing.
        _releaseTags(pageContext, _activeTag);
        pageContext.handlePageException(t);
      }
    }
  }
}
