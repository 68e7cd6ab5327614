/*
 * Binds the wallPost XML type to who posted (fb_id, first and last name), the body, a timestamp
 * string and two nested lists: a UrlList of links and a PictureThumbs of image thumbnails. The
 * fields fname, lname, urls and images carry no @XmlElement, so their element names are the field
 * names.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for wallPost complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wallPost", propOrder = {

})
public class WallPost {

    @XmlElement(name = "fb_id")
    protected String fbId;
    protected String fname;
    protected String lname;
    @XmlElement(name = "post_body")
    protected String postBody;
    // The timestamp is kept as the string sent; nothing here parses it or orders posts by it.
    @XmlElement(name = "post_timestamp")
    protected String postTimestamp;
    protected UrlList urls;
    protected PictureThumbs images;

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String value) {
        this.fbId = value;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String value) {
        this.fname = value;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String value) {
        this.lname = value;
    }

    public String getPostBody() {
        return postBody;
    }

    public void setPostBody(String value) {
        this.postBody = value;
    }

    public String getPostTimestamp() {
        return postTimestamp;
    }

    public void setPostTimestamp(String value) {
        this.postTimestamp = value;
    }

    public UrlList getUrls() {
        return urls;
    }

    public void setUrls(UrlList value) {
        this.urls = value;
    }

    // Null when the images element was absent; the thumbnail list itself is created only by
    // PictureThumbs.getItem.
    public PictureThumbs getImages() {
        return images;
    }

    public void setImages(PictureThumbs value) {
        this.images = value;
    }

}
