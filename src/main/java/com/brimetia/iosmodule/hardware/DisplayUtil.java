/*
 * Static helpers that convert dp to pixels, report the running SDK level, and map a SIM operator
 * code to the string resource holding its display name.
 */
package com.brimetia.iosmodule.hardware;

import android.content.Context;
import android.os.Build;

import com.brimetia.iosmodule.R;
import com.brimetia.iosmodule.ResourceIds;

public class DisplayUtil {

    /**
     * Pixels are dp times the screen density, rounded to the nearest whole number; at density 1.5,
     * 3 dp gives 4.5, which rounds to 5.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The string id of the name shown for a SIM's numeric operator code (MCC and MNC), e.g. 46000.
     */
    public static int getOperatorName(int operatorCode) {
        switch (operatorCode) {
            case 46000:
            case 46002:
            case 46007:
                return ResourceIds.operator_ch_mobile;
            case 46001:
            case 46006:
                return ResourceIds.operator_ch_unicom;
            case 46003:
            case 46005:
            case 46011:
                return ResourceIds.operator_ch_telecom;
            // Any code not listed, including zero or a negative value, falls back to the generic
            // unknown-operator string.
            default:
                return R.string.operator_unknown;
        }
    }
}
