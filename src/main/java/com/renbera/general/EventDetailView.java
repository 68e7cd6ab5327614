/*
 * Shows one event handed over in the launching intent, fills the name, time, address, image and
 * summary views from it, and reveals action buttons only for data the event actually carries.
 * onCreate converts the event into the shared `event` field and builds the UI. It then creates the
 * Facebook client, restores any saved session and registers one listener that saves or clears that
 * session. The share button authorizes with Facebook. On success the user is asked whether to
 * post, and a background task writes a caption built by decodeFBTime. Button click handlers
 * re-scan the event's contacts or URLs by their type or title at click time rather than caching
 * what the `does...` checks found.
 */
package com.renbera.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbera.api.Contact;
import com.renbera.api.Detail;
import com.renbera.api.Event;
import com.renbera.api.Url;
import com.ecs.android.facebook.Sample.SessionEvents;
import com.ecs.android.facebook.Sample.SessionStore;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class EventDetailView extends A3BannerNotificationActivity {
	/**
	 * Set once in onCreate and read by every setup method, predicate and click handler.
	 */
	Event event;
	/**
	 * One instance is registered for both auth and logout events, so it both saves and clears the
	 * stored session.
	 */
	private SessionListener mSessionListener = new SessionListener();
	private final int CHOOSE_DINNER_TIME = 1;
	/**
	 * Request id passed to showDialog in showMenuURL and matched in onCreateDialog.
	 */
	private final int SHOW_NEED_PDF_VIEWER = 54547;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The launching intent must carry a ParcelableEvent under this key. It is converted once
	    // here, before any UI setup reads `event`.
	    event = ((ParcelableEvent)getIntent().getExtras().get("com.AiReal.Android.EventExtra")).convertToEvent();
	    setContentView(R.layout.event_detail_layout_new);
	    // Runs before `con` and `facebook` are assigned. That is fine because the listeners it
	    // installs only read those fields when clicked.
	    this.generateEventUi();
	    this.con = this;
	    facebook = new Facebook(AppSupport.getFBAppID(this));
        // Reloads a previously saved session into the new client, so a user who already authorized
        // may already have a valid session.
        SessionStore.restore(facebook, con);
        SessionEvents.addAuthListener(mSessionListener);
        SessionEvents.addLogoutListener(mSessionListener);
	}
	
	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

        @Override
        public void onAuthSucceed() {
            SessionStore.save(facebook, con);
        }
        
        @Override
        public void onAuthFail(String error) {
        	Log.d("fanwall","FB Auth Error: " + error);
        }
        
        @Override
        public void onLogoutBegin() {       
        }
        
        @Override
        public void onLogoutFinish() {
            SessionStore.clear(con); 
        }
        
    }
	
	/**
	 * Builds a background-less image button that wraps its content, caps its height at 100dp, and
	 * keeps the image's aspect ratio by adjusting bounds and aligning the image to the end.
	 */
	private ImageButton generateButton(Drawable d){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageButton btn = new ImageButton(this);
        btn.setLayoutParams(lp);
        btn.setMaxHeight(AppSupport.convertDpToPx(100, this));
        btn.setBackgroundDrawable(null);
        btn.setScaleType(ImageView.ScaleType.FIT_END);
        btn.setImageDrawable(d);
        btn.setAdjustViewBounds(true);
        return btn;
    }
	
	private void generateEventUi() {
		this.setBanner();
		this.setUpNameSpace();

        this.setDateAndTime();
        this.setUpAddress();
        this.setUpEventImage();
        this.setUpEventSummary();
        this.setupEventDetailButtons();
    }

    private void setDateAndTime() {
        TextView tv = (TextView)findViewById(R.id.event_detail_time_date);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Apps flagged with this preference hide the start time. INVISIBLE keeps the view's space
        // in the layout, unlike GONE.
        if(settings.getBoolean("isRestApp", false)) {
        	tv.setVisibility(View.INVISIBLE);
        } else {
	        tv.setTextColor(Color.GRAY);
	        tv.setText(decodeTime(event.getEventStart()));
        }
	}
	
	/**
	 * Turns a UTC "yyyy-MM-dd HH:mm:ss" string into a short "M/D, h:mm am|pm" label.
	 */
	private String decodeTime(String timeString){
        Calendar cal = null;
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The input is read as UTC, but the Calendar uses the device's default zone, so the
            // fields below come out in local time.
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The Calendar is created before parsing. If parsing throws ParseException, it keeps
            // the current time and that is what gets displayed.
            cal = Calendar.getInstance();
            cal.setTime(dateFormatter.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, so one is added for display.
        int month = (cal.get(Calendar.MONTH)+1);
        String month_string = Integer.toString(month);
        int day_in_month = cal.get(Calendar.DATE);
          int hour = cal.get(Calendar.HOUR_OF_DAY);
          Log.d("EEA", hour+"");
          String amOrPm = "am";
           // Converts to 12-hour form: hour 18 becomes 6 pm, 12 becomes 0 and is then shown as 12
           // pm, and 0 stays 0 and is shown as 12 am.
           if(hour >= 12){
              hour -= 12;
              amOrPm = "pm";
          }
          if(hour == 0){
              hour = 12;
          }
          int min = cal.get(Calendar.MINUTE);
         
          String minutes = Integer.toString(min);
          // Pads single-digit minutes, so minute 5 prints as "05".
          if (min < 10) {
        	  minutes = "0" + min;
          }
         
          return month_string + "/" + day_in_month + ", " + hour + ":" + minutes + " "+ amOrPm;
	}

    private void setUpEventImage() {
        ImageView iv = (ImageView)findViewById(R.id.event_detail_image_space);
        // Leaves the layout's default image when the event has no image or the layout has no image
        // view.
        if(iv != null && this.event.getEventImage() != null) {
            iv.setImageDrawable(AppSupport.drawableFromBitMap(this.event.getEventImage().getImgData(), this.getResources()));
        }
    }

    private void setUpAddress() {
        TextView tv = (TextView)findViewById(R.id.event_detail_address);
        tv.setTextColor(Color.GRAY);
        // Prefers the location value and falls back to the location string only when it is null.
        if(this.event.getEventLocation() != null){
            tv.setText(this.event.getEventLocation());
        } else {
        	tv.setText(event.getEventLocationString());
        }
    }

    private void setUpEventSummary() {
        TextView tv = (TextView)findViewById(R.id.event_detail_event_detail);
        //for each one of the details check and add them
        
        if(this.doesEventHaveSummary()) {
            // The loop does not break, so when several summary details exist the last one wins.
            // Only the first value of that detail is shown, with HTML converted to text.
            for(Detail d : event.getEventDetails().getItem()) {
                if(d.getDetailType().contentEquals("summary")) {
                    tv.setText(AppSupport.parseHTMLToString(d.getDetailValues().getItem().get(0)));
                }
            }
        tv.setTextColor(Color.WHITE);
        } else {
        	// Without a summary the whole scroll container is removed from the layout rather than
        	// left empty.
        	ScrollView sv = (ScrollView)findViewById(R.id.event_detail_summary_scrollview);
        	sv.setVisibility(View.GONE);
        }
    }

    private boolean doesEventHaveSummary() {
        for(Detail d : event.getEventDetails().getItem()) {
        	if(d.getDetailType().contentEquals("summary")) {
        		return true;
        	}
        }
        return false;
    }

    private void setBanner(){
		ImageView iv = (ImageView)findViewById(R.id.event_detail_banner);
        // The module id comes from the same intent extras. Without it the banner view keeps its
        // layout default.
        String id = this.getIntent().getExtras().getString(BaseModule.MODULE_ID_KEY);
		if(id != null) {
			AppSupport.setBanner(id, iv, this);
		}
	}
	

	private void setUpNameSpace() {
		TextView tv = (TextView)findViewById(R.id.event_detail_name_space);
		if(this.event.getEventName() != null){
			tv.setText(AppSupport.parseHTMLToString(event.getEventName()));
        }
	}
	
	private Context requestActivityContext(){
		return this;
	}
	
			/**
			 * The activity itself, assigned in onCreate. It is used as the dialog owner and as the
			 * context Facebook authorizes against.
			 */
			Activity con;
			/**
			 * Created in onCreate from the app's Facebook id, then shared by the share button and
			 * PostHandlerTask.
			 */
			Facebook facebook;
		
			/**
			 * The buttons already exist in the layout, hidden. Each is made visible and given a
			 * listener only when its predicate passes and the button container is present. The
			 * share button is always wired.
			 */
			private void setupEventDetailButtons() {
		    	LinearLayout detailButtonSpace = (LinearLayout)findViewById(R.id.event_detail_button_space);
                ImageButton shareBtn = (ImageButton)findViewById(R.id.event_detail_share_button);
                shareBtn.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         facebook.authorize(con, new LoginDialogListener());
                     }
                     
                 });  
		    	if(this.doesEventHaveNumberToCall() && detailButtonSpace != null) {
		    		ImageButton call = (ImageButton)findViewById(R.id.event_detail_call_button);
			        call.setVisibility(View.VISIBLE);
			        call.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	// Starts a dial intent for every phone contact in turn, so an event
	                    	// with two phone contacts launches the dialer twice.
	                    	for(Contact cd : event.getEventContacts().getItem()) {
	                			if(cd.getContactType().contentEquals("phone")) {
	                				String numberToCall = cd.getContactValue();
	                				Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numberToCall));
	    					    	startActivity(i);
	                			}
	                		}
	                     }   
                    });
		    	} 
		    	if(this.doesEventHaveAWebsite() && detailButtonSpace != null) {
		    		ImageButton web = (ImageButton)findViewById(R.id.event_detail_website_button);
			        web.setVisibility(View.VISIBLE);
			        web.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	for(Url u : event.getEventUrls().getItem()) {
	        					if(u.getUrlTitle().contentEquals("website")) {
	        						String url = u.getUrlLink();
	    				            AppSupport.openBrowser(url, EventDetailView.this);
	        					}
	        				}
	                     }
                    });
		    	}
		    	if(this.doesEventHaveAddress() && detailButtonSpace != null) {
		    		ImageButton maps = (ImageButton)findViewById(R.id.event_detail_map_button);
			        maps.setVisibility(View.VISIBLE);
			        maps.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	 try{
	                    		String address = event.getEventLocation();
	                 	    	// The "geo:0,0?q=" form asks the map app to search for the encoded
	                 	    	// address text instead of fixed coordinates.
	                 	    	Intent i = new Intent(Intent.ACTION_VIEW, 
	                 	    	         Uri.parse("geo:0,0?q=" + Uri.encode(address)));
	                 	    	startActivity(i);
	                    	} catch(Exception e){
	                    		 Toast.makeText(v.getContext(), "Please install a map application", Toast.LENGTH_LONG).show();
	                    	}
	                     }
                    });
		    	}
		    	if(this.doesEventHaveTickets() && detailButtonSpace != null) {
		    		ImageButton tickets = (ImageButton)findViewById(R.id.event_detail_ticket_button);
			        tickets.setVisibility(View.VISIBLE);
			        tickets.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	for(Url u : event.getEventUrls().getItem()) {
	        					if(u.getUrlTitle().contentEquals("tickets")) {
	        						String url = u.getUrlLink();
	    				            AppSupport.openBrowser(url, EventDetailView.this);
	        					}
	        				}
	                     }
                    });
		    	}
		    	if(this.doesEventHaveMenus() && detailButtonSpace != null) {
		    		ImageButton menus = (ImageButton)findViewById(R.id.event_detail_menu_button);
			        menus.setVisibility(View.VISIBLE);
			        menus.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	 // The URLs are collected here without the non-empty-link test that
	                    	 // doesEventHaveMenus applies.
	                    	 ArrayList<Url> urls = new ArrayList<Url>();
	                    	for(Url u : event.getEventUrls().getItem()) {
	        					if(u.getUrlTitle().contentEquals("menu-lunch") || u.getUrlTitle().contentEquals("menu-dinner")) {
	        						urls.add(u);
	        					}
	        				}
	                    	// A single menu opens directly. Otherwise the user picks Dinner
	                    	// (positive button) or Lunch (negative button), and each choice opens
	                    	// every URL with the matching title.
	                    	if(urls.size() == 1){
	                    		EventDetailView.this.showMenuURL(urls.get(0).getUrlLink());
	                    	} else {
	                    		AlertDialog.Builder builder = new AlertDialog.Builder(con);
	        	    		    builder.setTitle("Menus");
	        	    		    builder.setPositiveButton("Dinner", new DialogInterface.OnClickListener(){

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										for(Url u : urls) {
											if(u.getUrlTitle().contentEquals("menu-dinner")){
												EventDetailView.this.showMenuURL(u.getUrlLink());
											}
										}
									}
	        	    		    });
	        	    		    
	        	    		    builder.setNegativeButton("Lunch", new DialogInterface.OnClickListener(){

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											for(Url u : urls) {
						        					if(u.getUrlTitle().contentEquals("menu-lunch")){
						        						EventDetailView.this.showMenuURL(u.getUrlLink());
						        					}
						        				}
										}
		        	    		    	
										});
	        	    		    
	        	    		    Dialog dialog = builder.create();
	        	    		    dialog.setOwnerActivity(con);
	        	    		    dialog.show();
	                    	}
	                     }
                    });
		    	}
		    	if(this.doesEventHaveReservations() && detailButtonSpace != null) {
		    		ImageButton reservations = (ImageButton)findViewById(R.id.event_detail_reservation_button);
			        reservations.setVisibility(View.VISIBLE);
			        reservations.setOnClickListener(new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	ArrayList<Url> urls = new ArrayList<Url>();
	                    	for(Url u : event.getEventUrls().getItem()) {
	        					if(u.getUrlTitle().contentEquals("reservation-lunch") || u.getUrlTitle().contentEquals("reservation-dinner")){
	        						urls.add(u);
	        					}
	        				}
	                    	// A single reservation URL opens straight in the browser without a
	                    	// dialog.
	                    	if(urls.size() == 1){
	                    		AppSupport.openBrowser(urls.get(0).getUrlLink(), EventDetailView.this);
	                    	} else {
	                    		AlertDialog.Builder builder = new AlertDialog.Builder(con);
	        	    		    builder.setTitle("Reservations");
	        	    		    // Only entries with a non-empty link get a button. A second entry
	        	    		    // with the same title just replaces the earlier button, since the
	        	    		    // builder holds one positive and one negative button.
	        	    		    for(Url u : urls) {
	        	    		    	if(u.getUrlTitle().contentEquals("reservation-dinner") && u.getUrlLink().length() > 0) {
	        	    		    		builder.setPositiveButton("Dinner", new DialogInterface.OnClickListener(){
	
	        											@Override
	        											public void onClick(DialogInterface dialog,
	        													int which) {
	        												for(Url u : urls) {
	        													if(u.getUrlTitle().contentEquals("reservation-dinner")){
	        														EventDetailView.this.showURL(u.getUrlLink());
	        													}
	        												}
	        											}
	        			        	    		    });
	        	    		    	} else if(u.getUrlTitle().contentEquals("reservation-lunch") && u.getUrlLink().length() > 0){
	        	    		    		builder.setNegativeButton("Lunch", new DialogInterface.OnClickListener(){
	
	        												@Override
	        												public void onClick(DialogInterface dialog,
	        														int which) {
	        													for(Url u : urls) {
	        						        					if(u.getUrlTitle().contentEquals("reservation-lunch")){
	        						        						EventDetailView.this.showURL(u.getUrlLink());
	        						        					}
	        						        				}
	        												}
	        				        	    		    	
	        												});
	        						    	} 
	        	    		    }
	        	    		    
	        	    		    Dialog dialog = builder.create();
	        	    		    dialog.setOwnerActivity(con);
	        	    		    dialog.show();
	                    	}
	                     }
                    });
		    	}
		    }
	
	/**
	 * Checks whether any installed activity can view PDFs before opening a menu URL.
	 */
	private void showMenuURL(String url) {
		Intent test = new Intent(Intent.ACTION_VIEW);
    	// Only the MIME type is set on this probe intent. It asks whether any PDF viewer exists,
    	// independent of the menu URL.
    	test.setType("application/pdf");
    	List<ResolveInfo> list = getPackageManager().queryIntentActivities(test, PackageManager.MATCH_DEFAULT_ONLY);
    	if(list.isEmpty()){
    		// Shows the managed dialog built in onCreateDialog. With no PDF viewer installed the
    		// menu URL is never opened.
    		showDialog(SHOW_NEED_PDF_VIEWER, null);
    	} else {
	    	// The real intent carries only the URL, so which app handles it depends on the URL's
	    	// scheme.
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setData(Uri.parse(url));
	        startActivity(intent);
    	}
	}
	
	private void showURL(String url) {
		Log.d("eda", "loading: " + url);
    	AppSupport.openBrowser(url, this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
	    Dialog dialog;
	    switch(id) {
	    case SHOW_NEED_PDF_VIEWER:
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Require PDF View");
	    	builder.setMessage("In order to view menus, a PDF viewer is required."
	    			+ " Please download one from the Marketplace or download Adobe's Reader.");
	    	builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                }
    	    });
	    	builder.setNegativeButton("Get Adobe Reader", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	Intent intent = new Intent(Intent.ACTION_VIEW);
    	            // Opens the store listing for a PDF reader package via the market URI scheme.
    	            intent.setData(Uri.parse("market://details?id=com.adobe.reader"));
    	            startActivity(intent);
	                dialog.dismiss();
                }
    	    });
	    	dialog = builder.create();
	       break;
	    default:
	       dialog = null;
	       break;
	    }
	    return dialog;
	 }
	
	/**
	 * Runs the Facebook post on AsyncTask's worker thread, keeping the network request off the UI
	 * thread.
	 */
	private void postMessage() {
		new PostHandlerTask().execute();
	}

	/**
	 * Same parsing as decodeTime, including falling back to the current time on ParseException,
	 * but formats as "Month D, 'YY at h:mm am|pm".
	 */
	private String decodeFBTime(String timeString){
        Calendar cal = null;
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal = Calendar.getInstance();
            cal.setTime(dateFormatter.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        String month = months[cal.get(Calendar.MONTH)];
        int date = cal.get(Calendar.DATE);
        int year = cal.get(Calendar.YEAR);
        // Substring from index 2 keeps the last two digits of a four-digit year, prefixed by an
        // apostrophe.
        String yearString = "'" + Integer.toString(year).substring(2, Integer.toString(year).length());
        String dateString = Integer.toString(date);
          int hour = cal.get(Calendar.HOUR_OF_DAY);
          Log.d("EEA", hour+"");
          String amOrPm = "am";
           if(hour >= 12){
              hour -= 12;
              amOrPm = "pm";
          }
          if(hour == 0){
              hour = 12;
          }
          int min = cal.get(Calendar.MINUTE);
         
          String minutes = Integer.toString(min);
          if (min < 10) {
        	  minutes = "0" + min;
          }
          
          return month + " " + dateString + ", " + yearString + " at " + hour + ":" + minutes + " "+ amOrPm;
    }
	
	/**
	 * Shown after a successful Facebook login. Only "Yes" triggers the post.
	 */
	private void askForFBPost() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Facebook?");
		dialog.setMessage("Would you like to post this to your Facebook wall?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                EventDetailView.this.postMessage();
            }
	    });
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
	    });
		dialog.show();
	}
	
	private boolean doesEventHaveNumberToCall() {
		// Guards against a missing contact list and short-circuits on an empty one before scanning
		// for a "phone" type.
		if(event.getEventContacts() != null && !event.getEventContacts().getItem().isEmpty()) {
			for(Contact cd : event.getEventContacts().getItem()) {
				if(cd.getContactType().contentEquals("phone")) {
					return true;
				}
			}
		}
        return false;
	}
	
	private boolean doesEventHaveAddress() {
        // Treats both null and the literal "Empty" as no address, so the map button stays hidden.
        return this.event.getEventLocation() != null && !"Empty".equals(this.event.getEventLocation());
    }
	
	private boolean doesEventHaveAWebsite() {
		// Same shape as the other URL predicates: null list or empty list means no button,
		// otherwise the first matching title returns true.
		if(event.getEventUrls() != null && !event.getEventUrls().getItem().isEmpty()) {
			for(Url u : event.getEventUrls().getItem()) {
				if(u.getUrlTitle().contentEquals("website")) {
					return true;
				}
			}
		}
        return false;
    }
	
	private boolean doesEventHaveReservations() {
		if(event.getEventUrls() != null && !event.getEventUrls().getItem().isEmpty()) {
			for(Url u : event.getEventUrls().getItem()) {
				if(u.getUrlTitle().contentEquals("reservation-lunch") || u.getUrlTitle().contentEquals("reservation-dinner")) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean doesEventHaveMenus() {
		if(event.getEventUrls() != null && !event.getEventUrls().getItem().isEmpty()) {
			for(Url u : event.getEventUrls().getItem()) {
				// Unlike the other URL checks, this one also requires a non-empty link.
				if((u.getUrlTitle().contentEquals("menu-lunch") || u.getUrlTitle().contentEquals("menu-dinner")) && u.getUrlLink().length() > 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean doesEventHaveTickets() {
		if(event.getEventUrls() != null && !event.getEventUrls().getItem().isEmpty()) {
			for(Url u : event.getEventUrls().getItem()) {
				if(u.getUrlTitle().contentEquals("tickets")) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Builds the caption and posts it to the user's feed in the background.
	 */
	private class PostHandlerTask extends AsyncTask<Void, Integer, Void> {
		
		@Override
	    protected Void doInBackground(Void... params) {
			String stringToDisplay = "I'm going to " + event.getEventName() + " " + decodeFBTime(event.getEventStart());
			Log.d("pht", "display: " + stringToDisplay);
			// Nothing is posted, and nothing is shown to the user, unless the session is still
			// valid.
			if(facebook.isSessionValid()) {
	        	Bundle b = new Bundle();
	        	b.putString("caption", stringToDisplay);
	        	b.putString("name", event.getEventName());
	        	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(EventDetailView.this);
			    boolean dev = settings.getBoolean("inDev", false);
			    // The "inDev" preference picks which base link is combined with the event's record
			    // id.
			    if(dev){
			    	b.putString("link", "https://events.example/dev/e/" + event.getRecord());
			    } else{
			    	b.putString("link", "https://events.example/e/" + event.getRecord());
			    }
	    		try {
					String strRet = facebook.request("/me/feed", b, "POST");
					Log.d("pht", "return: " + strRet);
				} catch (Exception e) {
					Log.e("Facebook", "Error: " + e.getMessage());
				}
	        }
	        return null;
	    }
	}
	
	private final class LoginDialogListener implements Facebook.DialogListener {
        @Override
        public void onComplete(Bundle values) {
            // Reports success through SessionEvents, where this activity's SessionListener is
            // registered, and then asks whether to post.
            SessionEvents.onLoginSuccess();
            askForFBPost();
        }
        
        @Override
        public void onFacebookError(FacebookError error) {
            SessionEvents.onLoginError(error.getMessage());
        }
        
        @Override
        public void onError(DialogError error) {
            SessionEvents.onLoginError(error.getMessage());
        }

        @Override
        public void onCancel() {
            // A cancelled login is reported as a login error with a fixed message.
            SessionEvents.onLoginError("Action Canceled");
        }
    }

}
