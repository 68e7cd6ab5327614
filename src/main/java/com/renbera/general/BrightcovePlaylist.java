/*
 * Holds one parsed playlist: its identifiers, description, thumbnail URL and image holder, and its
 * videos in response order.
 */
package com.renbera.general;

import java.util.ArrayList;

public class BrightcovePlaylist {

	String pid;

	String name;

	String playlistType;

	String referenceId;

	String shortDesc;

	String thumbUrl;

	BrightCoveLazyBitmap thumbImage = new BrightCoveLazyBitmap();

	ArrayList<BrightcoveVideo> videos = new ArrayList<BrightcoveVideo>();
}
