/*
 * Renders an operator menu: a heading holding the request attributes "name" and "surrname", then
 * three forms posting to packageTake.jsp, odepsaniPackage.jsp and PredaniPackage.jsp, each with a
 * hidden "type" of "depo". The "workplace" attribute fills the hidden "person" field of the first
 * form only. Constant HTML is split into five static blocks, each pre-encoded once in
 * windows-1250, and _jspService interleaves them with the three attribute values in a fixed order.
 * Staleness of "/opeMenu.jsp" is checked through the container's StaleChecker.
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

public final class __opemenu extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Releases the given tag and all of its ancestors.
   *
   * @param pageContext jsp page context
   * @param activeTag innermost tag to start releasing from
   */
  private static void _releaseTags(PageContext pageContext, JspTag activeTag){
    JspTag curTag=activeTag;

    // The loop stops past the outermost tag, whose parent is null; a null activeTag skips it
    // entirely.
    while(curTag != null){

      // call preDestroy on the tag before releasing it
      DependencyInjectionHelper.preDestroy(pageContext, curTag);

      if(curTag instanceof Tag) {
        Tag t = (Tag)curTag;
        // Read the parent first, since release resets the tag and could drop the link upward.
        curTag = t.getParent();
        try {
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
		// The result is exactly the checker's answer; the arguments identify this page to it.
		if (checker.isResourceStale("/opeMenu.jsp", 1282221316416L, "10.3.3.0", "Europe/Prague")){
			return true;
		}
		return false;
  }

  /**
   * Keep above the byte arrays: a later initializer would overwrite a false set by _getBytes with
   * true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "windows-1250".intern();
  private static final String _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\r\n\"http://www.w3.org/TR/html4/loose.dtd\">\r\n";

  private static byte[] _getBytes(String str){
    try {
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    } catch(java.io.UnsupportedEncodingException uee){
      // The block's bytes become null and the cleared flag reaches the writer through
      // setInitCharacterEncoding.
      _WL_ENCODED_BYTES_OK = false;
      return null; 
    }
  }

  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\r\n<html>\r\n  <head>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1250\"/>\r\n    <title>opeMenu</title>\r\n  </head>\r\n  <body bgcolor=\"#203640\">\r\n    <h1>\r\n      <font color=\"#ffffff\">Menu oper\u00e1tora depa<br/>\r\n      ";

  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  /**
   * A single space separating the first and last name in the heading.
   */
  private static final java.lang.String _wl_block2 =" ";

  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  /**
   * Ends the heading and leaves the first form's hidden "person" value attribute open, so the next
   * printed value lands inside its quotes.
   */
  private static final java.lang.String _wl_block3 ="</font>\r\n    </h1>\r\n      <table>\r\n       <tr>\r\n        <td>\r\n          <form action=\"packageTake.jsp\" method=\"post\">\r\n            <input type=\"submit\" name=\"submit\" value=\"Naveden\u00ed bal\u00edku\"/> \r\n            <input type=\"hidden\" name=\"person\" value=\"";

  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  /**
   * Closes that value attribute and holds the other two forms, which carry no person field.
   */
  private static final java.lang.String _wl_block4 ="\" />\r\n            <input type=\"hidden\" name=\"type\" value=\"depo\" />\r\n          </form>\r\n        </td>\r\n       </tr>\r\n        <tr>\r\n        <td>\r\n          <form action=\"odepsaniPackage.jsp\" method=\"post\">\r\n            <input type=\"submit\" name=\"submit\" value=\"Odeps\u00e1n\u00ed bal\u00edku\"/> \r\n            <input type=\"hidden\" name=\"type\" value=\"depo\" />\r\n          </form>\r\n        </td>\r\n       </tr>\r\n        <tr>\r\n        <td>\r\n          <form action=\"PredaniPackage.jsp\" method=\"post\">\r\n            <input type=\"submit\" name=\"submit\" value=\"P\u0159ed\u00e1n\u00ed bal\u00edku\" /> \r\n            <input type=\"hidden\" name=\"type\" value=\"depo\" />\r\n          </form>\r\n        </td>\r\n       </tr>\r\n      </table>\r\n    </body>\r\n</html>";

  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);



    private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();


  public void  _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    javax.servlet.jsp.tagext.JspTag _activeTag = null;

    JspWriter _originalOut;
    JspWriter out ;
    ByteWriter bw;
 
     JspFactory factory = JspFactory.getDefaultFactory();
    // No error page URL, session required, 8192-character buffer, autoflush on.
    PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    // Must agree with _WL_ORIGINAL_ENCODING and the meta tag so the encoded blocks display
    // correctly.
    response.setHeader("Content-Type", "text/html;charset=windows-1250");
    out = pageContext.getOut();
    bw = (ByteWriter) out;
    bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
    _originalOut = out;

    request.getSession(true);

    try {
      response.setContentType("text/html;charset=windows-1250");

      
      
      
      bw.write(_wl_block0Bytes, _wl_block0);

      
      bw.write(_wl_block1Bytes, _wl_block1);

      // These are request attributes, not parameters, so they must be set on the request before
      // this page runs; print writes the text "null" for a missing one, so an unset name shows
      // "null" before the surname.
      out.print(  request.getAttribute("name")  );
            bw.write(_wl_block2Bytes, _wl_block2);

      out.print(  request.getAttribute("surrname") );
            bw.write(_wl_block3Bytes, _wl_block3);

      // Printed raw into the attribute value; a quote character in it would end the value early.
      out.print(  request.getAttribute("workplace")  );
            bw.write(_wl_block4Bytes, _wl_block4);

      
    } catch(Throwable t) {
      // SkipPageException stops output silently; other errors unwind body writers and tags before
      // the page context handles them.
      if(!(t instanceof SkipPageException)) {
        while(out != null && out != _originalOut) out = pageContext.popBody();
        _releaseTags(pageContext, _activeTag);
        pageContext.handlePageException(t);
      }
    }
  }
}
