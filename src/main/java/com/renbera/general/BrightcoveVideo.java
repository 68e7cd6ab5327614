/*
 * Holds one parsed video: id, name, descriptions, thumbnail, still and stream URLs, plus lazily
 * loaded image holders.
 */
package com.renbera.general;

public class BrightcoveVideo {

	String vid;

	String name;

	String shortDesc;

	String longDesc;

	String thumbUrl;

	String previewUrl;

	String videoUrl;

	BrightCoveLazyBitmap thumbImage = new BrightCoveLazyBitmap();

	BrightCoveLazyBitmap previewImage = new BrightCoveLazyBitmap();
}
