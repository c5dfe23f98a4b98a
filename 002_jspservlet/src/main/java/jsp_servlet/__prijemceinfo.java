/*
 * Renders an HTML information page for one package: a map script centred on coordinates taken from
 * request attributes, then a table with the package code, sender, receiver and address. Each
 * request gets a PageContext, takes or creates a session-scoped PackageCode bean, and updates it
 * from the packageCode parameter if one is given. It then writes fixed text blocks with dynamic
 * values between them. The fixed blocks are converted to windows-1250 bytes once, when the class
 * loads, and written through a ByteWriter together with their strings. Display fields come from a
 * PackageType that must already be stored in the request attribute "balicek". Failures go to the
 * page context's exception handling after tag cleanup.
 */
package jsp_servlet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
import view.PackageType;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 *  The JSP page implementation class.
 *
 *  It is based on the JSP file /prijemceInfo.jsp
 *
 */
public final class __prijemceinfo
    extends JspBase
    implements StaleIndicator
{
    /**
     * Walks from the given tag up through its parents. It runs the helper's pre-destroy step on
     * each one and calls release on classic tags, while simple tags are only followed upward. A
     * null tag ends the walk at once, which is always the case from _jspService, because activeTag
     * stays null there.
     */
    private static void releaseTags(PageContext pageContext, JspTag tag)
    {
            Object parent = tag;
            while ( parent != null ) {
                DependencyInjectionHelper.preDestroy(pageContext, parent);
                if ( parent instanceof Tag ) {
                 Tag t = (Tag ) parent;
                    // The parent is read before release, so the walk does not depend on state that
                    // release may clear.
                    parent = t.getParent();
                    try {
                        // Exceptions are ignored so that one failing tag does not stop the release
                        // of its ancestors.
                        t.release();
                    } catch (Exception e) {
                        // swallow exception and go on with the next parent
                    }
                } else {
                    parent = ((SimpleTag)parent).getParent();
                }
            }
    }
 
    public boolean _isStale() {
        // The cast requires the container's servlet context to implement StaleChecker, or a
        // ClassCastException is thrown.
        return _staticIsStale((StaleChecker) getServletConfig().getServletContext());
    }
    public static boolean _staticIsStale(StaleChecker staleChecker) {
        // Passes the page path with fixed recorded build details. A true result marks this class
        // as out of date relative to its page source.
        if (staleChecker.isResourceStale("/prijemceInfo.jsp", 1282209117160L, "10.3.3.0", "Europe/Prague")) return true;
        return false;
    }
    /**
     * These two fields must stay above the byte fields, whose initializers call getBytes. Static
     * initializers run in text order, so moving them below would read a null encoding, or reset the flag to
     * true after a failure.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "windows-1250".intern();
    private final static String block0 = "\r\n";
    private final static byte[] block0Bytes = getBytes(block0);
    /**
     * Converts one fixed block with the page encoding. On failure it returns null and clears
     * encodedBytesOk, which nothing sets back to true afterwards.
     */
    private static byte[] getBytes(String block)
    {
			try
			{
				return block.getBytes(originalEncoding);
			}
				catch (UnsupportedEncodingException ex)
				{
					encodedBytesOk = false;
				}

			return null;
    }

    // escapes text written into the HTML body
    private static String escapeHtml(Object value)
    {
        // String.valueOf turns null into the text "null", so a missing value prints as that word
        // instead of throwing.
        String text = String.valueOf(value);
        // The initial capacity is the input length. It grows when entities such as "&lt;" replace
        // single characters.
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;, while other characters are copied
            // unchanged.
            switch (c) {
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private final static String block1 = "\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\r\n\"http://www.w3.org/TR/html4/loose.dtd\">\r\n";
    private final static byte[] block1Bytes = getBytes(block1);
    private final static String block2 = "\r\n<html>\r\n  <head>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1250\"/>\r\n    <title>Informace o bal\u00EDku</title>\r\n    <!--<script src=\"http://maps.google.com/maps?file=api&amp;v=2&amp;key=YOUR_GOOGLE_MAPS_API_KEY\"-->\r\n    <script src=\"http://maps.google.com/maps?file=api&amp;v=2&amp;key=YOUR_GOOGLE_MAPS_API_KEY\"\r\n                type=\"text/javascript\"></script>\r\n    <script type=\"text/javascript\">\r\n    \r\n    function initialize() {\r\n      if (GBrowserIsCompatible()) {\r\n        var map = new GMap2(document.getElementById(\"map_canvas\"));\r\n        map.setCenter(new GLatLng( ";
    private final static byte[] block2Bytes = getBytes(block2);
    private final static String block3 = ", ";
    private final static byte[] block3Bytes = getBytes(block3);
    private final static String block4 = "), 15);\r\n        var customUI = map.getDefaultUI();\r\n        customUI.maptypes.hybrid = false;\r\n        map.setUI(customUI);\r\n \r\n        var bounds = map.getBounds();\r\n        var southWest = bounds.getSouthWest();\r\n        var northEast = bounds.getNorthEast();\r\n        var lngSpan = northEast.lng() - southWest.lng();\r\n        var latSpan = northEast.lat() - southWest.lat();\r\n        var latlng = new GLatLng( ";
    private final static byte[] block4Bytes = getBytes(block4);
    private final static String block5 = " );\r\n        map.addOverlay(new GMarker(latlng));\r\n      }\r\n    }\r\n    </script>\r\n  </head>\r\n  <body  bgcolor=\"#203640\" onload=\"initialize()\" onunload=\"GUnload()\">\r\n  <h1>\r\n  <font color=\"#ffffff\">Informace o bal\u00EDku \u010D\u00EDslo ";
    private final static byte[] block5Bytes = getBytes(block5);
    private final static String block6 = "</font>\r\n  </h1>\r\n  <table border=\"0px\">\r\n  <tr bgcolor=\"#344a54\">\r\n    <td width=\"100px\"><font color=\"#ffffff\">\u010C\u00EDslo bal\u00EDku</font></td>\r\n    <td width=\"200px\"><font color=\"#ffffff\">Odes\u00EDlatel</font></td>\r\n    <td width=\"200px\"><font color=\"#ffffff\">P\u0159\u00EDjemce</font></td>\r\n    <td width=\"300px\"><font color=\"#ffffff\">Adresa p\u0159\u00EDjemce</font></td>\r\n  </tr>\r\n    <tr bgcolor=\"#485e68\">\r\n    <td width=\"100px\"><font color=\"#ffffff\">";
    private final static byte[] block6Bytes = getBytes(block6);
    private final static String block7 = "</font></td>\r\n    <td width=\"200px\"><font color=\"#ffffff\">";
    private final static byte[] block7Bytes = getBytes(block7);
    private final static String block8 = "</font></td>\r\n    <td width=\"300px\"><font color=\"#ffffff\">";
    private final static byte[] block8Bytes = getBytes(block8);
    private final static String block9 = "</font></td>\r\n  </tr>\r\n  <tr bgcolor=\"#344a54\"><td colspan=\"4\" align=\"center\">\r\n  <div id=\"map_canvas\" style=\"width: 800px; height: 400px\"></div></td></tr>\r\n  </table>\r\n</body>\r\n</html>";
    private final static byte[] block9Bytes = getBytes(block9);

    private static JspFunctionMapper jspxFnMap = JspFunctionMapper.getInstance();

    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        JspTag activeTag = null;
        // The arguments give no error page URL, require a session, and set an 8192-character
        // buffer with auto-flush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response,
            null, true, 8192, true);

        response.setHeader("Content-Type","text/html;charset=windows-1250");
        JspWriter out = pageContext.getOut(); 
 // The cast assumes the container's JSP writer is a ByteWriter, since the pre-encoded blocks are
 // written through it.
 ByteWriter  byteWriter = (ByteWriter)out;
 // Tells the writer which encoding the blocks were built with and whether every conversion
 // succeeded.
 byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk); 
        JspWriter original_out = out;


        // Creates a session if none exists, because the bean below is session-scoped.
        HttpSession session = request.getSession(true);
        try 
        {
            response.setContentType("text/html;charset=windows-1250"); 
            
                PackageCode balicek = null;
        	// Locking the session makes the lookup and the store one step. Two concurrent requests
        	// in the same session therefore share one PackageCode instead of each storing its own.
        	synchronized (session) {
                    balicek = (PackageCode)pageContext.getAttribute("balicek", PageContext.SESSION_SCOPE);
        	    if (balicek == null){
        	      balicek = new PackageCode();
                pageContext.setAttribute("balicek", balicek, PageContext.SESSION_SCOPE);
        	    }
        	}

            byteWriter.write(block0Bytes, block0);

            
        String value = request.getParameter("packageCode");
        // A missing or empty parameter leaves the bean's code as an earlier request in the same
        // session set it.
        if ( value != null && !value.equals("") ) {
              balicek.setPackageCode((String) JspRuntimeUtils.convertType(value, String.class, "packageCode"));
        }

            byteWriter.write(block1Bytes, block1);

            byteWriter.write(block2Bytes, block2);

            
                // Coordinates are printed without escaping, once for the map centre and again for
                // the marker. With latitude 50.1 and longtitude 14.4 the script reads GLatLng(
                // 50.1, 14.4), 15) and later GLatLng( 50.1, 14.4 ). A missing attribute prints as
                // null.
                out.print(request.getAttribute("latitude"));
            
            byteWriter.write(block3Bytes, block3);

            
                out.print(request.getAttribute("longtitude"));
            
            byteWriter.write(block4Bytes, block4);

            
                out.print(request.getAttribute("latitude"));
            
            // block3 is reused as the separator between the second pair of coordinates.
            byteWriter.write(block3Bytes, block3);

            
                out.print(request.getAttribute("longtitude"));
            
            byteWriter.write(block5Bytes, block5);

            
                // The package code appears twice, in the heading and in the first table cell, and
                // is escaped each time.
                out.print(escapeHtml(balicek.getPackageCode()));
            
            byteWriter.write(block6Bytes, block6);

            
                out.print(escapeHtml(balicek.getPackageCode()));
            
            byteWriter.write(block7Bytes, block7);

            
                // This "balicek" is read from request scope and cast to PackageType, separate from
                // the session bean of the same name. block7 is reused as the cell boundary after
                // both sender and receiver.
                out.print(escapeHtml(((PackageType)request.getAttribute("balicek")).getSender()));
            
            byteWriter.write(block7Bytes, block7);

            
                out.print(escapeHtml(((PackageType)request.getAttribute("balicek")).getReceiver()));
            
            byteWriter.write(block8Bytes, block8);

            
                out.print(escapeHtml(((PackageType)request.getAttribute("balicek")).getAddress()));
            
            byteWriter.write(block9Bytes, block9);
        }
        catch (Throwable ee)
        {
            // A SkipPageException ends the page without further handling. Every other throwable is
            // passed to the page context after cleanup.
            if (!(ee instanceof SkipPageException))
            {
                // Pops pushed body writers until the original writer is back. Nothing here pushes
                // one, so out still equals original_out and the loop exits at once.
                while ((out != null) && (out != original_out))
                {
                    out = pageContext.popBody();
                }
                releaseTags(pageContext, activeTag);
                pageContext.handlePageException(ee);
            }
        }
    }

}
