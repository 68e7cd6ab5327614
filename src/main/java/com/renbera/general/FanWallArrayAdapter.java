/*
 * Binds wall posts into list rows, filling in the poster's name, the post text parsed from HTML, a
 * formatted UTC timestamp and an avatar drawn through the shared ImageLoader. When
 * InternetCheckClass.checkWIFI reports true, the row also shows a scaled thumbnail decoded from
 * the post's first image, and any "full_post" link is stored as the row view's tag; otherwise the
 * thumbnail is hidden and the tag cleared. Two private helpers scan the post's Url items by title.
 * Background helpers fetch Facebook profile pictures on a thread or an AsyncTask and push the
 * bitmaps onto image views.
 */
package com.renbera.general;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.api.ImageThumb;
import com.renbera.api.Url;
import com.renbera.api.WallPost;
import com.nostra13.universalimageloader.core.ImageLoader;

import hu.javaforum.commons.InternetCheckClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class FanWallArrayAdapter extends ArrayAdapter<WallPost> 
{
	ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(20);

	/**
	 * Lets the inner thread class call notifyDataSetChanged on this adapter from its posted
	 * Runnable.
	 */
	private FanWallArrayAdapter adapter = this;

	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Used both to get the layout inflater and to decode thumbnail images; the activity below is
	 * what the wifi check receives.
	 */
	private Context con;
	Activity activity;

	public FanWallArrayAdapter (Activity act, Context context, int textViewResourceId, ArrayList<WallPost> items) 
	{
		super(context, textViewResourceId, items);

		this.con = context;
		this.activity = act;
	}

	/**
	 * Returns true as soon as any Url item's title is exactly "picture"; contentEquals compares
	 * the full content, so case and spacing must match, and a null Urls object gives false.
	 */
	private boolean doesWallPostHaveAPicture(WallPost wp){
		if(wp.getUrls() == null){
			return false;
		}
		for(Url u : wp.getUrls().getItem()){
			if(u.getUrlTitle().contentEquals("picture")){
				return true;
			}
		}
		return false;
	}

	/**
	 * Same scan as above but for the title "full_post"; a null Urls object or an empty item list
	 * gives false.
	 */
	private boolean doesWallPostHaveWebURL (WallPost wp){
		if(wp.getUrls() != null) {
			if(wp.getUrls().getItem().isEmpty()){
				return false;
			}
			for(Url u : wp.getUrls().getItem()){
				if(u.getUrlTitle().contentEquals("full_post")){
					return true;
				}
			}
		}
		else{
			return false;
		}
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Recycled rows keep the tag and thumbnail visibility from their last post, which is why
		// every branch below sets both again.
		View v = convertView;
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.fanwall_list_item, null);
		}

		if (getItem(0) != null){
			
			//Get whole wall post information from array list
			WallPost wp = getItem(position);

			//If there is data assume it is wall post information
			if ( wp != null){
				
				ImageView profilePic = (ImageView) v.findViewById(R.id.fanwall_list_item_profile_pic);
				//Set and get the fb profile pic bitmap and set it to the view

				String fbAvatarUrl = "";
				
				// With wifi the avatar URI is built from the Facebook id; without it the bare id
				// is handed to the loader as the URI, while the message text is set the same way
				// in both branches.
				if(InternetCheckClass.checkWIFI(activity)){
					fbAvatarUrl = "http://graph.facebook.com/"+wp.getFbId()+"/picture?=normal";

					TextView msgSpace = (TextView) v.findViewById(R.id.fanwall_list_item_message_text);
					msgSpace.setText(AppSupport.parseHTMLToString(wp.getPostBody()));
				}
				else{
					fbAvatarUrl = wp.getFbId();

					TextView msgSpace = (TextView) v.findViewById(R.id.fanwall_list_item_message_text);
					msgSpace.setText(AppSupport.parseHTMLToString(wp.getPostBody()));
				}

				profilePic.setTag(fbAvatarUrl);
				
				imageLoader.displayImage(fbAvatarUrl, profilePic);

				TextView nameSpace = (TextView) v.findViewById(R.id.fanwall_list_item_name);
				nameSpace.setText(wp.getFname() + " " + wp.getLname());

				TextView timeSpace = (TextView) v.findViewById(R.id.fanwall_list_item_message_time);
				timeSpace.setText(formatTime(wp.getPostTimestamp()));

				// The connection check runs a second time here, so thumbnail and link handling
				// follow its answer at this moment.
				if (InternetCheckClass.checkWIFI(activity)){

					if (doesWallPostHaveAPicture(wp)){
						ImageView iv = (ImageView) v.findViewById(R.id.fanwall_list_item_image_thumb_space);
						iv.setVisibility(View.VISIBLE);
						//Get the first image in the list of thumbs
						ImageThumb tb = wp.getImages().getItem().get(0);
						// Scales the decoded thumbnail to a square whose sides are
						// convertDpToPx(100) pixels, with filtering turned on by the final true.
						iv.setImageBitmap(Bitmap.createScaledBitmap(AppSupport.decodeFanwallImage(tb.getImgThumbData(), con), AppSupport.convertDpToPx(100, getContext()), AppSupport.convertDpToPx(100, getContext()), true));
					}
					else {
						ImageView iv = (ImageView) v.findViewById(R.id.fanwall_list_item_image_thumb_space);
						iv.setVisibility(View.GONE);
					}

					//Check if there is an external url to pass to the web view
					if(doesWallPostHaveWebURL(wp)){
						// The loop does not break, so when several "full_post" items exist the
						// last one becomes the row's tag.
						for(Url u : wp.getUrls().getItem()){
							if(u.getUrlTitle().contentEquals("full_post")){
								v.setTag(u.getUrlLink());
							}
						}
					}
					else {
						v.setTag(null);
					}
				}

				else {
					ImageView iv = (ImageView) v.findViewById(R.id.fanwall_list_item_image_thumb_space);
					iv.setVisibility(View.GONE);
					v.setTag(null);
				}
			}
		}

		return v;
	}


	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" as UTC, then formats it in the device's default zone, so
	 * 14:05:00 UTC shows as 2:05 PM on a UTC device. If parsing fails, the calendar keeps the
	 * current time and the row shows now.
	 */
	private String formatTime(String timestamp){

		//Set date formatter to parse times as UTC
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		//Create calendar object to pass to a dateformat to get the correct time
		Calendar cal = Calendar.getInstance();

		//Load timestamp value into calendar object
		try {
			cal.setTime(dateFormatter.parse(timestamp));
		} catch (ParseException e) {
			Log.d("FWAA", "Time Parse Error");
			e.printStackTrace();
		} 		

		//Get formatted time to pass to the list
		dateFormatter = new SimpleDateFormat("MMM d ''yy, h:mm aa");

		return dateFormatter.format(cal.getTime());
	}

	/**
	 * Breaks text at character offsets 34 and 67: a 40-character text becomes lines of 34 and 6,
	 * an 80-character text becomes 34, 33 and 13, and anything of 34 or fewer is returned
	 * unchanged.
	 */
	private String splitIntoThreeLines(String text){
		int charCount = text.length();

		if(charCount > 34){
			if(charCount <= 67){
				text = text.substring(0, 34) + "\n" + text.substring(34, text.length());
			}
			else{
				text = text.substring(0, 34) 
						+ "\n" + text.substring(34, 67)
						+ "\n" + text.substring(67, text.length());
			}	
		}

		return text;
	}

	
	/**
	 * Reads the whole response as UTF-8 text, treats that text as Base64, and decodes the
	 * resulting bytes into a bitmap.
	 */
	private Bitmap downloadImage(String imgURL){
		
		Log.d("wall", "Downloading: "+imgURL);

		URL urlToImg;
		Bitmap imgToReturn = null;
		
		InputStream is = null;

		
		byte [] data;
		
		try {
			urlToImg = new URL (imgURL);
			
			is =  urlToImg.openConnection().getInputStream();
			
			if (is != null) { 
		        Writer writer = new StringWriter();
		 
		        char[] buffer = new char[1024];
		        Reader reader = new BufferedReader(
		                new InputStreamReader(is, "UTF-8"));

		        int n;
		        
		        // Copies the stream in chunks of up to 1024 characters until read returns -1 at
		        // the end of the stream.
		        while ((n = reader.read(buffer)) != -1) {
		            writer.write(buffer, 0, n);
		        }
		 
		        //Save image to var
		        String s = writer.toString();
		        Log.d("wall", s);
		        
		        if(s != null){
		        	//convert to byte array
		        	data = Base64.decode(s, Base64.DEFAULT);
		        	//Convert byte array to bitmap image
		        	imgToReturn = BitmapFactory.decodeByteArray(data, 0, data.length);
		        }
		        
		    } 
		}
		catch (MalformedURLException e) {
			Log.d("wall", "error 1");
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("wall", "error 2");
			e.printStackTrace();
		}
		finally {
			// Closes the stream whether reading succeeded or threw.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
		}
		
		Log.d("wall", imgToReturn.toString());
		
		return imgToReturn;

	}
	
	/**
	 * Downloads one profile picture on its own thread and then hands the bitmap to the UI thread,
	 * because views may only be changed there.
	 */
	private class FacebookProfilePicThread extends Thread  
	{
		Bitmap fbAvatarBitmap;
		ImageView ivToSet;
		String facebookID;

		public FacebookProfilePicThread (ImageView iv, String fbID){
			this.ivToSet = iv;
			this.facebookID= fbID;
		}

		public void run() {
			fbAvatarBitmap = null; 
			URL fbAvatarUrl;
			try {
				fbAvatarUrl = new URL("http://graph.facebook.com/"+ facebookID + "/picture");
				fbAvatarBitmap = BitmapFactory.decodeStream(fbAvatarUrl.openConnection().getInputStream());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// post queues the Runnable on the view's UI thread; a failed download leaves the
			// bitmap null, so the image is cleared.
			ivToSet.post(new Runnable() {
				public void run() {
					ivToSet.setImageBitmap(fbAvatarBitmap);
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * doInBackground runs off the main thread and onPostExecute runs on the UI thread, which is
	 * where the bitmap is set on the view.
	 */
	private class avatarDownloader extends AsyncTask<Object, Void, Bitmap>
	{
		ImageView iv;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Bitmap doInBackground(Object... params) {
			/*
			 * Parameter 0 is the imageview passed in
			 * Parameter 1 is the Facebook user ID
			 */

			iv = (ImageView) params[0];
			// Callers must pass the ImageView first and the id String second; any other types make
			// these casts throw ClassCastException.
			String ID = (String) params[1];
			URL fbAvatarUrl;
			Bitmap fbAvatarBitmap = null;

			try {
				fbAvatarUrl = new URL("http://graph.facebook.com/"+ ID + "/picture");
				fbAvatarBitmap = BitmapFactory.decodeStream(fbAvatarUrl.openConnection().getInputStream());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A failed download returns null, which clears the view's image in onPostExecute.
			return fbAvatarBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			iv.setImageBitmap(result);
		}
	}
}
