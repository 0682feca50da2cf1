/*
 * Setting callback for the status bar row. It stores the value through the parent class, then,
 * when on, applies the settings and starts StatusbarService, or stops it when off. It posts a
 * refresh 300 ms later on the calling thread's handler.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brimetia.iosmodule.CommonSettingInfo;

public class StatusbarCb extends SendingRingCb {
	
	
	public static void startStatusService(Context context){
		context.startService(new Intent(context, StatusbarService.class));
	}
	public static void stopStatusService(Context context){
		context.stopService(new Intent(context, StatusbarService.class));
	}
	
	@Override
	protected void onSettingChanged(Context context, CommonSettingInfo item,Boolean value)
	{
		super.onSettingChanged(context,item,value);

		if(value){
			StatusBarController.applySettings(context);
			startStatusService(context);
		}else{
			stopStatusService(context);
		}
		
		new Handler().postDelayed(new StatusbarRefreshRunnable(this, context), 300);
	}

}
