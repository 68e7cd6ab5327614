package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for contactDetails complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactDetails", propOrder = {

})
public class ContactDetails {

    protected List<Contact> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<Contact> getItem() {
        if (item == null) {
            item = new ArrayList<Contact>();
        }
        return this.item;
    }

}
