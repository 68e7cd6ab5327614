package com.renbera.general;

/**
 * Placeholder for a Brightcove thumbnail or still that is loaded on demand.
 */
public class BrightCoveLazyBitmap {
}
