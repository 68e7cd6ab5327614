/*
 * Binds the push XML type to two strings under the elements ua_key and ua_secret, with a plain
 * getter and setter for each.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for push complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "push", propOrder = {

})
public class Push {

    // The element names carry underscores, so the mapping depends on these annotations and not on
    // the field names.
    @XmlElement(name = "ua_key")
    protected String uaKey;
    @XmlElement(name = "ua_secret")
    protected String uaSecret;

    public String getUaKey() {
        return uaKey;
    }

    public void setUaKey(String value) {
        this.uaKey = value;
    }

    public String getUaSecret() {
        return uaSecret;
    }

    public void setUaSecret(String value) {
        this.uaSecret = value;
    }

}
