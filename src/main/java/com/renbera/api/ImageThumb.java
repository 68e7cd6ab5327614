/*
 * Binds the imageThumb XML type to a thumbnail's own id, its parent id, a caption and the
 * thumbnail data string; PictureThumbs keeps a list of these for WallPost.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for imageThumb complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imageThumb", propOrder = {

})
public class ImageThumb {

    // Both ids are primitive ints, so a missing img_thumb_id or img_parent_id reads as 0.
    @XmlElement(name = "img_thumb_id")
    protected int imgThumbId;
    @XmlElement(name = "img_parent_id")
    protected int imgParentId;
    // With no @XmlElement here, the element name is the field name, caption.
    protected String caption;
    @XmlElement(name = "img_thumb_data")
    protected String imgThumbData;

    public int getImgThumbId() {
        return imgThumbId;
    }

    public void setImgThumbId(int value) {
        this.imgThumbId = value;
    }

    public int getImgParentId() {
        return imgParentId;
    }

    public void setImgParentId(int value) {
        this.imgParentId = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    public String getImgThumbData() {
        return imgThumbData;
    }

    public void setImgThumbData(String value) {
        this.imgThumbData = value;
    }

}
