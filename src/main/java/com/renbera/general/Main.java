/*
 * Launcher screen: it hands the package name and device id to ConfigurationManager, shows a
 * loading spinner and starts the fetch. Through the ConfigurationFetchCompletion callbacks it then
 * closes or shows dialogs and fills a plain list with the stored modules' titles.
 */
package com.renbera.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renbera.configuration.ConfigurationFetchCompletion;
import com.renbera.configuration.ConfigurationManager;

import java.util.ArrayList;

/**
 * The launcher: fetches the app's setup from its API and lists the modules it stored.
 */
public class Main extends Activity implements ConfigurationFetchCompletion {

	public static final String VERSION_NAME = "17.4.1";

	/**
	 * These are dialog ids that showDialog passes back to onCreateDialog.
	 */
	public static final int LOADING_DIALOG = 314;
	public static final int NO_NETWORK_DIALOG = 561;

	private ListView moduleList;
	private ConfigurationManager configurationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moduleList = new ListView(this);
		setContentView(moduleList);

		configurationManager = ConfigurationManager.getInstance(this);
		configurationManager.setPackageName(getPackageName());
		// configureLoginInfo stores the request fragments that the API calls are built from, so it
		// has to run before fetchConfiguration.
		configurationManager.configureLoginInfo(getContentResolver(), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		// The spinner is up before the fetch starts, so the callback that dismisses LOADING_DIALOG
		// finds it shown.
		showDialog(LOADING_DIALOG);
		configurationManager.fetchConfiguration(this);
	}

	/**
	 * LOADING_DIALOG ends the loading dialog (it throws when none is shown); any other id is shown.
	 */
	@Override
	public void configurationFetchPresentDialog(int id) {
		if (id == LOADING_DIALOG) {
			dismissDialog(LOADING_DIALOG);
		} else {
			showDialog(id);
		}
	}

	@Override
	public void configurationFetchSuccessful() {
		ArrayList<String> titles = new ArrayList<String>();
		// Titles follow the order of the manager's modules list, and each successful fetch
		// replaces the adapter.
		for (MyModule module : configurationManager.modules) {
			titles.add(module.getModuleTitle());
			Log.d(this, "module: " + module.getModuleTitle());
		}
		moduleList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		switch (id) {
		case LOADING_DIALOG:
			// The spinner is indeterminate and not cancelable, so Back can't close it; it stays
			// until the fetch callback dismisses it.
			return MyProgressDialog.show(this, "", "Loading...", true, false);
		case NO_NETWORK_DIALOG:
			return new AlertDialog.Builder(this)
					.setTitle("No Connection")
					.setMessage("An internet connection is needed to load this app. Please connect and try again.")
					.setPositiveButton("Ok", null)
					.create();
		}
		// Any other id gets no dialog.
		return null;
	}
}
