package com.renbera.configuration;

/**
 * Told by ConfigurationManager how a setup fetch went.
 */
public interface ConfigurationFetchCompletion {

	void configurationFetchPresentDialog(int id);

	void configurationFetchSuccessful();
}
