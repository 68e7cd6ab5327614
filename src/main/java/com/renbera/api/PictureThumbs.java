package com.renbera.api;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pictureThumbs complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pictureThumbs", propOrder = {

})
public class PictureThumbs {

    protected List<ImageThumb> item;

    /**
     * Created on first use, so it is never null.
     */
    public List<ImageThumb> getItem() {
        if (item == null) {
            item = new ArrayList<ImageThumb>();
        }
        return this.item;
    }

}
