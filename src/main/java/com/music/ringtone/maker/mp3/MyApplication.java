package com.music.ringtone.maker.mp3;

import android.app.Application;
import android.os.StrictMode;

import unnamed.AdsSetup;

/**
 * Process-wide setup that runs once, before any activity is created.
 */
public class MyApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		AdsSetup.initialize(this, getString(R.string.app_id));

		// Replace the VM policy with an empty one (no checks)
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
	}

}
