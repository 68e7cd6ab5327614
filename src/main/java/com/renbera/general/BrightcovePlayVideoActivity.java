/*
 * Reads a module id, a module type and optional playlist and video ids from the launching intent.
 * It then looks up that module's data in the application-wide store, picks the matching video and
 * streams its URL in a VideoView with media controls. If there is no module data or no matching
 * video, nothing is played.
 */
package com.renbera.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class BrightcovePlayVideoActivity extends Activity {
	protected BrightcoveModuleDataRoot dataRoot;
	protected String videoId, playlistId, moduleId;
	protected String detailType;

	protected BrightcoveVideo video;

	protected BrightcoveModuleDataRoot.Type bcModuleType;

	protected VideoView videoSurface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bc_video_play_layout);

		videoSurface = (VideoView) findViewById(R.id.surface_view);

		Intent i = getIntent();
		Bundle es = i.getExtras();
		moduleId = es.getString(BaseModule.MODULE_ID_KEY);
		// Bundle.get returns the stored object, so the caller must put the enum value itself; a
		// String name would fail this cast.
		bcModuleType = (BrightcoveModuleDataRoot.Type) es.get("bcModuleType");
		if (es.containsKey("com.AiReal.Android.playlistID"))
			playlistId = es.getString("com.AiReal.Android.playlistID");
		if (es.containsKey("com.AiReal.Android.videoID"))
			videoId = es.getString("com.AiReal.Android.videoID");
		ApplicationHandler app = (ApplicationHandler) getApplication();
		dataRoot = app.brightcoveData.getModuleRoot(moduleId);
		findVideo();

		if (video != null) {
			MediaController mc = new MediaController(this);
			mc.setMediaPlayer(videoSurface);
			videoSurface.setMediaController(mc);
			videoSurface.setVideoPath(video.videoUrl);
			videoSurface.start();
			videoSurface.requestFocus();
		}

	}

	/**
	 * Leaves video null unless it finds a match. The loops never stop early, so with duplicate ids
	 * the last matching video wins.
	 */
	protected void findVideo() {
		if (dataRoot == null)
			return;
		if (bcModuleType == BrightcoveModuleDataRoot.Type.SINGLEPLAYLIST
				|| bcModuleType == BrightcoveModuleDataRoot.Type.MULTIPLAYLISTS) {
			for (BrightcovePlaylist pl : dataRoot.playlists) {
				if (pl.pid.contentEquals(playlistId)) {
					for (BrightcoveVideo v : pl.videos) {
						if (v.vid.contentEquals(videoId))
							video = v;
					}
				}
			}
		} else if (bcModuleType == BrightcoveModuleDataRoot.Type.MULTIVIDEOS) {
			for (BrightcoveVideo v : dataRoot.videos) {
				if (v.vid.contentEquals(videoId))
					video = v;
			}
		} else if (!dataRoot.videos.isEmpty()) {
			// The single-video type ignores any passed id and takes the first video, when there
			// is one.
			videoId = dataRoot.videos.get(0).vid;
			video = dataRoot.videos.get(0);
		}
	}
}
