package stubs;

import android.app.WallpaperManager;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's wallpaper service: Robolectric's own shadow of WallpaperManager does
 * not load on SDK 35 (it names a class of SDK 36), so this one takes its place. The desired
 * wallpaper size is the screen's.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerStandIn {

    @Implementation
    protected int getDesiredMinimumWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
