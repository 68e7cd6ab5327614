package com.renbera.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for postWall complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postWall", propOrder = {

})
public class PostWall {

}
