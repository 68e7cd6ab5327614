/*
 * Stand-in for the app's SOAP API (see StubServers), answering from stubs/data/api.xml. The call
 * is named by the SOAPAction header; app, key, start, limit and record are read from the body
 * wherever they sit in it (an empty or 0 limit: all). GET answers the amp service's WSDL
 * (stubs/data/amp.wsdl). Answers are RPC/literal, {operation}Response holding an unqualified
 * "return"; an unknown app or a wrong key gets a SOAP fault. No part of the app.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

class SoapApi implements HttpHandler {

    static final String NAMESPACE = "https://dev.vendor.example/api/";

    private final File dataFile;

    SoapApi(File dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String answer;
            if ("GET".equals(exchange.getRequestMethod())) {
                answer = new String(java.nio.file.Files.readAllBytes(new File(dataFile.getParentFile(), "amp.wsdl").toPath()), StandardCharsets.UTF_8);
            } else {
                answer = answer(exchange.getRequestHeaders().getFirst("SOAPAction"), parse(exchange.getRequestBody()));
            }
            StubServers.send(exchange, 200, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            String fault = "<faultcode>SOAP-ENV:Client</faultcode><faultstring>" + e.getMessage() + "</faultstring>";
            StubServers.send(exchange, 500, "text/xml; charset=utf-8", envelope("<SOAP-ENV:Fault>" + fault + "</SOAP-ENV:Fault>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String action, Document request) throws Exception {
        if (action == null) {
            throw new Exception("no SOAPAction");
        }
        action = action.replace("\"", "");
        Element app = findApp(part(request, "app"), part(request, "key"));
        List<Node> result = new ArrayList<Node>();
        switch (action) {
        case "urn:amp#home":
            result.addAll(children(first(app, "home")));
            break;
        case "urn:amp#notifications":
            List<Node> items = children(first(app, "notifications"));
            int start = number(part(request, "start"), 0);
            int limit = number(part(request, "limit"), 0);
            if (limit <= 0) {
                limit = items.size();
            }
            result.addAll(items.subList(Math.min(start, items.size()), Math.min(items.size(), start + limit)));
            break;
        case "urn:amp#image_single":
            for (Node image : children(first(app, "images"))) {
                if (((Element) image).getAttribute("record").equals(part(request, "record"))) {
                    result.add(image);
                }
            }
            if (result.isEmpty()) {
                throw new Exception("no image " + part(request, "record"));
            }
            break;
        default:
            throw new Exception("unknown action " + action);
        }
        String operation = firstElement(request.getElementsByTagNameNS("*", "Body").item(0)).getLocalName();
        StringBuilder body = new StringBuilder("<ns1:" + operation + "Response xmlns:ns1=\"" + NAMESPACE + "\"><return>");
        for (Node node : result) {
            body.append(write(node));
        }
        return envelope(body.append("</return></ns1:").append(operation).append("Response>").toString());
    }

    private Element findApp(String id, String key) throws Exception {
        Document data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile);
        NodeList apps = data.getElementsByTagName("app");
        for (int i = 0; i < apps.getLength(); i++) {
            Element app = (Element) apps.item(i);
            if (app.getAttribute("id").equals(id)) {
                if (!app.getAttribute("key").equals(key)) {
                    throw new Exception("wrong key for app " + id);
                }
                return app;
            }
        }
        throw new Exception("unknown app " + id);
    }

    private static Document parse(java.io.InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    /** The text of the first element of that local name in the request, "" when there is none. */
    private static String part(Document request, String name) {
        NodeList found = request.getElementsByTagNameNS("*", name);
        return found.getLength() == 0 ? "" : found.item(0).getTextContent().trim();
    }

    private static int number(String text, int otherwise) {
        return text.isEmpty() ? otherwise : Integer.parseInt(text);
    }

    private static Element first(Element parent, String name) {
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static List<Node> children(Element parent) {
        List<Node> list = new ArrayList<Node>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add(n);
            }
        }
        return list;
    }

    private static String write(Node node) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
                + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }
}
