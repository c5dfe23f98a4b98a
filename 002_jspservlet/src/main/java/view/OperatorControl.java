/*
 * A servlet that looks up one operator by the login request parameter and forwards to
 * /opeMenu.jsp. The operator's name, surname and workplace are passed as request attributes; the
 * surname goes under the attribute name surrname.
 */
package view;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Depot operator menu: loads the operator named by the login parameter from PostgreSQL and shows
 * /opeMenu.jsp for them.
 */
public class OperatorControl extends HttpServlet {
    
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // The settings are rebuilt from the context parameters on every request.
        // Try-with-resources closes the connection before the forward below.
        try (Connection conn = WebConfigure.Connect(WebConfigure.GetConf(getServletContext()).GetDbConf())) {
            PreparedStatement st = conn.prepareStatement("SELECT name, surname, workplace FROM operators WHERE login = ?");
            st.setString(1, request.getParameter("login"));
            ResultSet rs = st.executeQuery();
            // Only the first matching row is read. A login with no row sets no attributes, but the
            // page is still forwarded to.
            if (rs.next()) {
                request.setAttribute("name", rs.getString(1));
                request.setAttribute("surrname", rs.getString(2));
                request.setAttribute("workplace", rs.getString(3));
            }
        } catch (SQLException e) {
            // A SQL failure is wrapped in ServletException, so the container's error handling
            // takes over and no forward happens.
            throw new ServletException(e);
        }
        request.getRequestDispatcher("/opeMenu.jsp").forward(request, response);
    }
}
