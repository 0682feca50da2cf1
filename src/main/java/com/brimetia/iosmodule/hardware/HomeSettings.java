/*
 * Loads launcher and theme settings once per process from Android resources looked up by name. The
 * constructor first picks a resource source: another package's Resources and context if
 * packageName resolves, otherwise this app's own. Each get*Resource helper then reads from that
 * source through getIdentifier. Missing resources never throw: strings, arrays and XML come back
 * null, booleans come back false or a given default, and integers come back -1. Public fields such
 * as the icon sizes, dot sizes, hasCustomIconMap and isCustomized keep their initializer values,
 * because the constructor never assigns them.
 */
package com.brimetia.iosmodule.hardware;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

public class HomeSettings {
	private Resources resources;
	private Context packageContext;
	/**
	 * This starts empty. The fallback replaces it with this app's package name, and every
	 * getIdentifier call uses it as the package.
	 */
	private String packageName = "";

	public int iconWidth = 89;
	public int iconHeight = 89;
	public int iconPaddingLeft = 89;
	public int iconPaddingTop = 89;
	public int dotSize = 16;
	public int dotSpacing = 18;
	public boolean hasCustomIconMap = false;
	/**
	 * These are filled only when resources come from another package. Otherwise both entries stay
	 * 0, while an attribute that was looked up but is missing becomes -1.
	 */
	final int[] attrIds = new int[2];
	public boolean isCustomized = false;
	public boolean supportsLockScreen = false;

    final XmlResourceParser desktopIconOrder;
    final int taskbarItemsPerPage;
    final boolean hasMusicBar;
    final boolean hasSwitchBar;
    final String[] switchesArray;
    final TypedArray defaultIconMap;
    String[] defaultToolbar;
    int toolbarIconsNumber;
    final String[] hiddenPreferences;
    final String[] defaultOffPreferences;
    final boolean hasSettingsPreference;
	public String searchHint;
    final boolean supportsApkInstaller;
    final boolean wallpaperSetFirstTime;
    final String customDefaultThemePackage;
    final boolean doubleBackShowsTaskbar;
    final boolean showToolbarShadow;
    final boolean disableVibration;
    final boolean setupFolderFirst;
    
	private static HomeSettings instance;
	@SuppressWarnings("unused")
	private final SharedPreferences prefs;

