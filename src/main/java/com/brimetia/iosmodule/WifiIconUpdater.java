package com.brimetia.iosmodule;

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
        // Only updates while mobileHidden is false or dataState is 2. Otherwise the icon keeps
        // whatever WifiEnableUpdater or WifiLevelUpdater set.
        if (!statusBar.mobileHidden || 2 == dataState) {
            // Level 0 and any value without a case below hide the icon.
            if (networkType != 0) {
                imageView.setVisibility(View.VISIBLE);
                // Map the network type to its data icon
                switch (networkType) {
                    case 1:
                    case 4:
                        imageView.setImageResource(statusBar.dataIcons[2]);
                        break;
                    case 2:
                        imageView.setImageResource(statusBar.dataIcons[1]);
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 10:
                    case 12:
                        imageView.setImageResource(statusBar.dataIcons[3]);
                        break;
                    case 7:
                        imageView.setImageResource(statusBar.dataIcons[0]);
                        break;
                    case 8:
                    case 9:
                    case 15:
                        imageView.setImageResource(statusBar.dataIcons[4]);
                        break;
                    default:
                        imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
