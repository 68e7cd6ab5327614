package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for callNumber complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callNumber", propOrder = {

})
public class CallNumber {

}
