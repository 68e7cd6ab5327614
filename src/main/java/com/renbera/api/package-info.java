/**
 * Gives this package's XML types and elements the service's target namespace.
 */
@XmlSchema(namespace = "https://dev.vendor.example/api/")
package com.renbera.api;

import javax.xml.bind.annotation.XmlSchema;
