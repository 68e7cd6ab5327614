package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for notifications complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifications", propOrder = {

})
public class Notifications {

    protected List<Notification> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<Notification> getItem() {
        if (item == null) {
            item = new ArrayList<Notification>();
        }
        return this.item;
    }

}
