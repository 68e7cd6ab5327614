/*
 * Marker interface that adds nothing to Facebook's dialog callbacks.
 */
package com.renbera.general;

import com.facebook.android.Facebook;

public interface FacebookDialogListener extends Facebook.DialogListener  {
}
