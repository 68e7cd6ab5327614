/*
 * Lists notifications. Each time the activity starts, a background task fetches them through
 * AppSupport while a progress dialog is shown. The task then shows an error dialog if the fetch
 * failed, an empty-data dialog if nothing came back, or fills the list. Dialogs go through the
 * managed showDialog and onCreateDialog mechanism, keyed by the integer ids below. Tapping a row
 * reads the message the adapter stored as the row's tag and opens it in a scrollable dialog.
 */
package com.renbera.modules.notifications;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renbera.api.Notification;
import com.renbera.api.Notifications;
import com.renbera.general.A3BannerNotificationActivity;
import com.renbera.general.AppSupport;
import com.renbera.general.Log;
import com.renbera.general.MyProgressDialog;
import com.renbera.general.R;

import java.util.ArrayList;

public class NotificationView extends A3BannerNotificationActivity {

	/**
	 * Managed-dialog ids; they only need to differ from one another, since onCreateDialog switches
	 * on them.
	 */
	private final int INTERNET_ERROR = 12123;
	private final int INTERNET_LOADING = 1231;
	private final int EMPTY_ITEMS = 12231;
	private final int SHOW_NOTIFICATION = 12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationslayout);
		setTitle();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Started in onStart rather than onCreate, so the list is fetched again each time the
		// activity becomes visible.
		new Downloader().execute();
	}

	/**
	 * Builds a dialog whose text is the message converted from HTML by AppSupport, inside a
	 * ScrollView so long messages can scroll; Ok only dismisses it.
	 */
	public Dialog openDialog(final String message) {
		final LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setPadding(30, 0, 30, 0);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		final TextView text = new TextView(this);
		text.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		text.setText(AppSupport.parseHTMLToString(message));

		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Notification");

		final ScrollView sv = new ScrollView(this);
		sv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		sv.addView(text);

		linearLayout.addView(sv);
		dialog.setView(linearLayout);
		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int which) {
						// Nothing to do; the dialog just closes
					}
				});

		return dialog.create();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onCreateDialog(int, android.os.Bundle)
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle b) {
		// Unknown ids match no case and return null.
		Dialog toret = null;
		switch (id) {
		case INTERNET_ERROR:
			toret = AppSupport.generateInternetErrorDialog(this);
			break;
		case EMPTY_ITEMS:
			toret = AppSupport.generateEmptyDataDialog(this);
			break;
		case SHOW_NOTIFICATION:
			// The message arrives in the Bundle under "text", as put there by the row click
			// handler.
			toret = openDialog(b.getString("text"));
			break;
		case INTERNET_LOADING:
			toret = MyProgressDialog.show(this, "", "", false, true);
			break;
		}
		return toret;
	}

	private class Downloader extends
			AsyncTask<Void, Void, ArrayList<Notification>> {

		@Override
		protected void onPreExecute() {
			showDialog(INTERNET_LOADING);
		}

		@Override
		protected ArrayList<Notification> doInBackground(Void... params) {
			// A null result means the fetch threw; an empty list means it succeeded with nothing,
			// including when AppSupport returned null. onPostExecute relies on this difference.
			ArrayList<Notification> list = null;
			try {
				Notifications notifications = AppSupport
						.getNotifications(NotificationView.this);
				list = new ArrayList<Notification>();
				if (notifications != null) {
					for (Notification n : notifications.getItem()) {
						list.add(n);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				list = null;
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<Notification> result) {
			// removeDialog also discards the cached dialog, so the next start creates a fresh one.
			removeDialog(INTERNET_LOADING);
			if (result == null) {
				showDialog(INTERNET_ERROR);
			} else if (result.isEmpty()) {
				showDialog(EMPTY_ITEMS);
			} else {
				NotificationsArrayAdapter notificationsAdapter = new NotificationsArrayAdapter(
						NotificationView.this,
						R.layout.notification_item_layout, result);

				ListView lv = (ListView) findViewById(R.id.notificationsList);
				lv.setAdapter(notificationsAdapter);
				lv.setTextFilterEnabled(true);

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						try {
							// Removing first discards the dialog cached from an earlier tap;
							// otherwise showDialog would reuse it and show the earlier message,
							// since onCreateDialog runs only when none is cached.
							removeDialog(SHOW_NOTIFICATION);
						} catch (Exception e) {

						}
						Bundle b = new Bundle();
						// The row's tag is the raw message set by
						// NotificationsArrayAdapter.getView.
						b.putString("text", (String) view.getTag());
						showDialog(SHOW_NOTIFICATION, b);

					}

				});
				boolean openLatest = false;
				if (openLatest) {
					Log.d(this, "latest True");

					View topChild = lv.getChildAt(0);
					if (topChild != null) {
						topChild.performClick();
						Log.d(this, "latest value clicked");
					} else {
						Log.d(this, "latest value null");
					}
				} else {
					Log.d(this, "latest false");
				}
			}

		}
	}

}
