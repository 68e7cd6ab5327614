/*
 * Builds a JAX-WS client for the remote SOAP service. The static initializer resolves the WSDL
 * location once, at class load. The no-argument constructor binds that location to the service's
 * qualified name. The getAmpPort methods then return typed proxies that carry calls through the
 * AmpPortType interface. The two-argument constructor lets callers supply their own WSDL location
 * and service name instead.
 */
package com.renbera.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "amp", 
                  wsdlLocation = "http://dev.vendor.example/api/?wsdl&v=045",
                  targetNamespace = "https://dev.vendor.example/api/") 
public class Amp extends Service {

    /**
     * Set once in the static block and stays null if the address cannot be parsed; the no-argument
     * constructor passes it on unchanged.
     */
    private final static URL AMP_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(Amp.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = Amp.class.getResource(".");
            // The spec is an absolute address, so it replaces the class-resource base entirely;
            // the base would only matter for a relative spec.
            url = new URL(baseUrl, "http://dev.vendor.example/api/?wsdl&v=045");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://dev.vendor.example/api/?wsdl&v=045', retrying as a local file");
            logger.warning(e.getMessage());
        }
        AMP_WSDL_LOCATION = url;
    }

    public Amp(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Amp() {
        super(AMP_WSDL_LOCATION, new QName("https://dev.vendor.example/api/", "amp"));
    }

    /**
     * 
     * @return
     *     returns AmpPortType
     */
    @WebEndpoint(name = "ampPort")
    public AmpPortType getAmpPort() {
        // The port QName pairs the target namespace with the endpoint's port name; if it does not
        // match a port in the WSDL, getPort throws a WebServiceException.
        return super.getPort(new QName("https://dev.vendor.example/api/", "ampPort"), AmpPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AmpPortType
     */
    @WebEndpoint(name = "ampPort")
    public AmpPortType getAmpPort(WebServiceFeature... features) {
        // Targets the same port, but the given features apply only to the proxy returned by this
        // call.
        return super.getPort(new QName("https://dev.vendor.example/api/", "ampPort"), AmpPortType.class, features);
    }

}
