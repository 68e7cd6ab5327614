/*
 * Binds the detail XML type to a detail_type string and a detail_values element, whose
 * DetailValues wrapper holds a list of strings, so one detail can carry several values.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for detail complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detail", propOrder = {

})
public class Detail {

    @XmlElement(name = "detail_type")
    protected String detailType;
    @XmlElement(name = "detail_values")
    protected DetailValues detailValues;

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String value) {
        this.detailType = value;
    }

    // Null when detail_values was absent; the list inside is created only by DetailValues.getItem.
    public DetailValues getDetailValues() {
        return detailValues;
    }

    public void setDetailValues(DetailValues value) {
        this.detailValues = value;
    }

}
