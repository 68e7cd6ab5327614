/*
 * Binds the event XML type to one event with its name, start and location, plus nested parts: an
 * Image, an ItemDetails list of Detail entries, a ContactDetails list of Contact entries and a
 * UrlList of Url entries. Each field maps by @XmlElement to an element prefixed with event_,
 * except record, which maps under its own name. Start and location stay plain strings, and nothing
 * here parses them.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for event complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "event", propOrder = {

})
public class Event {

    // A primitive int, so an event without a record element reads as 0 and cannot be told apart
    // from one whose record is 0.
    protected int record;
    @XmlElement(name = "event_name")
    protected String eventName;
    @XmlElement(name = "event_start")
    protected String eventStart;
    @XmlElement(name = "event_location")
    protected String eventLocation;
    @XmlElement(name = "event_location_string")
    protected String eventLocationString;
    @XmlElement(name = "event_image")
    protected Image eventImage;
    @XmlElement(name = "event_details")
    protected ItemDetails eventDetails;
    @XmlElement(name = "event_contacts")
    protected ContactDetails eventContacts;
    @XmlElement(name = "event_urls")
    protected UrlList eventUrls;

    public int getRecord() {
        return record;
    }

    public void setRecord(int value) {
        this.record = value;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String value) {
        this.eventName = value;
    }

    public String getEventStart() {
        return eventStart;
    }

    public void setEventStart(String value) {
        this.eventStart = value;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String value) {
        this.eventLocation = value;
    }

    public String getEventLocationString() {
        return eventLocationString;
    }

    public void setEventLocationString(String value) {
        this.eventLocationString = value;
    }

    public Image getEventImage() {
        return eventImage;
    }

    public void setEventImage(Image value) {
        this.eventImage = value;
    }

    // Null when event_details was absent, so callers check it before calling getItem, which guards
    // only its own list.
    public ItemDetails getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(ItemDetails value) {
        this.eventDetails = value;
    }

    public ContactDetails getEventContacts() {
        return eventContacts;
    }

    public void setEventContacts(ContactDetails value) {
        this.eventContacts = value;
    }

    public UrlList getEventUrls() {
        return eventUrls;
    }

    public void setEventUrls(UrlList value) {
        this.eventUrls = value;
    }

}
