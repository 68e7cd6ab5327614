/*
 * Binds the backgrounds XML type to one string, home, which JAXB reads and writes through the
 * field itself; the empty propOrder leaves element order free.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for backgrounds complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backgrounds", propOrder = {

})
public class Backgrounds {

    protected String home;

    public String getHome() {
        return home;
    }

    public void setHome(String value) {
        this.home = value;
    }

}
