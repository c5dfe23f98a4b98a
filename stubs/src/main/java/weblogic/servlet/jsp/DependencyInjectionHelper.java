// Stand-in for WebLogic, which can't be had here: this host injects nothing into tags, so there is
// nothing to undo before a tag is released.
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;

public class DependencyInjectionHelper {

    public static void preDestroy(PageContext pageContext, Object tag) {
    }
}
