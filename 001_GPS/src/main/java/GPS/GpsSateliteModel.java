/*
 * Fetches satellite information for one GPS client over SOAP and maps it into a GpsSateliteData.
 * It follows the same steps as GpsPositionModel: a request element named by the satellite method
 * and URN, an id child holding the hash, a print to standard output, a call to the satellite URL
 * and a connection closed in finally. Parsing reads the children of the reply's first body
 * element, taking two counts and one nested satelite element per satellite.
 */
package GPS;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.w3c.dom.NodeList;

public class GpsSateliteModel {
    
    public void finalize() throws Throwable
    {
        
    }
    
    public Object GetGpsSatelites(GpsSoapModulConfigure soapConf, String gpsHash, int idGps) throws SOAPException, IOException
    {
        SOAPConnectionFactory soapConnFactory = SOAPConnectionFactory.newInstance();
        SOAPConnection connection  = soapConnFactory.createConnection();
        try
        {
            MessageFactory messageFactory = MessageFactory.newInstance();
            SOAPMessage message = messageFactory.createMessage();
            SOAPPart soapPart = message.getSOAPPart();
            SOAPEnvelope envelope = soapPart.getEnvelope();
            SOAPBody body = envelope.getBody();
            SOAPElement bodyElement = body.addChildElement(envelope.createName(soapConf.GetSateliteData().GetMethod(), "", soapConf.GetSateliteData().GetUrn()));
            SOAPElement soapIdGps = bodyElement.addChildElement("id");
            soapIdGps.addTextNode(gpsHash);
            message.saveChanges();
            message.writeTo(System.out);
            System.out.println();
            SOAPMessage reply = connection.call(message, soapConf.GetSateliteData().GetUrl());
            // getElementsByTagName("*") lists descendants in document order, so item(0) is the
            // outermost element inside the body; with an empty body it is null and getChildNodes
            // throws NullPointerException.
            NodeList firstElementList = reply.getSOAPBody().getElementsByTagName("*").item(0).getChildNodes();
            GpsSateliteData newSatelites = new GpsSateliteData();
            newSatelites.SetId(idGps);
            // The list is set on the result even when no satelite element arrives, so callers get
            // an empty list rather than null.
            ArrayList<GpsOneSatelite> satelitesList = new ArrayList<>();
            for(int index = 0; index<firstElementList.getLength(); index ++)
            {
                // Names are compared case-sensitively against the literal, which also skips text
                // nodes whose local name is null.
                if("satelitesCount".equals(firstElementList.item(index).getLocalName()))
                {
                    newSatelites.SetSatCount(new Integer(firstElementList.item(index).getTextContent()));
                }else if("usedSatelites".equals(firstElementList.item(index).getLocalName()))
                {
                    newSatelites.SetSatUsed(new Integer(firstElementList.item(index).getTextContent()));
                }else if("satelite".equals(firstElementList.item(index).getLocalName()))
                {
                    // Child names differ in case: number is lowercase while Azimuth, Elevace,
                    // Signal and Used are capitalised, and any other spelling is ignored.
                    NodeList satelite = firstElementList.item(index).getChildNodes();
                    GpsOneSatelite oneSat = new GpsOneSatelite();
                    for(int indexSat = 0; indexSat<satelite.getLength(); indexSat++)
                    {
                        if("number".equals(satelite.item(indexSat).getLocalName()))
                        {
                            oneSat.SetNumber(new Integer(satelite.item(indexSat).getTextContent()));
                        }else if("Azimuth".equals(satelite.item(indexSat).getLocalName()))
                        {
                            oneSat.SetAzimuth(new Integer(satelite.item(indexSat).getTextContent()));
                        }else if("Elevace".equals(satelite.item(indexSat).getLocalName()))
                        {
                            oneSat.SetElevace(new Integer(satelite.item(indexSat).getTextContent()));
                        }else if("Signal".equals(satelite.item(indexSat).getLocalName()))
                        {
                            // Signal is parsed as a double and truncated by intValue, so 35.9
                            // becomes 35 and -0.5 becomes 0.
                            oneSat.SetSignal((new Double(satelite.item(indexSat).getTextContent())).intValue());
                        }else if("Used".equals(satelite.item(indexSat).getLocalName()))
                        {
                            oneSat.SetUsed(new Integer(satelite.item(indexSat).getTextContent()));
                        }
                    }
                    // Each satelite element adds one entry, even if none of its children matched,
                    // leaving every field 0.
                    satelitesList.add(oneSat);
                }
            }
            newSatelites.SetSatelites(satelitesList);
            return newSatelites;
        } finally
        {
            connection.close();
        }
    }
}
