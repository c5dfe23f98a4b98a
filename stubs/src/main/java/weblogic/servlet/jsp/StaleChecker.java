// Stand-in for WebLogic, which can't be had here: the servlet context that judges a page's source.
package weblogic.servlet.jsp;

public interface StaleChecker {

    /** True when the resource changed since compiledTime (ms since the epoch). */
    boolean isResourceStale(String resource, long compiledTime, String serverVersion, String timeZone);
}
