package com.renbera.general;

/**
 * Its class object is the lock that ConfigurationManager.getInstance takes.
 */
public class AppStorage {
}
