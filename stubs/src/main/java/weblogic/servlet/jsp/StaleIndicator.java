// Stand-in for WebLogic, which can't be had here: a page that can tell whether its source changed.
package weblogic.servlet.jsp;

public interface StaleIndicator {

    boolean _isStale();
}
