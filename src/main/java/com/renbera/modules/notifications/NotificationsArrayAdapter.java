/*
 * Renders each Notification as a list row, with its message converted from HTML and its delivery
 * time reformatted for the device's local zone. The raw message is also stored as the row's tag,
 * which NotificationView's click handler reads to open the full text.
 */
package com.renbera.modules.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renbera.api.Notification;
import com.renbera.general.AppSupport;
import com.renbera.general.Log;
import com.renbera.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class NotificationsArrayAdapter extends ArrayAdapter<Notification> {

	private ArrayList<Notification> items;
	private Context con;

	public NotificationsArrayAdapter(Context context, int textViewResourceId,
			ArrayList<Notification> items) {
		super(context, textViewResourceId, items);
		this.items = items;
		con = context;

	}

	/**
	 * Reads a UTC "yyyy-MM-dd HH:mm:ss" string (a 0-23 hour) and formats it as "M/dd/yy, h:mm aa"
	 * in the device's default time zone. If parsing fails, the current time is shown instead.
	 */
	private String formatTime(String time) {
		// Parsing in UTC and then formatting in the default zone shifts the clock, e.g. an input
		// at 18:30:00 shows as 1:30 PM on a device set to UTC-5.
		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(dateFormatter.parse(time));
		} catch (ParseException e) {
			Log.d("FWAA", "Time Parse Error");
			e.printStackTrace();
		}

		SimpleDateFormat dateFormatter1 = new SimpleDateFormat(
				"M/dd/yy, h:mm aa");
		return dateFormatter1.format(cal.getTime());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as is; only a null convertView inflates a new one, and both
		// texts and the tag are overwritten below.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) con
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.notification_item_layout, null);
		}
		if (items != null) {
			Notification notif = items.get(position);
			if (notif != null) {
				TextView notificationText = (TextView) v
						.findViewById(R.id.notification_item_text);
				TextView timeText = (TextView) v
						.findViewById(R.id.notification_item_time);
				notificationText.setText(AppSupport.parseHTMLToString(notif
						.getMessage()));
				timeText.setText(formatTime(notif.getDelivered()));
				// The tag holds the unconverted message, so the dialog does its own HTML
				// conversion.
				v.setTag(notif.getMessage());
			}
		}
		return v;
	}

}
