/*
 * Copies an API Module into the app's own subclass, field by field. The inflate methods then give
 * it empty lists where the API left them out, so later code can walk URLs, numbers and detail
 * values without null checks.
 */
package com.renbera.general;

import com.renbera.api.Detail;
import com.renbera.api.DetailValues;
import com.renbera.api.ItemDetails;
import com.renbera.api.Module;
import com.renbera.api.NumberList;
import com.renbera.api.UrlList;

/**
 * A module as the app stores it: a copy of the API's Module whose lists are never absent.
 */
public class MyModule extends Module {

	/**
	 * Fields are assigned rather than deep-copied, so the list objects stay shared with the source
	 * Module.
	 */
	public MyModule(Module m) {
		created = m.getCreated();
		modified = m.getModified();
		moduleId = m.getModuleId();
		moduleTitle = m.getModuleTitle();
		moduleName = m.getModuleName();
		moduleOrder = m.getModuleOrder();
		moduleBannerId = m.getModuleBannerId();
		moduleTile = m.getModuleTile();
		moduleType = m.getModuleType();
		moduleUrls = m.getModuleUrls();
		moduleNumbers = m.getModuleNumbers();
		moduleDetails = m.getModuleDetails();
	}

	public void inflateModuleURLs() {
		if (moduleUrls == null) {
			moduleUrls = new UrlList();
		}
		moduleUrls.getItem();
	}

	public void inflateModuleNumbers() {
		if (moduleNumbers == null) {
			moduleNumbers = new NumberList();
		}
		moduleNumbers.getItem();
	}

	public void inflateModuleDetails() {
		if (moduleDetails == null) {
			moduleDetails = new ItemDetails();
		}
		// This loop runs after moduleDetails is made non-null, so an absent list just gives an
		// empty loop; afterwards every detail has a DetailValues.
		for (Detail d : moduleDetails.getItem()) {
			if (d.getDetailValues() == null) {
				d.setDetailValues(new DetailValues());
			}
		}
	}
}
