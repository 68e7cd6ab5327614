package com.renbera.general;

import java.util.HashMap;

/**
 * The Brightcove data roots fetched so far, by module id.
 */
public class BrightcoveData {

	private final HashMap<String, BrightcoveModuleDataRoot> roots = new HashMap<String, BrightcoveModuleDataRoot>();

	/**
	 * Replaces any root stored earlier for the same module.
	 */
	public void addModuleRoot(BrightcoveModuleDataRoot root) {
		roots.put(root.moduleId, root);
	}

	public BrightcoveModuleDataRoot getModuleRoot(String moduleId) {
		return roots.get(moduleId);
	}
}
