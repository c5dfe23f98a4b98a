/*
 * Fetches one GPS position over SOAP and maps the reply into a GpsPositionData. The request comes
 * from the position entry of GpsSoapModulConfigure: a body element named by its method in its URN
 * namespace, with an id child holding the client hash. The request is printed to standard output,
 * sent to the configured URL, and the reply is scanned for known child names; the connection is
 * closed in finally whether parsing succeeds or throws.
 */
package GPS;

import java.io.IOException;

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

public class GpsPositionModel {
    
    public void finalize() throws Throwable
    {
        
    }
    
    public Object GetGpsPosition(GpsSoapModulConfigure soapConf, String gpsHash, int idGps) throws SOAPException, IOException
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
            SOAPElement bodyElement = body.addChildElement(envelope.createName(soapConf.GetPositionData().GetMethod(), "", soapConf.GetPositionData().GetUrn()));
            SOAPElement soapIdGps = bodyElement.addChildElement("id");
            // The service receives the hash, not the numeric idGps; idGps is only copied into the
            // result.
            soapIdGps.addTextNode(gpsHash);
            // saveChanges commits the edits to the message before it is written out and sent.
            message.saveChanges();
            message.writeTo(System.out);
            System.out.println();
            SOAPMessage reply = connection.call(message, soapConf.GetPositionData().GetUrl());
            // Only the children of the body's first element are read; element names are matched
            // case-sensitively and unknown ones are skipped.
            NodeList firstElementList = reply.getSOAPBody().getElementsByTagName("*").item(0).getChildNodes();
            GpsPositionData newPosition = new GpsPositionData();
            newPosition.SetId(idGps);
            // Text nodes between elements have a null local name, so calling equals on the literal
            // skips them without throwing; a repeated element overwrites the earlier value.
            for(int index = 0; index<firstElementList.getLength(); index ++)
            {
                if("latitude".equals(firstElementList.item(index).getLocalName()))
                {
                    // Double parsing tolerates surrounding whitespace, so " 49.5 " gives 49.5,
                    // while non-numeric text throws NumberFormatException out of the method.
                    newPosition.SetLatitude(new Double(firstElementList.item(index).getTextContent()));
                }else if("longtitude".equals(firstElementList.item(index).getLocalName()))
                {
                    newPosition.SetLongtitude(new Double(firstElementList.item(index).getTextContent()));
                }else if("altitude".equals(firstElementList.item(index).getLocalName()))
                {
                    newPosition.SetAltitude(new Double(firstElementList.item(index).getTextContent()));
                }else if("timestamp".equals(firstElementList.item(index).getLocalName()))
                {
                    newPosition.SetTimestamp(new Double(firstElementList.item(index).getTextContent()));
                }else if("speed".equals(firstElementList.item(index).getLocalName()))
                {
                    newPosition.SetSpeed(new Double(firstElementList.item(index).getTextContent()));
                }else if("fix".equals(firstElementList.item(index).getLocalName()))
                {
                    // Integer parsing neither trims nor accepts a fraction, so a fix of "3" works
                    // but "3.0" or " 3" throws NumberFormatException.
                    newPosition.SetFix(new Integer(firstElementList.item(index).getTextContent()));
                }
            }
            return newPosition;
        } finally
        {
            connection.close();
        }
    }
}
