/*
 * Wraps one Image under an element named image, so the image's img_data sits one level deeper;
 * getImage returns null when that element is absent.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for imageSingle complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imageSingle", propOrder = {

})
public class ImageSingle {

    protected Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image value) {
        this.image = value;
    }

}
