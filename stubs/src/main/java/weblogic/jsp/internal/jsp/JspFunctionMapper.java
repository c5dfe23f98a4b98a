// Stand-in for WebLogic, which can't be had here: the pages declare no EL functions and only keep
// the mapper that getInstance hands them.
package weblogic.jsp.internal.jsp;

public class JspFunctionMapper {

    private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

    public static JspFunctionMapper getInstance() {
        return INSTANCE;
    }
}
