// Stand-in for the GPS SOAP service, which can't be had here: answers GetPosition and GetSatelites
// for the GPS units of a plain data file (see stubs/gps-units.txt), keyed by the hash that the
// library sends; an unknown hash or method gets a SOAP Fault.
package gpsservice;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GpsSoapService implements HttpHandler {

    private static final String[] POSITION = {"latitude", "longtitude", "altitude", "timestamp", "speed", "fix"};
    private static final String[] SATELITE = {"number", "Azimuth", "Elevace", "Signal", "Used"};

    private final Map<String, String[]> positions = new HashMap<>();
    private final Map<String, List<String[]>> satelites = new HashMap<>();

    /** Reads the data file: "unit" lines hold a position, "sat" lines one satellite of a unit. */
    public GpsSoapService(Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile)) {
            String[] fields = line.trim().split("\\s+");
            if (fields[0].equals("unit")) {
                positions.put(fields[1], Arrays.copyOfRange(fields, 2, 2 + POSITION.length));
            } else if (fields[0].equals("sat")) {
                satelites.computeIfAbsent(fields[1], hash -> new ArrayList<>())
                        .add(Arrays.copyOfRange(fields, 2, 2 + SATELITE.length));
            }
        }
    }

    /** Serves the data file on the port (0 takes a free one) of this machine. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new GpsSoapService(dataFile));
        server.start();
        return server;
    }

    /** Arguments: the port and the data file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("GPS SOAP service stand-in on http://localhost:" + server.getAddress().getPort() + "/gps");
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            MimeHeaders headers = new MimeHeaders();
            exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value -> headers.addHeader(name, value)));
            SOAPMessage request = MessageFactory.newInstance().createMessage(headers, exchange.getRequestBody());
            SOAPElement call = firstChild(request.getSOAPBody(), null);
            SOAPElement id = call == null ? null : firstChild(call, "id");
            String hash = id == null ? null : id.getTextContent();

            SOAPMessage reply = MessageFactory.newInstance().createMessage();
            SOAPBody body = reply.getSOAPBody();
            String method = call == null ? null : call.getLocalName();
            int status = 200;
            if (!positions.containsKey(hash) || !("GetPosition".equals(method) || "GetSatelites".equals(method))) {
                body.addFault(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"), "Unknown GPS unit " + hash + " or method " + method);
                status = 500;
            } else {
                SOAPElement answer = body.addChildElement(method + "Response", "", call.getNamespaceURI());
                if (method.equals("GetPosition")) {
                    addValues(answer, POSITION, positions.get(hash));
                } else {
                    List<String[]> unitSatelites = satelites.getOrDefault(hash, new ArrayList<>());
                    long used = unitSatelites.stream().filter(satelite -> Integer.parseInt(satelite[4]) != 0).count();
                    answer.addChildElement("satelitesCount").addTextNode(String.valueOf(unitSatelites.size()));
                    answer.addChildElement("usedSatelites").addTextNode(String.valueOf(used));
                    for (String[] satelite : unitSatelites) {
                        addValues(answer.addChildElement("satelite"), SATELITE, satelite);
                    }
                }
            }
            reply.saveChanges();
            exchange.getResponseHeaders().set("Content-Type", reply.getMimeHeaders().getHeader("Content-Type")[0]);
            exchange.sendResponseHeaders(status, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                reply.writeTo(out);
            }
        } catch (SOAPException e) {
            throw new IOException(e);
        }
    }

    private static void addValues(SOAPElement parent, String[] names, String[] values) throws SOAPException {
        for (int i = 0; i < names.length; i++) {
            parent.addChildElement(names[i]).addTextNode(values[i]);
        }
    }

    /** The first child element, of the given local name unless that is null. */
    private static SOAPElement firstChild(SOAPElement parent, String localName) {
        for (Iterator<?> children = parent.getChildElements(); children.hasNext();) {
            Object child = children.next();
            if (child instanceof SOAPElement && (localName == null || localName.equals(((SOAPElement) child).getLocalName()))) {
                return (SOAPElement) child;
            }
        }
        return null;
    }
}
