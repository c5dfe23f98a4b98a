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
import javax.xml.soap.SOAPException;

import GPS.GpsPositionControl;
import GPS.GpsPositionData;
import GPS.GpsSoapModulConfigure;

/**
 * Package information for a recipient: loads the package from PostgreSQL, asks the GPS library
 * for the position of its GPS client and shows both on /prijemceInfo.jsp.
 */
public class PackageControl extends HttpServlet {
    
    private GpsPositionControl GpsPosition = new GpsPositionControl();
    
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // The code comes from the parameter, else from the session bean that priejemce-info.jsp keeps.
        String code = request.getParameter("packageCode");
        if (code == null || code.equals("")) {
            PackageCode kept = (PackageCode) request.getSession(true).getAttribute("balicek");
            code = kept == null ? null : kept.getPackageCode();
        }
        GpsSoapModulConfigure conf = WebConfigure.GetConf(getServletContext());
        try (Connection conn = WebConfigure.Connect(conf.GetDbConf())) {
            PreparedStatement st = conn.prepareStatement("SELECT sender, receiver, address, gps_id FROM packages WHERE code = ?");
            st.setString(1, code);
            ResultSet rs = st.executeQuery();
            // An unknown code sets nothing, so the page fails to the error page.
            if (rs.next()) {
                PackageType balicek = new PackageType();
                balicek.setSender(rs.getString(1));
                balicek.setReceiver(rs.getString(2));
                balicek.setAddress(rs.getString(3));
                GpsPositionData position = (GpsPositionData) this.GpsPosition.GetGpsInformation(conf, rs.getInt(4));
                request.setAttribute("balicek", balicek);
                request.setAttribute("latitude", position.GetLatitude());
                request.setAttribute("longtitude", position.GetLongtitude());
            }
        } catch (SQLException | SOAPException e) {
            throw new ServletException(e);
        }
        request.getRequestDispatcher("/prijemceInfo.jsp").forward(request, response);
    }
}
