package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for numberList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "numberList", propOrder = {

})
public class NumberList {

    protected List<CallNumber> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<CallNumber> getItem() {
        if (item == null) {
            item = new ArrayList<CallNumber>();
        }
        return this.item;
    }

}
