package com.brimetia.lockscreen;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter
{
  protected SimpleDateFormat formatter;
  
  public DateFormatter(SimpleDateFormat simpledateformat)
  {
    formatter = simpledateformat;
  }
  
  public String format(Calendar paramCalendar)
  {
    return formatter.format(paramCalendar.getTime());
  }
  
  public void setPattern(String paramString)
  {
    // A null or empty pattern passes null to setFormat, which the subclasses replace with their
    // default.
    if (TextUtils.isEmpty(paramString))
    {
      setFormat((SimpleDateFormat)null);
      return;
    }
    try
    {
      // An invalid pattern is ignored and the current formatter stays.
      setFormat(new SimpleDateFormat(paramString, Locale.getDefault()));
    }
    catch (IllegalArgumentException e) {}
  }
  
  public void setFormat(SimpleDateFormat paramSimpleDateFormat)
  {
    this.formatter = paramSimpleDateFormat;
  }
}
