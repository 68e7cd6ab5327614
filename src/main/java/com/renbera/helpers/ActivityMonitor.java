package com.renbera.helpers;

import android.content.Context;

import com.renbera.general.Log;

/**
 * Records one user action of the app. The code names no monitor service, so the record goes to
 * the log.
 */
public class ActivityMonitor {

    private final String appId;
    private final String environment;
    private final String moduleId;
    private final String action;
    private final String method;
    private final String value;

    public ActivityMonitor(Context context, String appId, String appKey, String environment, String moduleId, String action, String method, String value) {
        this.appId = appId;
        this.environment = environment;
        this.moduleId = moduleId;
        this.action = action;
        this.method = method;
        this.value = value;
    }

    public void execute() {
        Log.d("ActivityMonitor", method + " " + action + " app=" + appId + " env=" + environment + " module=" + moduleId + " value=" + value);
    }
}
