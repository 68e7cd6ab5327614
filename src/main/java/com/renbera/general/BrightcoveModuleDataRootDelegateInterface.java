/*
 * Callback that lets a listener learn that a module's content update finished.
 */
package com.renbera.general;

public interface BrightcoveModuleDataRootDelegateInterface {

	void mdrUpdateComplete(String moduleId);
}
