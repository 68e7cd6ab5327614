package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for module complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "module", propOrder = {

})
public class Module {

    // created is required in the schema but held as a String. An absent element still leaves it
    // null unless a schema is set. The empty propOrder lets elements arrive in any order.
    @XmlElement(required = true)
    protected String created;
    // modified is optional and null when missing.
    protected String modified;
    // The identifier is kept as text, not converted to a number.
    @XmlElement(name = "module_id", required = true)
    protected String moduleId;
    @XmlElement(name = "module_title", required = true)
    protected String moduleTitle;
    @XmlElement(name = "module_name", required = true)
    protected String moduleName;
    // Primitive int: an absent module_order leaves 0, which cannot be told apart from an explicit
    // 0.
    @XmlElement(name = "module_order")
    protected int moduleOrder;
    // Integer, so a missing banner id stays null, unlike moduleOrder.
    @XmlElement(name = "module_banner_id")
    protected Integer moduleBannerId;
    @XmlElement(name = "module_tile")
    protected String moduleTile;
    @XmlElement(name = "module_type")
    protected String moduleType;
    // Nested lists and details are null when their element is absent, not empty objects.
    @XmlElement(name = "module_urls")
    protected UrlList moduleUrls;
    @XmlElement(name = "module_numbers")
    protected NumberList moduleNumbers;
    @XmlElement(name = "module_details")
    protected ItemDetails moduleDetails;

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreated(String value) {
        this.created = value;
    }

    /**
     * Gets the value of the modified property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModified() {
        return modified;
    }

    /**
     * Sets the value of the modified property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModified(String value) {
        this.modified = value;
    }

    /**
     * Gets the value of the moduleId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModuleId() {
        return moduleId;
    }

    /**
     * Sets the value of the moduleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModuleId(String value) {
        this.moduleId = value;
    }

    /**
     * Gets the value of the moduleTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModuleTitle() {
        return moduleTitle;
    }

    /**
     * Sets the value of the moduleTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModuleTitle(String value) {
        this.moduleTitle = value;
    }

    /**
     * Gets the value of the moduleName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * Sets the value of the moduleName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModuleName(String value) {
        this.moduleName = value;
    }

    /**
     * Gets the value of the moduleOrder property.
     * 
     */
    public int getModuleOrder() {
        // Never null. Returns 0 when the element was absent.
        return moduleOrder;
    }

    /**
     * Sets the value of the moduleOrder property.
     * 
     */
    public void setModuleOrder(int value) {
        this.moduleOrder = value;
    }

    /**
     * Gets the value of the moduleBannerId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getModuleBannerId() {
        // Null when no banner id was sent; check before unboxing.
        return moduleBannerId;
    }

    /**
     * Sets the value of the moduleBannerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setModuleBannerId(Integer value) {
        this.moduleBannerId = value;
    }

    /**
     * Gets the value of the moduleTile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModuleTile() {
        return moduleTile;
    }

    /**
     * Sets the value of the moduleTile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModuleTile(String value) {
        this.moduleTile = value;
    }

    /**
     * Gets the value of the moduleType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModuleType() {
        return moduleType;
    }

    /**
     * Sets the value of the moduleType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModuleType(String value) {
        this.moduleType = value;
    }

    /**
     * Gets the value of the moduleUrls property.
     * 
     * @return
     *     possible object is
     *     {@link UrlList }
     *     
     */
    public UrlList getModuleUrls() {
        return moduleUrls;
    }

    /**
     * Sets the value of the moduleUrls property.
     * 
     * @param value
     *     allowed object is
     *     {@link UrlList }
     *     
     */
    public void setModuleUrls(UrlList value) {
        this.moduleUrls = value;
    }

    /**
     * Gets the value of the moduleNumbers property.
     * 
     * @return
     *     possible object is
     *     {@link NumberList }
     *     
     */
    public NumberList getModuleNumbers() {
        return moduleNumbers;
    }

    /**
     * Sets the value of the moduleNumbers property.
     * 
     * @param value
     *     allowed object is
     *     {@link NumberList }
     *     
     */
    public void setModuleNumbers(NumberList value) {
        this.moduleNumbers = value;
    }

    /**
     * Gets the value of the moduleDetails property.
     * 
     * @return
     *     possible object is
     *     {@link ItemDetails }
     *     
     */
    public ItemDetails getModuleDetails() {
        return moduleDetails;
    }

    /**
     * Sets the value of the moduleDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemDetails }
     *     
     */
    public void setModuleDetails(ItemDetails value) {
        this.moduleDetails = value;
    }

}
