/*
 * Stand-in for the androidsoap library's Envelope (no registry serves that library).
 */
package hu.javaforum.android.androidsoap.soap;

import hu.javaforum.android.androidsoap.soap.impl.SimpleBody;
import hu.javaforum.android.androidsoap.soap.impl.SimpleHeader;

public interface Envelope {

    void setHeader(SimpleHeader header);

    void setBody(SimpleBody body);

    /** The whole SOAP 1.1 envelope as text. */
    String toXml();
}
