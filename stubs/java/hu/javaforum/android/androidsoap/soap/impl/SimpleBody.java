/*
 * Stand-in for the androidsoap library's SimpleBody (no registry serves that library): the
 * operation element with one child a parameter. A value is an XML fragment, written as it is.
 */
package hu.javaforum.android.androidsoap.soap.impl;

import java.util.Map;

public class SimpleBody {

    private final String operation;
    private final Map<String, Object> parameters;

    /**
     * An operation such as "urn:home" keeps its prefix, bound to the envelope's namespace.
     */
    public SimpleBody(String operation, Map<String, Object> parameters) {
        this.operation = operation;
        this.parameters = parameters;
    }

    String toXml(String namespace) {
        int colon = operation.indexOf(':');
        String declaration = colon > 0 ? " xmlns:" + operation.substring(0, colon) + "=\"" + namespace + "\"" : " xmlns=\"" + namespace + "\"";
        StringBuilder xml = new StringBuilder("<" + operation + declaration + ">");
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            xml.append('<').append(parameter.getKey()).append('>').append(parameter.getValue())
                    .append("</").append(parameter.getKey()).append('>');
        }
        return xml.append("</").append(operation).append('>').toString();
    }
}
