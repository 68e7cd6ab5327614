/*
 * Stand-in for the androidsoap library's SimpleHeader (no registry serves that library): an empty
 * SOAP header.
 */
package hu.javaforum.android.androidsoap.soap.impl;

public class SimpleHeader {
}
