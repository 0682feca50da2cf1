package com.brimetia.iosmodule;

/**
 * The root a settings screen's groups are added to. The groups themselves are views of the screen's
 * main container.
 */
public class PreferenceScreen {
}
