/*
 * Date formatter whose default comes from the date_format resource, built in the device locale
 * when its language is Korean and in US English otherwise. setFormat(null), as reached through an
 * empty pattern, restores that default instead of storing null.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleDateFormatter
  extends DateFormatter
{
  private Context context;
  
  public LocaleDateFormatter(Context context)
  {
    super(createDateFormat(context));
    // The base constructor assigns the format directly rather than through setFormat, so the
    // override never runs before this field is set.
    this.context = context.getApplicationContext();
  }
  
  private static SimpleDateFormat createDateFormat(Context context)
  {
    Resources resources = context.getResources();
    Locale locale = resources.getConfiguration().locale;
    
    if (!locale.getLanguage().equals("ko")) {
      locale = Locale.US;
    }
    return new SimpleDateFormat(context.getString(R.string.date_format), locale);
  }
  
  public void setFormat(SimpleDateFormat formatter)
  {
    if (formatter == null) {
      super.setFormat(createDateFormat(this.context));
    } else {
      super.setFormat(formatter);
    }
  }
}
