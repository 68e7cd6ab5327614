/*
 * Binds the mediaStreaming XML type to five strings, for title, date, summary, url and length,
 * each mapped to an element prefixed with streaming_; unlike Event, it holds no nested types or
 * lists.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for mediaStreaming complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mediaStreaming", propOrder = {

})
public class MediaStreaming {

    @XmlElement(name = "streaming_title")
    protected String streamingTitle;
    // The date is kept as sent, as a string, with no parsing or format check here.
    @XmlElement(name = "streaming_date")
    protected String streamingDate;
    @XmlElement(name = "streaming_summary")
    protected String streamingSummary;
    @XmlElement(name = "streaming_url")
    protected String streamingUrl;
    // Length is a string too, so any arithmetic on it needs parsing by the caller, and a value
    // that is not a number arrives as is.
    @XmlElement(name = "streaming_length")
    protected String streamingLength;

    public String getStreamingTitle() {
        return streamingTitle;
    }

    public void setStreamingTitle(String value) {
        this.streamingTitle = value;
    }

    public String getStreamingDate() {
        return streamingDate;
    }

    public void setStreamingDate(String value) {
        this.streamingDate = value;
    }

    public String getStreamingSummary() {
        return streamingSummary;
    }

    public void setStreamingSummary(String value) {
        this.streamingSummary = value;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public void setStreamingUrl(String value) {
        this.streamingUrl = value;
    }

    public String getStreamingLength() {
        return streamingLength;
    }

    public void setStreamingLength(String value) {
        this.streamingLength = value;
    }

}
