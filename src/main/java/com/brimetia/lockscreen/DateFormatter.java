/*
 * Wraps a replaceable SimpleDateFormat that turns a Calendar's time into text. setPattern builds a
 * format in the default locale, while a null or empty pattern passes null to setFormat, which
 * subclasses may replace with their own default.
 */
package com.brimetia.lockscreen;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter
{
  protected SimpleDateFormat formatter;
  
  public DateFormatter(SimpleDateFormat formatter)
  {
    this.formatter = formatter;
  }
  
  public String format(Calendar calendar)
  {
    return formatter.format(calendar.getTime());
  }
  
  public void setPattern(String pattern)
  {
    if (TextUtils.isEmpty(pattern))
    {
      setFormat(null);
      return;
    }
    // An invalid pattern throws IllegalArgumentException, which is swallowed, so the previous
    // format stays in use.
    try
    {
      setFormat(new SimpleDateFormat(pattern, Locale.getDefault()));
    }
    catch (IllegalArgumentException e) {}
  }
  
  public void setFormat(SimpleDateFormat formatter)
  {
    this.formatter = formatter;
  }
}
