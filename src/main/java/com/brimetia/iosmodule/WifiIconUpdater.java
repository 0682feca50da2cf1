/*
 * Draws a mobile data type icon into the same wifi_stat view that the Wi-Fi updaters use. The
 * TelephonyManager network type picks an index into StatusBar.dataIcons. dataState and
 * StatusBar.mobileHidden together decide whether this runnable may touch the view at all. While
 * Wi-Fi is marked enabled and data is connected, the data icon replaces the Wi-Fi icon.
 */
package com.brimetia.iosmodule;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

class WifiIconUpdater implements Runnable {
    final StatusBar statusBar;
    final int dataState;
    final int networkType;

    WifiIconUpdater(StatusBar statusBar, int dataState, int networkType) {
        this.statusBar = statusBar;
        this.dataState = dataState;
        this.networkType = networkType;
    }

    public void run() {
        ImageView imageView = (ImageView)statusBar.findViewById(IdRes.wifi_stat);
        // Only updates while mobileHidden is false or data is connected. Otherwise the icon keeps
        // whatever WifiEnableUpdater or WifiLevelUpdater set.
        if (!statusBar.mobileHidden || TelephonyManager.DATA_CONNECTED == dataState) {
            // An unknown type and any type without a case below hide the icon.
            if (networkType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                // The view is made visible first so each mapped case only has to set the image.
                // The default case undoes this.
                imageView.setVisibility(View.VISIBLE);
                // Map the network type to its data icon
                switch (networkType) {
                    // Indexes 0 to 4 are used below, so dataIcons needs at least five entries.
                    // GPRS and CDMA share index 2.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        imageView.setImageResource(statusBar.dataIcons[2]);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        imageView.setImageResource(statusBar.dataIcons[1]);
                        break;
                    // UMTS, the three EVDO revisions and HSPA share index 3. HSDPA, HSUPA and
                    // HSPAP use index 4.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        imageView.setImageResource(statusBar.dataIcons[3]);
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        imageView.setImageResource(statusBar.dataIcons[0]);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        imageView.setImageResource(statusBar.dataIcons[4]);
                        break;
                    // Types without a case, such as NETWORK_TYPE_LTE or NETWORK_TYPE_IDEN, hide
                    // the icon even though it was just made visible.
                    default:
                        imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
