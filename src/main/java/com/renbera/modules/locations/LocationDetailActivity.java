/*
 * Shows one location's details, read from a serialized LocationDetails extra, and hides each
 * section whose value is null or empty. The sections are name, phone, email, address, description
 * and hours. When the location has image URLs, one ImageView per URL is created up front and one
 * background task per URL downloads its bitmap. A shared counter of finished downloads sets up the
 * pager once every task has reported, so the pager adapter only reads a fully built
 * locationLogoList. The call, email and directions buttons build intents from the same details
 * object, and description and hours are wrapped in a small styled HTML page for their web views.
 */
package com.renbera.modules.locations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbera.general.A3BannerNotificationActivity;
import com.renbera.general.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class LocationDetailActivity extends A3BannerNotificationActivity {
	/**
	 * Intent extra key; the launching code must put a Serializable LocationDetails under it,
	 * because setupView reads from details right after the cast.
	 */
	public static final String LOCATION_DETAILS_OBJECT = "com.renbera.modules.locationdetailview.locationdetails";
	private LocationDetails details;
	private ArrayList<ImageView> locationLogoList;
	/**
	 * Count of finished image downloads; it is reset to 0 before the downloads start and compared
	 * with the image list size in imageLoaded.
	 */
	private int imagesRetrieved;
	private CirclePageIndicator pageIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_detail);

		// Must run before setupView, which reads every section from details.
		details = (LocationDetails) getIntent().getSerializableExtra(LOCATION_DETAILS_OBJECT);

		setupView();
	}

	
	/**
	 * The first chunk of this method sets up the proper header view, using the view pager and retrieving and
	 * attaching any images of the location, if there are any available.
	 * 
	 * If there aren't any images, hide the view pager.
	 * 
	 * Then it sets the visibility or invisibility of either the call or email buttons, where appropriate.
	 * 
	 * The description and hours will be hidden if not available.
	 */
	
	
	private void setupView() {
		// A null or empty image list hides the header pager, so no download tasks or adapter are
		// created.
		if (details.getImages() == null || details.getImages().size() == 0) {
			ViewPager logoArea = (ViewPager) findViewById(R.id.location_image_header);
			logoArea.setVisibility(View.GONE);
		} else {
			locationLogoList = new ArrayList<ImageView>();
			// Reset before any task starts, since each task's completion increments it.
			imagesRetrieved = 0;

			backgroundImageRetrieve();

		}
		
		Button callButton = (Button) findViewById(R.id.call_button);
		callButton.setBackgroundColor(getResources().getColor(R.color.white_background));
		// A missing or empty phone hides both the call button and the phone row.
		if (details.getPhone() == null || details.getPhone().equalsIgnoreCase("")) {
			callButton.setVisibility(View.GONE);
			LinearLayout phoneCell = (LinearLayout) findViewById(R.id.location_phone_cell);
			phoneCell.setVisibility(View.GONE);
		} else {
			TextView phoneText = (TextView) findViewById(R.id.location_phone_text);
			phoneText.setText(details.getPhone());
		}

		Button emailButton = (Button) findViewById(R.id.email_button);
		emailButton.setBackgroundColor(getResources().getColor(R.color.white_background));
		// Same rule as the phone: no email hides both the email button and the email row.
		if (details.getEmail() == null || details.getEmail().equalsIgnoreCase("")) {
			emailButton.setVisibility(View.GONE);
			LinearLayout emailCell = (LinearLayout) findViewById(R.id.location_email_cell);
			emailCell.setVisibility(View.GONE);
		} else {
			TextView emailText = (TextView) findViewById(R.id.location_email_text);
			emailText.setText(details.getEmail());
		}

		
		Button directionsButton = (Button) findViewById(R.id.directions_button);
		directionsButton.setBackgroundColor(getResources().getColor(R.color.white_background));
		
		LinearLayout locationDetailInfoArea = (LinearLayout) findViewById(R.id.location_details_area);
		locationDetailInfoArea.setBackgroundColor(getResources().getColor(R.color.white_background));
		
		TextView nameText = (TextView) findViewById(R.id.location_name_text);
		nameText.setText(details.getTitle());

		LinearLayout descriptionCell = (LinearLayout) findViewById(R.id.location_description_cell);
		WebView descriptionText = (WebView) findViewById(R.id.location_description_text);
		if (details.getLocationDescription() == null || details.getLocationDescription().equals("")) {
			descriptionCell.setVisibility(View.GONE);
		} else {			
			Html.escapeHtml(formatWebViewString(details.getLocationDescription()));
			// formatWebViewString wraps the text in a styled HTML body and turns newlines into
			// <br/>, so multi-line descriptions keep their breaks.
			descriptionText.loadData(formatWebViewString(details.getLocationDescription()), "text/html", "UTF-8");
			
			descriptionText.reload();
		}

		LinearLayout hoursCell = (LinearLayout) findViewById(R.id.location_hours_cell);
		WebView hoursText = (WebView) findViewById(R.id.location_hours_text);
		if (details.getLocationHours() == null || details.getLocationHours().equals("")) {
			hoursCell.setVisibility(View.GONE);
		} else {			
			hoursText.loadData(formatWebViewString(details.getLocationHours()), "text/html", "UTF-8");
			hoursText.reload();
		}

		LinearLayout addressCell = (LinearLayout) findViewById(R.id.location_address_cell);
		TextView address1 = (TextView) findViewById(R.id.location_address_1);
		TextView address2 = (TextView) findViewById(R.id.location_address_2);
		TextView address3 = (TextView) findViewById(R.id.location_address_3);
		address1.setText(details.getStreetAddress1());
		// Builds the city line, e.g. city Springfield, state IL and zip 62701 give "Springfield,
		// IL 62701".
		String combinedCityState = details.getCity() + ", " + details.getState() + " " + details.getZipCode();
		// Without a second street line, the city line moves up into address2, the third row is
		// hidden and the cell is resized to two rows, e.g. a 40 px row height gives an 80 px cell.
		if (details.getStreetAddress2() == null || details.getStreetAddress2().equals("")) {
			address3.setVisibility(View.GONE);
			address2.setText(combinedCityState);
			int rowHeight = address1.getLayoutParams().height;			
			int newHeight = rowHeight * 2;
			addressCell.setLayoutParams(new LinearLayout.LayoutParams(addressCell.getLayoutParams().width, newHeight));
		} else {
			address2.setText(details.getStreetAddress2());
			address3.setText(combinedCityState);
		}
		
		
	}
	
	
	/**
	 * Main private method to set up the logos and images portion of the Activity
	 */

	private void backgroundImageRetrieve() {
		// Each URL's ImageView is added to locationLogoList before its task starts, so list order
		// matches URL order even though downloads finish in any order.
		for (String imageUrl : details.getImages()) {
			ImageView imageView = new ImageView(context);
			locationLogoList.add(imageView);
			LocationLogoRetriever retriever = new LocationLogoRetriever(imageView, imageUrl);
			retriever.execute();
		}
	}

	/**
	 * Downloads one image URL off the main thread and hands the bitmap to its preassigned
	 * ImageView; the URL comes from the constructor, not from the execute parameters.
	 */
	private class LocationLogoRetriever extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;
		String imageUrl;

		public LocationLogoRetriever(ImageView forView, String imageUrl) {
			this.imageView = forView;
			this.imageUrl = imageUrl;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap retrievedImage = null;
			// Any failure (bad URL, network, decode) is printed and leaves the result null, so the
			// task still completes and still counts toward imagesRetrieved.
			try {
				URL url = new URL(imageUrl);
				InputStream in = url.openStream();
				retrievedImage = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return retrievedImage;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the main thread; a null bitmap just leaves the view empty, and imageLoaded
			// is still called so the completion count stays correct.
			imageView.setImageBitmap(result);
			imageLoaded();
		}

	}

	/**
	 * Called once per finished task on the main thread, so the increment needs no locking; with 3
	 * URLs the pager is built on the third call, whichever image finished last.
	 */
	private void imageLoaded() {
		imagesRetrieved++;
		if (imagesRetrieved == details.getImages().size()) {
			setupImagePager();
		}
	}

	/**
	 * Attaches the adapter and links the circle indicator to the pager; the page-change listener
	 * has empty callbacks and is set on both the pager and the indicator.
	 */
	private void setupImagePager() {
		ViewPager logoPager = (ViewPager) findViewById(R.id.location_image_header);
		logoPager.setAdapter(new LocationLogoPagerAdapter(this));
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}
		};
		logoPager.setOnClickListener(null);
		logoPager.setOnPageChangeListener(pageChangeListener);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.location_logo_page_indicator);
		pageIndicator.setViewPager(logoPager);
		pageIndicator.setOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Serves the ImageViews already created in locationLogoList by position instead of building
	 * new views, so the list must be fully populated before setAdapter.
	 */
	public class LocationLogoPagerAdapter extends PagerAdapter {

		Context context;

		public LocationLogoPagerAdapter(Context context) {
			this.context = context;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is sized to the full screen width and the container's layout height, and
			// FIT_XY stretches the image to fill it regardless of its aspect ratio.
			ImageView imageView = locationLogoList.get(position);
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int screenWidth = size.x;

			LinearLayout.LayoutParams imageViewSize = new LinearLayout.LayoutParams(screenWidth, container.getLayoutParams().height);
			imageView.setLayoutParams(imageViewSize);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			container.addView(imageView);

			return imageView;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view stays in locationLogoList, so instantiateItem can add it again.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// The page count comes from the URL list, which matches locationLogoList's size
			// because one view is added per URL.
			return details.getImages().size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
			// called, rather than keeping existing ones.
			return POSITION_NONE;
		}

	}
	
	/**
	 * All following methods have to do with the click listeners attached to the email address, phone number, and directions button
	 */

	public void onEmailClick(View view) {
		Intent mailIntent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type targets apps that handle email; the address goes in EXTRA_EMAIL
		// as a one-element array.
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { details.getEmail() });		
		startActivity(mailIntent);
	}

	public void onCallClick(View view) {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		callIntent.setData(Uri.parse("tel:" + details.getPhone()));		
		startActivity(callIntent);
	}
	
	public void onDirectionsClick(View view){
		Intent directionsIntent = new Intent(Intent.ACTION_VIEW);
		// Opens a map URL with the stored coordinates as the destination, e.g. latitude 40.7 and
		// longitude -74.0 give daddr=40.7,-74.0.
		directionsIntent.setData(Uri.parse("http://maps.google.com/maps?daddr=" + details.getAddressLatitude() + "," + details.getAddressLongitude()));
		startActivity(directionsIntent);
	}
	
	/**
	 * This method just makes sure that the strings from the webview in the description/hours display right.
	 */

	private String formatWebViewString(String stringToFormat) {
		// Only newlines are replaced; the rest of the text is inserted as is, so HTML in the input
		// renders as markup, e.g. "Mon 9-5\nTue 9-3" becomes two lines in the body.
		String formattedHtml = "<html><head/><body style=\"font-family:lato;font-size:14;color:#818181\">";
		formattedHtml += stringToFormat.replace("\n", "<br/>");
		formattedHtml += "</body></html>";
		return formattedHtml;
	}

}
