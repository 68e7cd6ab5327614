package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for itemDetails complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemDetails", propOrder = {

})
public class ItemDetails {

    protected List<Detail> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<Detail> getItem() {
        if (item == null) {
            item = new ArrayList<Detail>();
        }
        return this.item;
    }

}
