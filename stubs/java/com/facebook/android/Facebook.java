/*
 * Stand-in for the Facebook Android SDK's Facebook class, a sign-in service that is not rebuilt
 * here: authorize signs in at once with a local token, and request records what it is asked and
 * answers with that record as JSON. Nothing leaves the machine.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

    private final String appId;
    private String accessToken;
    private long accessExpires;
    private int requests;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public void authorize(Activity activity, DialogListener listener) {
        accessToken = "local-" + appId;
        accessExpires = System.currentTimeMillis() + 3600 * 1000L;
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        listener.onComplete(values);
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String request(String graphPath, Bundle parameters, String httpMethod) throws JSONException {
        if (!isSessionValid()) {
            throw new IllegalStateException("no session");
        }
        JSONObject record = new JSONObject();
        record.put("id", appId + "_" + (++requests));
        record.put("path", graphPath);
        record.put("method", httpMethod);
        for (String key : parameters.keySet()) {
            record.put(key, parameters.get(key));
        }
        return record.toString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
