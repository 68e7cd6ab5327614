/*
 * Binds the url XML type to a title and a link, both plain strings under url_title and url_link;
 * UrlList holds a list of these for Event and WallPost.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for url complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "url", propOrder = {

})
public class Url {

    @XmlElement(name = "url_title")
    protected String urlTitle;
    // The link is stored as text, with no URL check.
    @XmlElement(name = "url_link")
    protected String urlLink;

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String value) {
        this.urlTitle = value;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String value) {
        this.urlLink = value;
    }

}
