package com.renbera.general;

public class BaseModule {

	/**
	 * Intent extra under which a module screen gets the id of its module.
	 */
	public static final String MODULE_ID_KEY = "com.renbera.general.moduleId";
}
