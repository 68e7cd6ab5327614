package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for detailValues complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detailValues", propOrder = {

})
public class DetailValues {

    protected List<String> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<String> getItem() {
        if (item == null) {
            item = new ArrayList<String>();
        }
        return this.item;
    }

}
