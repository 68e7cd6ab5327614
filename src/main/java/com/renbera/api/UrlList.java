package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for urlList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "urlList", propOrder = {

})
public class UrlList {

    protected List<Url> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<Url> getItem() {
        if (item == null) {
            item = new ArrayList<Url>();
        }
        return this.item;
    }

}
