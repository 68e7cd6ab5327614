package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for info complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "info", propOrder = {

})
public class Info {

    // Fields are bound directly (XmlAccessType.FIELD), so getters and setters play no part in the
    // XML mapping. The empty propOrder maps to an all group, so child elements may arrive in any
    // order.
    @XmlElement(name = "app_id")
    protected String appId;
    @XmlElement(name = "app_key")
    protected String appKey;
    // required only shapes the generated schema. Without a schema set on the unmarshaller, a
    // missing backgrounds element leaves this field null.
    @XmlElement(required = true)
    protected Backgrounds backgrounds;
    @XmlElement(name = "welcome_message")
    protected String welcomeMessage;
    @XmlElement(name = "about_us")
    protected String aboutUs;
    @XmlElement(name = "who_we_are")
    protected String whoWeAre;
    // These four messages are marked required, yet they are still null when the element is
    // missing. Check them before use.
    @XmlElement(name = "streaming_fb_message", required = true)
    protected String streamingFbMessage;
    @XmlElement(name = "streaming_email_message", required = true)
    protected String streamingEmailMessage;
    @XmlElement(name = "fb_post_message", required = true)
    protected String fbPostMessage;
    @XmlElement(name = "fb_login_message", required = true)
    protected String fbLoginMessage;
    // Held as received text. No colour parsing or validation happens in this class.
    @XmlElement(name = "banner_hex_background")
    protected String bannerHexBackground;
    @XmlElement(name = "app_status")
    protected String appStatus;
    @XmlElement(name = "analytics_key")
    protected String analyticsKey;
    @XmlElement(name = "analytics_android")
    protected String analyticsAndroid;
    // Like backgrounds, push is required in the schema but may still be null after unmarshalling.
    @XmlElement(required = true)
    protected Push push;
    @XmlElement(name = "apple_id")
    protected String appleId;
    @XmlElement(name = "supported_version")
    protected String supportedVersion;
    // Integer, not int, so an absent supported_android stays null rather than becoming 0. Unboxing
    // it without a null check throws NullPointerException.
    @XmlElement(name = "supported_android")
    protected Integer supportedAndroid;
    // There is no XmlElement here, so the element names default to the field names nonprofit and
    // layout. Renaming either field changes the XML it maps to.
    protected String nonprofit;
    protected String layout;
    // Kept as text. No boolean conversion happens here, so callers compare the raw value.
    @XmlElement(name = "hide_tile_labels")
    protected String hideTileLabels;

    /**
     * Gets the value of the appId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppId() {
        // Returns whatever was unmarshalled, or null when app_id was absent.
        return appId;
    }

    /**
     * Sets the value of the appId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppId(String value) {
        // Stores the reference as given. Null is accepted and clears the value.
        this.appId = value;
    }

    /**
     * Gets the value of the appKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Sets the value of the appKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppKey(String value) {
        this.appKey = value;
    }

    /**
     * Gets the value of the backgrounds property.
     * 
     * @return
     *     possible object is
     *     {@link Backgrounds }
     *     
     */
    public Backgrounds getBackgrounds() {
        // May be null despite the required flag; see the field.
        return backgrounds;
    }

    /**
     * Sets the value of the backgrounds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Backgrounds }
     *     
     */
    public void setBackgrounds(Backgrounds value) {
        this.backgrounds = value;
    }

    /**
     * Gets the value of the welcomeMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    /**
     * Sets the value of the welcomeMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWelcomeMessage(String value) {
        this.welcomeMessage = value;
    }

    /**
     * Gets the value of the aboutUs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAboutUs() {
        return aboutUs;
    }

    /**
     * Sets the value of the aboutUs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAboutUs(String value) {
        this.aboutUs = value;
    }

    /**
     * Gets the value of the whoWeAre property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhoWeAre() {
        return whoWeAre;
    }

    /**
     * Sets the value of the whoWeAre property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhoWeAre(String value) {
        this.whoWeAre = value;
    }

    /**
     * Gets the value of the streamingFbMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreamingFbMessage() {
        return streamingFbMessage;
    }

    /**
     * Sets the value of the streamingFbMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreamingFbMessage(String value) {
        this.streamingFbMessage = value;
    }

    /**
     * Gets the value of the streamingEmailMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreamingEmailMessage() {
        return streamingEmailMessage;
    }

    /**
     * Sets the value of the streamingEmailMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreamingEmailMessage(String value) {
        this.streamingEmailMessage = value;
    }

    /**
     * Gets the value of the fbPostMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFbPostMessage() {
        return fbPostMessage;
    }

    /**
     * Sets the value of the fbPostMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFbPostMessage(String value) {
        this.fbPostMessage = value;
    }

    /**
     * Gets the value of the fbLoginMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFbLoginMessage() {
        return fbLoginMessage;
    }

    /**
     * Sets the value of the fbLoginMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFbLoginMessage(String value) {
        this.fbLoginMessage = value;
    }

    /**
     * Gets the value of the bannerHexBackground property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBannerHexBackground() {
        return bannerHexBackground;
    }

    /**
     * Sets the value of the bannerHexBackground property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBannerHexBackground(String value) {
        this.bannerHexBackground = value;
    }

    /**
     * Gets the value of the appStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppStatus() {
        return appStatus;
    }

    /**
     * Sets the value of the appStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppStatus(String value) {
        this.appStatus = value;
    }

    /**
     * Gets the value of the analyticsKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnalyticsKey() {
        return analyticsKey;
    }

    /**
     * Sets the value of the analyticsKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnalyticsKey(String value) {
        this.analyticsKey = value;
    }

    /**
     * Gets the value of the analyticsAndroid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnalyticsAndroid() {
        return analyticsAndroid;
    }

    /**
     * Sets the value of the analyticsAndroid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnalyticsAndroid(String value) {
        this.analyticsAndroid = value;
    }

    /**
     * Gets the value of the push property.
     * 
     * @return
     *     possible object is
     *     {@link Push }
     *     
     */
    public Push getPush() {
        return push;
    }

    /**
     * Sets the value of the push property.
     * 
     * @param value
     *     allowed object is
     *     {@link Push }
     *     
     */
    public void setPush(Push value) {
        this.push = value;
    }

    /**
     * Gets the value of the appleId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppleId() {
        return appleId;
    }

    /**
     * Sets the value of the appleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppleId(String value) {
        this.appleId = value;
    }

    /**
     * Gets the value of the supportedVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupportedVersion() {
        return supportedVersion;
    }

    /**
     * Sets the value of the supportedVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupportedVersion(String value) {
        this.supportedVersion = value;
    }

    /**
     * Gets the value of the supportedAndroid property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSupportedAndroid() {
        // Null when the element was absent; an explicit 0 comes back as 0.
        return supportedAndroid;
    }

    /**
     * Sets the value of the supportedAndroid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSupportedAndroid(Integer value) {
        // Passing null makes the element absent when marshalled, as opposed to sending 0.
        this.supportedAndroid = value;
    }

    /**
     * Gets the value of the nonprofit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNonprofit() {
        return nonprofit;
    }

    /**
     * Sets the value of the nonprofit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNonprofit(String value) {
        this.nonprofit = value;
    }

    /**
     * Gets the value of the layout property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLayout() {
        return layout;
    }

    /**
     * Sets the value of the layout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLayout(String value) {
        this.layout = value;
    }

    /**
     * Gets the value of the hideTileLabels property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHideTileLabels() {
        return hideTileLabels;
    }

    /**
     * Sets the value of the hideTileLabels property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHideTileLabels(String value) {
        this.hideTileLabels = value;
    }

}
