package com.renbera.general;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.renbera.configuration.ConfigurationManager;

/**
 * Base of the module screens: it titles the screen after its module and, while shown, displays
 * the messages that CommonUtilities.displayMessage broadcasts.
 */
public class A3BannerNotificationActivity extends Activity {

	protected Context context;

	private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			Toast.makeText(context, intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE), Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(messageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onPause() {
		unregisterReceiver(messageReceiver);
		super.onPause();
	}

	/**
	 * Titles the screen with the title of the module named by the MODULE_ID_KEY extra.
	 */
	public void setTitle() {
		String moduleId = getIntent().getStringExtra(BaseModule.MODULE_ID_KEY);
		if (moduleId != null) {
			MyModule module = ConfigurationManager.getInstance(this).getSingleModule(moduleId);
			if (module != null) {
				setTitle(module.getModuleTitle());
			}
		}
	}
}
