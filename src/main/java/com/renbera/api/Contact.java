/*
 * Binds the contact XML type to two strings, each mapped by @XmlElement to a snake_case element
 * name; ContactDetails holds a list of these.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for contact complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contact", propOrder = {

})
public class Contact {

    // Renaming the field leaves the XML unchanged, but editing the annotation's name changes which
    // element it maps to.
    @XmlElement(name = "contact_type")
    protected String contactType;
    @XmlElement(name = "contact_value")
    protected String contactValue;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String value) {
        this.contactType = value;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactValue(String value) {
        this.contactValue = value;
    }

}
