/*
 * Binds the image XML type to a single string, imgData, under the element img_data; Event and
 * ImageSingle hold their image content through this type.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for image complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "image", propOrder = {

})
public class Image {

    @XmlElement(name = "img_data")
    protected String imgData;

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String value) {
        this.imgData = value;
    }

}
