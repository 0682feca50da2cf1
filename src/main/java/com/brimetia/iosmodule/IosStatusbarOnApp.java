/*
 * Status bar variant for use inside apps. After the base constructor has filled the default icon
 * ids, it overwrites each slot in place, because the arrays are final but their elements are not.
 * Every index of the base arrays is filled: five signal, seven battery, four Wi-Fi and five data
 * entries. Adding an index beyond those sizes would throw ArrayIndexOutOfBoundsException. It also
 * swaps the charging, charged and airplane icons. A background drawable replaces the translucent
 * black colour the base constructor set, and the default colour becomes opaque dark grey (64, 64,
 * 64) instead of white.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class IosStatusbarOnApp extends StatusBar {

	public IosStatusbarOnApp(Context context,
			AttributeSet attrs){
		this(context, attrs, 0);
	}

	public IosStatusbarOnApp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
    	chargingIcon = DrawableRes.battery_chargin;
    	chargedIcon = DrawableRes.battery_charginfinished;
    	signalIcons[0] = DrawableRes.stat_sys_signal_0;
    	signalIcons[1] = DrawableRes.stat_sys_signal_1;
    	signalIcons[2] = DrawableRes.stat_sys_signal_2;
    	signalIcons[3] = DrawableRes.stat_sys_signal_3;
    	signalIcons[4] = DrawableRes.stat_sys_signal_4;
    	batteryIcons[0] = DrawableRes.battery_0; 
    	batteryIcons[1] = DrawableRes.battery_1;
    	batteryIcons[2] = DrawableRes.battery_2;
    	batteryIcons[3] = DrawableRes.battery_3;
    	batteryIcons[4] = DrawableRes.battery_4;
    	batteryIcons[5] = DrawableRes.battery_5;
    	batteryIcons[6] = DrawableRes.battery_6;
    	
    	wifiIcons[0] = DrawableRes.stat_sys_wifi_signal_0;
    	wifiIcons[1] = DrawableRes.stat_sys_wifi_signal_1;
    	wifiIcons[2] = DrawableRes.stat_sys_wifi_signal_2;
    	wifiIcons[3] = DrawableRes.stat_sys_wifi_signal_3;
    	
        dataIcons[0] = DrawableRes.stat_sys_data_fully_connected_1x;
        dataIcons[1] = DrawableRes.stat_sys_data_fully_connected_e;
        dataIcons[2] = DrawableRes.stat_sys_data_fully_connected_g;
        dataIcons[3] = DrawableRes.stat_sys_data_fully_connected_3g;
        dataIcons[4] = DrawableRes.stat_sys_data_fully_connected_h;
        
        flymodeIcon = DrawableRes.flymode;
        setBackgroundResource(DrawableRes.statusbar_background_apprun);
        defaultColor = Color.argb(255, 64, 64, 64);
	}

}
