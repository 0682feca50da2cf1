/*
 * Sets a text view's typeface and ORs in subpixel text positioning, so existing paint flags stay
 * set.
 */
package com.brimetia.lockscreen;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtil {
  public static void applyTypeface(TextView view, Typeface typeface) {
    view.setTypeface(typeface);
    view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
