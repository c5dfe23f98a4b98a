// The library's example: fills a GpsSoapModulConfigure from a settings file, asks both IGpsClients
// about one client and prints their answers. Arguments: the settings file and the client's id.

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import GPS.GpsOneSatelite;
import GPS.GpsPositionControl;
import GPS.GpsPositionData;
import GPS.GpsSateliteControl;
import GPS.GpsSateliteData;
import GPS.GpsSoapConfigure;
import GPS.GpsSoapModulConfigure;
import GPS.IGpsClient;

public class GpsExample {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        // The reader is closed as soon as the settings are loaded; a missing first argument fails
        // here with ArrayIndexOutOfBoundsException.
        try (Reader in = new FileReader(args[0])) {
            settings.load(in);
        }
        GpsSoapModulConfigure conf = new GpsSoapModulConfigure();
        // getProperty gives null for a key the file lacks, and that null is handed on to the
        // setter as it is.
        conf.GetDbConf().SetHost(settings.getProperty("db.host"));
        conf.GetDbConf().SetDbName(settings.getProperty("db.name"));
        conf.GetDbConf().SetUserName(settings.getProperty("db.user"));
        conf.GetDbConf().SetPasswd(settings.getProperty("db.password"));
        // The position and satellite services share one helper and differ only by key prefix:
        // "gps.position" reads gps.position.url, gps.position.urn and gps.position.method.
        fill(conf.GetPositionData(), settings, "gps.position");
        fill(conf.GetSateliteData(), settings, "gps.satelite");
        // A non-numeric id throws NumberFormatException before either service is called.
        int idGps = Integer.parseInt(args[1]);

        IGpsClient positionClient = new GpsPositionControl();
        // GetGpsInformation is reached through IGpsClient, so the cast throws ClassCastException
        // if the returned object is not a GpsPositionData.
        GpsPositionData position = (GpsPositionData) positionClient.GetGpsInformation(conf, idGps);
        System.out.println("Client " + position.GetId() + ": latitude " + position.GetLatitude()
                + ", longtitude " + position.GetLongtitude() + ", altitude " + position.GetAltitude()
                + ", timestamp " + position.GetTimestamp() + ", speed " + position.GetSpeed()
                + ", fix " + position.GetFix());

        IGpsClient sateliteClient = new GpsSateliteControl();
        // Uses the same configuration and id as the position query, so both answers describe the
        // same client.
        GpsSateliteData satelites = (GpsSateliteData) sateliteClient.GetGpsInformation(conf, idGps);
        System.out.println("Satelites: " + satelites.GetSatCount() + ", used " + satelites.GetSatUsed());
        for (GpsOneSatelite satelite : satelites.GetSatelites()) {
            System.out.println("  number " + satelite.GetNumber() + ", azimuth " + satelite.GetAzimuth()
                    + ", elevation " + satelite.GetElevace() + ", signal " + satelite.GetSignal()
                    + ", used " + satelite.GetUsed());
        }
    }

    /**
     * Fills the URL, URN and method of one SOAP service from the keys prefix.url, prefix.urn and
     * prefix.method.
     */
    private static void fill(GpsSoapConfigure soap, Properties settings, String prefix) {
        soap.SetUrl(settings.getProperty(prefix + ".url"));
        soap.SetUrn(settings.getProperty(prefix + ".urn"));
        soap.SetMethod(settings.getProperty(prefix + ".method"));
    }
}
