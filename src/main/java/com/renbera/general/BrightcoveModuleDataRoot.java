/*
 * Holds one module's fetched Brightcove content: its type, its playlists or videos, optional
 * title, author and link lists, and the listeners to notify. The two web service callers fill it.
 * notifyDelegates passes a module id to each registered listener.
 */
package com.renbera.general;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveModuleDataRoot {

	public enum Type {
		SINGLEVIDEO, SINGLEPLAYLIST, MULTIVIDEOS, MULTIPLAYLISTS
	};

	public String moduleId;
	public Type type;

	public ArrayList<BrightcovePlaylist> playlists = new ArrayList<BrightcovePlaylist>();
	public ArrayList<BrightcoveVideo> videos = new ArrayList<BrightcoveVideo>();

	protected ArrayList<BrightcoveModuleDataRootDelegateInterface> delegates = new ArrayList<BrightcoveModuleDataRootDelegateInterface>();

	public List<String> video_titles;
	public List<String> video_authors;
	public List<String> content_links;

	public void addDelegate(BrightcoveModuleDataRootDelegateInterface d) {
		delegates.add(d);
	}

	public void removeDelegate(BrightcoveModuleDataRootDelegateInterface d) {
		delegates.remove(d);
	}

	/**
	 * Delegates are called in the order they were added, and one added twice is called twice.
	 * ArrayList.remove drops only the first match.
	 */
	public void notifyDelegates(String mId) {
		for (BrightcoveModuleDataRootDelegateInterface delegate : delegates) {
			delegate.mdrUpdateComplete(mId);
		}
	}
}
