/*
 * Binds the home XML type to two nested parts, info and modules, each under its field's own
 * element name; Modules wraps a list that is created on the first getItem call.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for home complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "home", propOrder = {

})
public class Home {

    protected Info info;
    protected Modules modules;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info value) {
        this.info = value;
    }

    public Modules getModules() {
        return modules;
    }

    public void setModules(Modules value) {
        this.modules = value;
    }

}
