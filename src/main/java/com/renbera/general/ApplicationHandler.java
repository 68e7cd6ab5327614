package com.renbera.general;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: it holds the Brightcove data and sets up the image loader that the
 * list adapters use.
 */
public class ApplicationHandler extends Application {

	public BrightcoveData brightcoveData = new BrightcoveData();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
