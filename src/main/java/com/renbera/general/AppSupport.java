/*
 * Gathers helpers the module screens share: dialogs, dp and HTML conversion, base64 image decoding
 * and calls to the app's SOAP API. Both network paths, setBanner and getNotifications, go through
 * soapCall. soapCall builds each request from the ConfigurationInfo held by the
 * ConfigurationManager singleton, whose request fragments configureLoginInfo stores, as Main does
 * at launch. decodeBase64 is the one decoder behind drawableFromBitMap, decodeFanwallImage and the
 * banner.
 */
package com.renbera.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.ImageView;

import com.renbera.api.Detail;
import com.renbera.api.ImageSingle;
import com.renbera.api.Notifications;
import com.renbera.configuration.ConfigurationInfo;
import com.renbera.configuration.ConfigurationManager;

import hu.javaforum.android.androidsoap.HttpTransport;
import hu.javaforum.android.androidsoap.Transport;
import hu.javaforum.android.androidsoap.soap.Envelope;
import hu.javaforum.android.androidsoap.soap.impl.SimpleBody;
import hu.javaforum.android.androidsoap.soap.impl.SimpleEnvelope;
import hu.javaforum.android.androidsoap.soap.impl.SimpleHeader;

import java.util.HashMap;
import java.util.List;

/**
 * Helpers shared by the screens: SOAP calls to the app's API, image decoding, dialogs.
 */
public class AppSupport {

	public static HashMap<String, Object> generateHashMap() {
		return new HashMap<String, Object>();
	}

	public static String getFBAppID(Context con) {
		return con.getString(R.string.FBAppId);
	}

	public static int convertDpToPx(int dp, Context con) {
		// applyDimension scales by the display density and Math.round gives the nearest whole
		// pixel: 10 dp at density 1.5 is 15 px, while 3 dp is 4.5 and rounds up to 5.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, con.getResources().getDisplayMetrics()));
	}

	public static Drawable drawableFromBitMap(String base64, Resources res) {
		// Passing the resources lets the drawable take the display's density.
		return new BitmapDrawable(res, decodeBase64(base64));
	}

	public static Bitmap decodeFanwallImage(String base64, Context con) {
		return decodeBase64(base64);
	}

	private static Bitmap decodeBase64(String base64) {
		// Base64.DEFAULT tolerates line breaks in the text. Text that is not base64 makes decode
		// throw IllegalArgumentException, and bytes that are not an image make decodeByteArray
		// return null.
		byte[] data = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static String parseHTMLToString(String html) {
		// fromHtml drops the tags and resolves entities, so "<b>A&amp;B</b>" becomes "A&B".
		return Html.fromHtml(html).toString();
	}

	public static void openBrowser(String url, Activity act) {
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * The first value of the first detail of that type, or "Empty" when there is none.
	 */
	public static String getDetailTypeValue(List<Detail> details, String type) {
		// Details are scanned in list order, and the first one of the matching type whose values
		// hold at least one item wins. A match with null or empty values is skipped, so a later
		// detail of the same type can still answer. The type must not be null, since equals is
		// called on it.
		for (Detail d : details) {
			if (type.equals(d.getDetailType()) && d.getDetailValues() != null && !d.getDetailValues().getItem().isEmpty()) {
				return d.getDetailValues().getItem().get(0);
			}
		}
		// When nothing matches or the list is empty, callers get the literal "Empty", never null.
		return "Empty";
	}

	/**
	 * Fetches the module's banner (its module_banner_id) off the main thread and shows it. A
	 * module without a banner id leaves the view as it is.
	 */
	public static void setBanner(String moduleId, final ImageView iv, final Activity act) {
		// The module must be in the stored module list; an unknown id returns here and leaves the
		// view untouched.
		MyModule module = ConfigurationManager.getInstance(act).getSingleModule(moduleId);
		if (module == null || module.getModuleBannerId() == null) {
			return;
		}
		final String record = "<record>" + module.getModuleBannerId() + "</record>";
		// doInBackground runs on a worker thread and onPostExecute on the main thread. This keeps
		// the blocking SOAP call off the UI, and the ImageView is only touched from the main
		// thread.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					ImageSingle image = soapCall(act, "urn:image", "urn:amp#image_single", record, ImageSingle.class);
					return decodeBase64(image.getImage().getImgData());
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap banner) {
				if (banner != null) {
					iv.setImageBitmap(banner);
				}
			}
		}.execute();
	}

	/**
	 * Blocking network call: the app's notifications, from the SOAP API.
	 */
	public static Notifications getNotifications(Context con) throws Exception {
		// An empty fragment string sends only the common prefix of app, key, device, start and
		// limit.
		return soapCall(con, "urn:notifications", "urn:amp#notifications", "", Notifications.class);
	}

	/**
	 * Built and sent as ConfigurationManager.getHome does: the app, key and device fragments, then
	 * start and limit (empty: all), then the call's own fragments.
	 */
	private static <T> T soapCall(Context con, String operation, String action, String fragments, Class<T> type) throws Exception {
		ConfigurationInfo info = ConfigurationManager.getInstance(con).getConfigurationInfo();
		Envelope env = new SimpleEnvelope(info.getEnvURL());
		env.setHeader(new SimpleHeader());
		HashMap<String, Object> request = generateHashMap();
		// The body is one string joined in a fixed order. For a banner with id 7 and an app
		// fragment like <app>12</app>, it reads <app>12</app>, then the key and device fragments,
		// then <start></start><limit></limit><record>7</record>.
		request.put("request", info.getAppID() + info.getAppKey() + info.getDevNum() + "<start></start><limit></limit>" + fragments);
		env.setBody(new SimpleBody(operation, request));

		HashMap<String, String> headers = new HashMap<String, String>();
		// The action travels in the Soapaction HTTP header, apart from the operation named in the
		// body.
		headers.put("Soapaction", action);
		Transport trans = new HttpTransport(info.getHttpTransURL());
		// The response is mapped onto the requested class, and any exception here propagates to
		// the caller.
		return trans.call(env, type, headers);
	}

	/**
	 * The dialog is only built, so the caller has to show it; with the null listener, Ok just
	 * closes it.
	 */
	public static AlertDialog generateInternetErrorDialog(Activity act) {
		return new AlertDialog.Builder(act)
				.setTitle("Connection Error")
				.setMessage("The content could not be loaded. Please check your internet connection and try again.")
				.setPositiveButton("Ok", null)
				.create();
	}

	public static AlertDialog generateEmptyDataDialog(Activity act) {
		return new AlertDialog.Builder(act)
				.setTitle("Nothing Here")
				.setMessage("There is no content to show yet.")
				.setPositiveButton("Ok", null)
				.create();
	}
}
