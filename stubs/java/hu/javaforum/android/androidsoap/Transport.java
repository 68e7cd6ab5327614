/*
 * Stand-in for the androidsoap library's Transport (no registry serves that library): sends an
 * envelope and gives back the answer as an object of the asked class.
 */
package hu.javaforum.android.androidsoap;

import hu.javaforum.android.androidsoap.soap.Envelope;

import java.util.Map;

public interface Transport {

    <T> T call(Envelope envelope, Class<T> resultClass, Map<String, String> headers) throws Exception;
}
