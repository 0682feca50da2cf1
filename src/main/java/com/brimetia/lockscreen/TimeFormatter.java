/*
 * Time formatter defaulting to a 12-hour US pattern without AM/PM, so 14:05 shows as 2:05;
 * setFormat(null) restores that default.
 */
package com.brimetia.lockscreen;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter
  extends DateFormatter
{
  public TimeFormatter()
  {
    super(createTimeFormat());
  }
  
  private static SimpleDateFormat createTimeFormat()
  {
    return new SimpleDateFormat("h:mm", Locale.US);
  }
  
  public void setFormat(SimpleDateFormat formatter)
  {
    if (formatter == null) {
      super.setFormat(createTimeFormat());
    } else {
      super.setFormat(formatter);
    }
  }
}
