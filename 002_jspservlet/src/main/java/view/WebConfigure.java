package view;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import Database.DBConfigure;
import GPS.GpsSoapModulConfigure;

/**
 * The web app's settings, from the context parameters of web.xml: PostgreSQL as DBConfigure holds
 * it and the GPS position service as GpsSoapConfigure holds it.
 */
public class WebConfigure {
    
    public static GpsSoapModulConfigure GetConf(ServletContext context)
    {
        GpsSoapModulConfigure conf = new GpsSoapModulConfigure();
        conf.GetDbConf().SetHost(context.getInitParameter("db.host"));
        conf.GetDbConf().SetDbName(context.getInitParameter("db.name"));
        conf.GetDbConf().SetUserName(context.getInitParameter("db.user"));
        conf.GetDbConf().SetPasswd(context.getInitParameter("db.password"));
        conf.GetPositionData().SetUrl(context.getInitParameter("gps.position.url"));
        conf.GetPositionData().SetUrn(context.getInitParameter("gps.position.urn"));
        conf.GetPositionData().SetMethod(context.getInitParameter("gps.position.method"));
        return conf;
    }
    
    /**
     * Opens a connection to the same database as GpsHashConversion; the caller closes it.
     */
    public static Connection Connect(DBConfigure dbConf) throws SQLException
    {
        try {
            Class.forName("org.postgresql.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        String url = new StringBuilder("jdbc:postgresql://").append(dbConf.GetHost()).append("/").
                append(dbConf.GetDbName()).toString();
        return DriverManager.getConnection(url, dbConf.GetUserName(), dbConf.GetPasswd());
    }
}
