package com.renbera.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The stored module list, saved as Gson JSON under "MyModulesContainer" in the default shared
 * preferences.
 */
public class MyModulesContainer {

	private ArrayList<MyModule> modules;

	public void setModules(ArrayList<MyModule> modules) {
		this.modules = modules;
	}

	public ArrayList<MyModule> getModules() {
		return modules;
	}

	public void saveToPreferences(Context applicationContext) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(applicationContext);
		settings.edit().putString("MyModulesContainer", new Gson().toJson(this)).apply();
	}

	/**
	 * Null when nothing has been saved.
	 */
	public static MyModulesContainer storedMyModulesContainer(Context applicationContext) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
		return new Gson().fromJson(prefs.getString("MyModulesContainer", ""), MyModulesContainer.class);
	}
}
