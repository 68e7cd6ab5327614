/*
 * Stand-in for the androidsoap library's HttpTransport (no registry serves that library): a real
 * SOAP 1.1 call over HTTP(S). The answer's "return" element is unmarshalled with JAXB into the
 * asked class; a SOAP fault is thrown as an exception carrying its faultstring.
 */
package hu.javaforum.android.androidsoap;

import hu.javaforum.android.androidsoap.soap.Envelope;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransport implements Transport {

    private final String url;

    public HttpTransport(String url) {
        this.url = url;
    }

    @Override
    public <T> T call(Envelope envelope, Class<T> resultClass, Map<String, String> headers) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setConnectTimeout(15000);
        con.setReadTimeout(30000);
        con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            con.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write(envelope.toXml().getBytes(StandardCharsets.UTF_8));
        }
        int status = con.getResponseCode();
        Document answer;
        try (InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream()) {
            if (in == null) {
                throw new Exception("HTTP " + status + " from " + url);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            answer = factory.newDocumentBuilder().parse(in);
        } finally {
            con.disconnect();
        }
        NodeList faults = answer.getElementsByTagNameNS("*", "Fault");
        if (faults.getLength() > 0) {
            NodeList text = ((Element) faults.item(0)).getElementsByTagName("faultstring");
            throw new Exception("SOAP fault: " + (text.getLength() > 0 ? text.item(0).getTextContent() : "no faultstring"));
        }
        NodeList returns = answer.getElementsByTagNameNS("*", "return");
        if (returns.getLength() == 0) {
            throw new Exception("HTTP " + status + ": no return element in the answer");
        }
        return JAXBContext.newInstance(resultClass).createUnmarshaller().unmarshal(returns.item(0), resultClass).getValue();
    }
}
