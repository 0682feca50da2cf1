/*
 * Tests for the lock screen wallpaper. They drive the settings screen and the picture picker the
 * way a user would, then build LockscreenActivity and read the bitmap behind its window to see
 * what it shows. Before each test, the picker's static wallpaper path is pointed at a file in
 * external storage and any saved picture there is deleted, so every test starts with no custom
 * wallpaper. pickAndCrop goes through the whole picker flow: the gallery result, the crop request,
 * then the crop result handed back to the picker.
 */
package com.brimetia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.CropActivityStandIn;

/**
 * The lock screen background toggle, a custom wallpaper and the default one.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The file the picker saves the cropped picture to, under external storage; tests write and
     * check it directly.
     */
    private File wallpaper;
    /**
     * Set only by pickAndCrop and null before it runs; tests read toast strings and preferences
     * through this activity.
     */
    private Activity picker;

    @Before
    public void pointWallpaperAtExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        wallpaper = new File(Environment.getExternalStorageDirectory(), PictureSelectActivity.wallpaperFileName);
        // The path is static in PictureSelectActivity and carries across tests, so it is set
        // before deleteSavedImage, which then removes this test's file.
        PictureSelectActivity.wallpaperFilePath = wallpaper.getPath();
        PictureSelectActivity.deleteSavedImage();
    }

    /** The lock screen as LockerReceiver starts it, and the picture it shows. */
    private static Bitmap lockScreenPicture() {
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), LockscreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class, shown).setup().get();
        Drawable background = lock.getWindow().getDecorView().getBackground();
        // Null when the window background is not a bitmap; the toggle test relies on this once the
        // background setting is off.
        return background instanceof BitmapDrawable ? ((BitmapDrawable) background).getBitmap() : null;
    }

    /** A picture the phone's gallery holds: its media store row, and the file that row names. */
    private static Uri galleryImage() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // The file path is read back from the row's DATA column rather than chosen here, so the
        // picture sits exactly where the picker will look for it.
        try (Cursor row = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The row's folder may not exist yet, and FileOutputStream fails without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Installs the crop app, picks picked in the settings' picture row and crops it there; what the crop app was asked. */
    private Intent pickAndCrop(Uri picked) throws Exception {
        ComponentName crop = new ComponentName(RuntimeEnvironment.getApplication(), CropActivityStandIn.class);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(crop);
        IntentFilter cropFilter = new IntentFilter("com.android.camera.action.CROP");
        cropFilter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(crop, cropFilter);

        Activity settings = SettingsTest.openLauncher();
        SettingsTest.tap(settings, 1, 2);
        picker = SettingsTest.open(PictureSelectActivity.class, shadowOf(settings).getNextStartedActivity());
        // The picker's request wraps the GET_CONTENT intent, which is carried in its EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        Intent getContent = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        // The result is delivered against the same request intent, so the picker matches it to its
        // pending request.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult cropRequest = shadowOf(picker).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropActivityStandIn.class, new Intent(cropRequest.intent)).setup().get();
        shadowOf(picker).receiveResult(cropRequest.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The crop request is returned so callers can check which picture the crop app was told to
        // read.
        return cropRequest.intent;
    }

    @Test
    public void customWallpaperIsPickedCroppedSavedAndShownOnTheLockScreen() throws Exception {
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        pickAndCrop(galleryImage());

        assertEquals(picker.getString(R.string.wallpaper_apply_success), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertEquals(wallpaper.getPath(), PreferenceManager.getDefaultSharedPreferences(picker).getString("pref_key_lockscreen_background", null));
        Bitmap saved = BitmapFactory.decodeFile(wallpaper.getPath());
        // WallpaperManagerStandIn reports the screen size as the desired size, so matching it
        // shows the crop was sized from the wallpaper manager.
        assertEquals(wm.getDesiredMinimumWidth(), saved.getWidth());
        assertEquals(wm.getDesiredMinimumHeight(), lockScreenPicture().getHeight());
    }

    @Test
    public void pictureWithoutAFilePathIsSavedBeforeItIsCropped() throws Exception {
        // A content URI that names no file; the resolver serves PNG bytes for it, so the picker
        // can only reach the picture through its stream.
        Uri picked = Uri.parse("content://photos/picked/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The crop app was handed the wallpaper file itself, which shows the stream was saved
        // there before cropping.
        assertEquals(Uri.fromFile(wallpaper), pickAndCrop(picked).getData());
        assertEquals(picker.getString(R.string.wallpaper_apply_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreDeletesTheSavedPictureAndTheLockScreenShowsTheDefaultAgain() throws Exception {
        // A 50-pixel-wide picture makes the saved wallpaper easy to tell apart from the default by
        // width alone.
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity settings = SettingsTest.openLauncher();
        assertEquals(50, lockScreenPicture().getWidth());
        SettingsTest.tap(settings, 1, 3);
        assertFalse(wallpaper.exists());
        assertEquals("Восстановлены обои по умолчанию.", ShadowToast.getTextOfLatestToast());
        // The default picture comes from the raw resource; comparing widths shows the lock screen
        // fell back to it.
        Bitmap byDefault = BitmapFactory.decodeResource(settings.getResources(), R.raw.ios6wallpaper);
        assertEquals(byDefault.getWidth(), lockScreenPicture().getWidth());
    }

    @Test
    public void lockScreenUsesTheWallpaperOnlyWhileTheBackgroundSettingIsOn() {
        Activity settings = SettingsTest.openLauncher();
        // With the default settings, the background is on and the lock screen shows a bitmap.
        assertTrue(lockScreenPicture() != null);
        // This row switches the background setting off; after that the window background is no
        // longer a bitmap.
        SettingsTest.tap(settings, 1, 1);
        assertFalse(MessageSettingActivity.getBooleanPref(settings, "pref_key_lockscreen_background_enable"));
        assertNull(lockScreenPicture());
    }
}