	private HomeSettings(Context context) {
		this.prefs = context.getSharedPreferences("home_settings", Context.MODE_PRIVATE);
		// resources, packageName and packageContext must all be settled before the first
		// get*Resource call below, since each helper reads them.
		this.resources = this.loadThemeResources(context);
		if (this.resources != null) {
			try {
				// A NameNotFoundException leaves packageContext null, which forces the fallback
				// below even though resources loaded.
				this.packageContext = context.createPackageContext(this.packageName, Context.CONTEXT_IGNORE_SECURITY);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Fall back to this application's own resources
		if (this.resources == null || this.packageContext == null) {
			this.resources = context.getResources();
			this.packageName = context.getPackageName();
			// The caller's context is kept for the lifetime of the singleton.
			this.packageContext = context;
		}

        // This is null when the chosen source has no xml resource with this name.
        this.desktopIconOrder = this.getXmlResource("desktop_icon_order");
        
		// This is a reference comparison. It is true only when another package's context was
		// created, so alias and score are looked up only in that case.
		if (this.packageContext != context) {
			this.attrIds[0] = this.getAttrId("alias");
			this.attrIds[1] = this.getAttrId("score");
		}

		// This is -1 if the integer resource is absent.
		this.taskbarItemsPerPage = this.getIntResource("taskbar_items_per_page");
		this.hasMusicBar = this.getBoolResource("has_musicbar");
		this.hasSwitchBar = this.getBoolResource("has_switchbar");
		this.switchesArray = this.getStringArrayResource("switches_array");
		this.defaultIconMap = this.getTypedArrayResource("default_icon_map");
        
		// defaultToolbar and toolbarIconsNumber are not final, so code in this package can replace
		// them after construction.
		this.defaultToolbar = this.getStringArrayResource("default_toolbar");
		this.toolbarIconsNumber = this.getIntResource("toolbar_icons_number");
		
		this.hiddenPreferences = this.getStringArrayResource("settings_preference_hidden_array");
		this.defaultOffPreferences = this.getStringArrayResource("settings_preference_defaultoff_array");
		this.hasSettingsPreference = this.getBoolResource("has_settings_preference");
		// searchHint stays null when this app's own resources are used.
		if (this.packageContext != context) {
			this.searchHint = this.getStringResource("search_hint");
		}

		this.supportsApkInstaller = this.getBoolResourceOr("support_apk_installer", false);
		this.wallpaperSetFirstTime = this.getBoolResource("set_wallpaper_in_first_time");
		this.customDefaultThemePackage = this.getStringResource("custom_default_theme_package");
		this.doubleBackShowsTaskbar = this.getBoolResource("double_back_to_show_taskbar");
		this.showToolbarShadow = this.getBoolResource("show_shadow_of_toolbar");
		this.disableVibration = this.getBoolResource("disable_vibration");
		this.supportsLockScreen = this.getBoolResourceOr("support_lock_screen", false);
		this.setupFolderFirst = this.getBoolResourceOr("setup_folder_first", false);
	}

	/**
	 * This is not synchronized. The first context passed builds the instance, and later calls
	 * return it whatever context they pass.
	 */
	public static HomeSettings getInstance(Context context) {
		if (instance == null) {
			instance = new HomeSettings(context);
		}

		return instance;
	}

	/**
	 * Returns null when no installed package matches packageName, which sends the constructor to
	 * the fallback.
	 */
	private Resources loadThemeResources(Context context) {
		PackageManager packageManager = context.getPackageManager();
		Resources themeResources = null;
		try {
			themeResources = packageManager.getResourcesForApplication(this.packageName);
		} catch (PackageManager.NameNotFoundException e) {
		}

		return themeResources;
	}

	private String[] getStringArrayResource(String id) {
		// getIdentifier returns 0 for an unknown name, and each helper turns that 0 into its
		// default.
		int resourceId = this.resources.getIdentifier(id, "array", this.packageName);
		return resourceId != 0 ? this.resources.getStringArray(resourceId) : null;
	}

	private TypedArray getTypedArrayResource(String id) {
		int resourceId = this.resources.getIdentifier(id, "array", this.packageName);
		return resourceId != 0 ? this.resources.obtainTypedArray(resourceId) : null;
	}

	private String getStringResource(String id) {
		int resourceId = this.resources.getIdentifier(id, "string", this.packageName);
		return resourceId != 0 ? this.resources.getString(resourceId) : null;
	}

	private boolean getBoolResource(String id) {
		return this.getBoolResourceOr(id, false);
	}

	private boolean getBoolResourceOr(String id, boolean defaultValue) {
		int resourceId = this.resources.getIdentifier(id, "bool", this.packageName);
		return resourceId != 0 ? this.resources.getBoolean(resourceId) : defaultValue;
	}

	private int getIntResource(String id) {
		// Absent integers read as -1. For example, a missing toolbar_icons_number makes
		// toolbarIconsNumber -1.
		return this.getIntResourceOr(id, -1);
	}

	private int getIntResourceOr(String id, int defaultValue) {
		int resourceId = this.resources.getIdentifier(id, "integer", this.packageName);
		return resourceId != 0 ? this.resources.getInteger(resourceId) : defaultValue;
	}

	private int getAttrId(String id) {
		int resourceId = this.resources.getIdentifier(id, "attr", this.packageName);
		if (resourceId == 0) {
			// A 0 result becomes -1 so that a missing attribute differs from the untouched 0 in
			// attrIds.
			resourceId = -1;
		}
		return resourceId;
	}

	private XmlResourceParser getXmlResource(String id) {
		int resourceId = this.resources.getIdentifier(id, "xml", this.packageName);
		return resourceId != 0 ? this.resources.getXml(resourceId) : null;
	}
}
