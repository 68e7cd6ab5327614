/*
 * Loads the content URL passed in the intent into a WebView popup with a close button that
 * finishes the activity.
 */
package com.renbera.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class BrightcoveWebViewPopupActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.bc_popup_webview);

		Intent i = getIntent();
		Bundle es = i.getExtras();
		String url = es.getString("com.AiReal.Android.contenturl");
		WebView webview = (WebView) findViewById(R.id.bc_popup_webview);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true claims every navigation as handled without loading it, so links
				// tapped inside the page do nothing.
				return true;
			}
		});
		webview.loadUrl(url);
		Button closeBtn = (Button) findViewById(R.id.bc_popup_closebutton);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing leaves the popup and returns to the screen that opened it.
				finish();
			}
		});

	}

}
