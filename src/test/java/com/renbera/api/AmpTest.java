/*
 * Integration test of the typed SOAP client against stub servers that start once for the whole
 * class. With the right key it gets the app's setup and notifications; with a wrong key it gets a
 * SOAP fault.
 */
package com.renbera.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.xml.ws.soap.SOAPFaultException;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StubServers;

public class AmpTest {

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
    }

    @Test
    public void theTypedClientGetsTheAppsSetupAndAPageOfNotifications() {
        AmpPortType port = new Amp().getAmpPort();

        Home home = port.setup(12, "", "a3k9", "{}");
        assertEquals("12", home.getInfo().getAppId());
        assertEquals("Our Locations", home.getModules().getItem().get(0).getModuleTitle());
        assertEquals(5, home.getModules().getItem().size());

        // The page asked for with 1, 1 holds a single notification, record 32.
        Notifications page = port.notifications(12, "a3k9", "{}", 1, 1, 0);
        assertEquals(1, page.getItem().size());
        assertEquals(32, page.getItem().get(0).getRecord());
        // The same call with zeros for those two arguments returns all three notifications.
        assertEquals(3, port.notifications(12, "a3k9", "{}", 0, 0, 0).getItem().size());
    }

    @Test
    public void aWrongKeyFails() {
        AmpPortType port = new Amp().getAmpPort();
        // The fault string is compared word for word, so it must match exactly what the server
        // sends.
        SOAPFaultException fault = assertThrows(SOAPFaultException.class, () -> port.setup(12, "", "wrong", "{}"));
        assertEquals("wrong key for app 12", fault.getFault().getFaultString());
    }
}
