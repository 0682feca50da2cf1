/*
 * Reaches View and Canvas methods through reflection. Each method is looked up once when the class
 * loads, so callers still work on platform versions that lack it. When a method is missing, its
 * wrapper does nothing or returns false.
 */
package com.brimetia.iosmodule.hardware;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

public class HardwareCompat {
	
    private static Method setLayerTypeMethod = findMethod(View.class, "setLayerType", Integer.TYPE, Paint.class);
    private static Method isHardwareAcceleratedMethod = findMethod(Canvas.class, "isHardwareAccelerated");
    private static Method setOverScrollModeMethod = findMethod(View.class, "setOverScrollMode", Integer.TYPE);

    /**
     * getMethod finds public methods, including inherited ones. NoSuchMethodException yields null,
     * which the wrappers check before invoking.
     */
    private static Method findMethod(Class klass, String methodName, Class... parameterTypes) {
        Method method = null;

        try {
            method = klass.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Ignore - the method not found
        }

        return method;
    }

    public static void setOverScrollMode(View view, int mode) {
        try {
            if (setOverScrollModeMethod != null) {
            	// mode is boxed to Integer for invoke. Any reflection or invocation failure is
            	// printed and otherwise ignored.
            	setOverScrollModeMethod.invoke(view, mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isHardwareAccelerated(Canvas canvas) {
        try {
            if (isHardwareAcceleratedMethod != null) {
                // On any reflection or invocation error the stack trace is printed and false is
                // returned, the same result as when the method is absent.
                return (Boolean) isHardwareAcceleratedMethod.invoke(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
