/*
 * Lets the user pick an image and crop it to the wallpaper manager's desired minimum size, then
 * stores it as the lock screen background. onCreate opens a content chooser under request 99. That
 * result feeds cropWithSaved, which writes a crop target file and starts the crop activity under
 * request 102, and the 102 result records the file path through LockscreenSettings and shows a
 * toast. A second path uses request 100, then cropImage and request 101, with the cropped bitmap
 * returned inline and saved by saveCroppedImage. The static cachedBitmap holds the decoded
 * wallpaper across instances and is cleared whenever a new crop result or a deletion arrives.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PictureSelectActivity extends Activity {

  public static String wallpaperFilePath = "/sdcard/lockscreen_bk_image.png";
  public static String wallpaperFileName = "lockscreen_bk_image.png";
  private static Bitmap cachedBitmap = null;
  private Uri outputUri;
 
  /**
   * Decodes the saved file once and serves the cached bitmap afterwards. A missing file raises
   * FileNotFoundException, an IOException, and falls back to the bundled raw image, so some stream
   * is always opened and closed.
   */
  public static Bitmap getWallpaperBitmap(Context context) {
    InputStream is;
    Bitmap bitMap;

    if (cachedBitmap != null) {
      bitMap = cachedBitmap;
    } else {
      try {
        is = new FileInputStream(wallpaperFilePath);
        cachedBitmap = BitmapFactory.decodeStream(is);
      } catch (IOException e) {
        is = context.getResources().openRawResource(R.raw.ios6wallpaper);
        cachedBitmap = BitmapFactory.decodeStream(is);
      }
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      bitMap = cachedBitmap;
    }
    return bitMap;
  }

  public static void pickImage(Context context, int requestCode) {
    startPicker(context, requestCode, "image/*", false);
  }

  /**
   * Clears the cache first so the next getWallpaperBitmap call decodes again instead of returning
   * the deleted image.
   */
  public static void deleteSavedImage() {
    cachedBitmap = null;
    File delFile = new File(wallpaperFilePath);
    try {
      if (delFile.exists())
        delFile.delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Only an Activity can receive the result, so a non-activity context starts nothing.
   */
  private static void startPicker(Context context, int requestCode, String type, boolean crop) {
    Intent intent;
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType(type);
      Intent chooser = Intent.createChooser(intent, null);
      activity.startActivityForResult(chooser, requestCode);
    }
  }

  /**
   * Used for request 101, where the crop was asked to return the bitmap in the "data" extra; it is
   * written as a full-quality PNG to the fixed wallpaper path, which is then recorded as the
   * background.
   */
  private void saveCroppedImage(Intent data) {
    Bundle extras = data.getExtras();
    if (extras != null) {
      Bitmap photo = extras.getParcelable("data");
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
      try (FileOutputStream out = new FileOutputStream(wallpaperFilePath)) {
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        LockscreenSettings.setBackgroundImage(this, wallpaperFilePath);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Looks up the file-system path behind a media URI through the MediaStore DATA column; on any
   * failure the initial filePath value is returned, which cropWithSaved then treats as a file that
   * does not exist.
   */
  protected String getRealPath(Uri source) {
	  String filePath = "";
    try{ 
      String[] proj = { MediaStore.Images.Media.DATA };
      Cursor cursor = managedQuery(source, proj, null, null, null);
      int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      cursor.moveToFirst();
      filePath = cursor.getString(column_index);
    } catch (Exception e){
    	e.printStackTrace();
    }
    return filePath;
  }

  /**
   * Returns false when no activity handles the crop action or the start throws. Width and height
   * serve as both output size and aspect ratio, so a 1080 x 1920 request crops to exactly that
   * shape.
   */
  protected boolean cropImage(Uri sourcePath, int width, int height) {
    boolean hasApp = true;
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setType("image/*");
    List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
    if (list == null || list.size() == 0) {
      hasApp = false;
    } else {
      try {
        intent.setData(sourcePath);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        try {
          startActivityForResult(intent, 101);
        } catch (Exception e) {
          e.printStackTrace();
          hasApp = false;
        }
      } catch (Exception e) {
        e.printStackTrace();
        hasApp = false;
      }
    }
    return hasApp;
  }

  /**
   * Chooses the crop target: a file at the external storage root when it is mounted, otherwise an
   * app file. If the picked URI resolves to an existing file, that file is cropped directly.
   * Otherwise the image is decoded from the content URI, written as a PNG into the target, and the
   * target itself is cropped.
   */
  protected boolean cropWithSaved(Uri sourcePath, Bitmap sourceBitmap, int width, int height) {
    boolean hasApp = false;
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setType("image/*");
    List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
    if (list == null || list.size() == 0) {
      hasApp = false;
    } else {
      try {
        String fileName = wallpaperFileName;
        FileOutputStream fos = null;
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          String path = Environment.getExternalStorageDirectory().getCanonicalPath();
          File path_dir = new File(path);
          path_dir.mkdirs();
          file = new File(path, fileName);
          // Opening with append false truncates any earlier wallpaper file before the new image or
          // crop output is written.
          fos = new FileOutputStream(file, false);
        } else {
          fos = this.openFileOutput(fileName, Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE);
          file = getFileStreamPath(fileName);
        }
        if (fos != null) {
          String filePath = getRealPath(sourcePath);
          File inputFile = new File(filePath);
          if (!inputFile.exists()) {
            Log.e("File", "file not exist!");
          }
          if (!inputFile.exists()) {
            // No picture was handed in: the picked one is read through its content URI.
            if (sourceBitmap == null) {
              try (InputStream in = getContentResolver().openInputStream(sourcePath)) {
                sourceBitmap = BitmapFactory.decodeStream(in);
              }
            }
            sourceBitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
            inputFile = file;
          }

          fos.close();
          intent.setDataAndType(Uri.fromFile(inputFile), "image/*");
          intent.putExtra("outputX", width);
          intent.putExtra("outputY", height);
          intent.putExtra("aspectX", width);
          intent.putExtra("aspectY", height);
          intent.putExtra("crop", true);
          intent.putExtra("scale", true);
          // The result is written to outputUri instead of being returned in the intent, so the 102
          // handler reads a path rather than a bitmap.
          intent.putExtra("return-data", false);
          intent.putExtra("noFaceDetection", true);
          outputUri = Uri.fromFile(file);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
          intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.name());
          try {
            startActivityForResult(intent, 102);
            // Set only after the crop activity started without throwing; every other exit leaves
            // false so the caller finishes this screen.
            hasApp = true;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return hasApp;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PictureSelectActivity.pickImage(this, 99);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	int resId = R.string.wallpaper_apply_success;
	Uri uri;
	WallpaperManager wm; int width; int height;
	
    // Requests 101 and 102 are crop results, 99 and 100 are pick results that lead into a crop,
    // and each branch finishes the activity when its step cannot continue.
    if (101 == requestCode) {
      cachedBitmap = null;
      if (resultCode == RESULT_OK) {
        saveCroppedImage(data);
        this.finish();
      }
    }
    else if (requestCode == 100) {
      if (data != null) {
        uri = data.getData();
        wm = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
        width = wm.getDesiredMinimumWidth();
        height = wm.getDesiredMinimumHeight();
        if (!cropImage(uri, width, height)) {
          this.finish();
        }
      } else {
        this.finish();
      }
    } 
    else if (requestCode == 99) {
      if (data != null) {
        uri = data.getData();
        wm = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
        width = wm.getDesiredMinimumWidth();
        height = wm.getDesiredMinimumHeight();
        if (!cropWithSaved(uri, null, width, height)) {
          this.finish();
        }
      } else {
        this.finish();
      }
    }
    else if (102 == requestCode) {
      cachedBitmap = null;
      if (resultCode == RESULT_OK) {
        if (data != null && ((data.getAction() != null && data.getAction().startsWith("file://")) || data.getExtras() != null)) {
          try {
            String path;
            // The path comes from the action when set, otherwise the EXTRA_OUTPUT extra, and
            // finally the stored outputUri.
            if (data.getAction() != null) 
              path = data.getAction();
            else if (data.getExtras().getParcelable(MediaStore.EXTRA_OUTPUT) != null)
              path = data.getExtras().getParcelable(MediaStore.EXTRA_OUTPUT).toString();
            else 
              path = outputUri.toString();
            path = path.substring("file://".length(), path.length());
            LockscreenSettings.setBackgroundImage(this, path);
          }
          catch (Exception e) {
            e.printStackTrace();
            resId = R.string.wallpaper_apply_failure;
          }
        }
      } else {
        resId = R.string.wallpaper_apply_failure;
      }
      Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
