/*
 * Opens a version 1 SQLite database named LockscreenBkImage with one table, bkImage, mapping a
 * non-null text key to an optional blob value. getInstance lazily creates one shared helper under
 * the class lock, though the public constructor can still make separate helpers.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BkImageDatabaseHelper extends SQLiteOpenHelper
{
  private static BkImageDatabaseHelper instance;
  
  public BkImageDatabaseHelper(Context context)
  {
    super(context, "LockscreenBkImage", null, 1);
  }
  
  public static synchronized BkImageDatabaseHelper getInstance(Context context)
  {
    if (instance == null) {
      instance = new BkImageDatabaseHelper(context);
    }
    return instance;
  }
  
  private void createTable(SQLiteDatabase db)
  {
    db.execSQL("create table bkImage(`key` varchar not null primary key,`value` blob default null)");
  }
  
  public void onCreate(SQLiteDatabase db)
  {
    createTable(db);
  }
  
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    onCreate(db);
  }
}
