/*
 * Holds the app's settings as a plain bean that Gson turns to and from JSON in the default shared
 * preferences. storedConfigurationInfo reads back only the JSON, so on load both flags come from
 * the JSON and not from their separate boolean keys. Those keys are only written, in the same edit
 * as the JSON.
 */
package com.renbera.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * The request fragments and endpoint URLs of the app's API. Saved as Gson JSON under
 * "ConfigurationInfo" in the default shared preferences, with inDev and isRestApp also kept as
 * booleans under those names for the screens that read them.
 */
public class ConfigurationInfo {

    /**
     * Gson maps these private fields by name, so renaming one changes its JSON key and leaves data
     * saved under the old name unread.
     */
    private String user;
    private boolean restApp;
    private boolean inDev;
    private String appID;
    private String onlyAppID;
    private String appKey;
    private String onlyAppKey;
    private String devNum;
    private String fbAppId;
    private String envURL;
    private String httpTransURL;

    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }

    public boolean getRestApp() { return restApp; }
    public void setRestApp(boolean restApp) { this.restApp = restApp; }

    public boolean getInDev() { return inDev; }
    public void setInDev(boolean inDev) { this.inDev = inDev; }

    public String getAppID() { return appID; }
    public void setAppID(String appID) { this.appID = appID; }

    public String getOnlyAppID() { return onlyAppID; }
    public void setOnlyAppID(String onlyAppID) { this.onlyAppID = onlyAppID; }

    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }

    public String getOnlyAppKey() { return onlyAppKey; }
    public void setOnlyAppKey(String onlyAppKey) { this.onlyAppKey = onlyAppKey; }

    public String getDevNum() { return devNum; }
    public void setDevNum(String devNum) { this.devNum = devNum; }

    public String getFbAppId() { return fbAppId; }
    public void setFbAppId(String fbAppId) { this.fbAppId = fbAppId; }

    public String getEnvURL() { return envURL; }
    public void setEnvURL(String envURL) { this.envURL = envURL; }

    public String getHttpTransURL() { return httpTransURL; }
    public void setHttpTransURL(String httpTransURL) { this.httpTransURL = httpTransURL; }

    public void saveToPreferences(Context applicationContext) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // One editor batches all three puts, so the JSON and the two flags change together; apply
        // writes them to memory at once and to disk in the background.
        settings.edit()
                .putString("ConfigurationInfo", new Gson().toJson(this))
                .putBoolean("inDev", inDev)
                .putBoolean("isRestApp", restApp)
                .apply();
    }

    /**
     * Null when nothing has been saved.
     */
    public static ConfigurationInfo storedConfigurationInfo(Context applicationContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Gson fills the fields straight from the JSON keys without calling the setters; any field
        // missing from the stored JSON keeps its Java default, false for the booleans and null for
        // the strings.
        return new Gson().fromJson(prefs.getString("ConfigurationInfo", ""), ConfigurationInfo.class);
    }
}
