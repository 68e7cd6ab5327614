/*
 * Stand-in for the androidsoap library's SimpleEnvelope (no registry serves that library): a SOAP
 * 1.1 envelope whose operation element lives in the given namespace.
 */
package hu.javaforum.android.androidsoap.soap.impl;

import hu.javaforum.android.androidsoap.soap.Envelope;

public class SimpleEnvelope implements Envelope {

    private final String namespace;
    private SimpleHeader header;
    private SimpleBody body;

    public SimpleEnvelope(String namespace) {
        this.namespace = namespace;
    }

    @Override
    public void setHeader(SimpleHeader header) {
        this.header = header;
    }

    @Override
    public void setBody(SimpleBody body) {
        this.body = body;
    }

    @Override
    public String toXml() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + (header != null ? "<soapenv:Header/>" : "")
                + "<soapenv:Body>" + (body != null ? body.toXml(namespace) : "") + "</soapenv:Body>"
                + "</soapenv:Envelope>";
    }
}
