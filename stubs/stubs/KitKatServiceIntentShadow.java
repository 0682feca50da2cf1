package stubs;

import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The app targets SDK 19, where Android accepts an implicit service intent (the launcher service is
 * bound by its action); Robolectric rejects one at any target, so the host here accepts it as
 * Android 4.4 did.
 */
@Implements(className = "android.app.ContextImpl")
public class KitKatServiceIntentShadow extends ShadowContextImpl {

    @Override
    protected void validateServiceIntent(Intent service) {
    }
}
