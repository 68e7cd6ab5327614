package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for modules complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modules", propOrder = {

})
public class Modules {

    protected List<Module> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<Module> getItem() {
        if (item == null) {
            item = new ArrayList<Module>();
        }
        return this.item;
    }

}
