/*
 * Home screen with four image buttons: one opens RingtoneSelectActivity, one
 * ManageContactRingtoneActivity, one MoreActivity and one the rate page through RateHelper. The
 * ads SDK is initialized at creation with the app id from resources, and any exception from it is
 * swallowed so the screen still opens.
 */
package com.music.ringtone.maker.mp3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.RateHelper;
import unnamed.AdsSetup;

public class MainActivity extends Activity implements View.OnClickListener {
	private ImageView ringtoneSelectButton = null;
	private ImageView manageContactsButton = null;
	private ImageView moreButton = null;
	private ImageView rateButton = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);
		
		ringtoneSelectButton = findViewById(R.id.ringtone_sub_btn);
		manageContactsButton = findViewById(R.id.contact_sub_btn);
		moreButton = findViewById(R.id.more_sub_btn);
		rateButton = findViewById(R.id.rate_sub_btn);
		ringtoneSelectButton.setOnClickListener(this);
		manageContactsButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		
		try {
			AdsSetup.initialize(this, getString(R.string.app_id));
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.ringtone_sub_btn:
			Intent i_ringtone_select = new Intent(MainActivity.this, RingtoneSelectActivity.class);
			startActivity(i_ringtone_select);
			break;
		case R.id.contact_sub_btn:
			Intent i = new Intent();
			// Started by explicit class name within this app's own package.
			i.setClassName(getPackageName(), ManageContactRingtoneActivity.class.getName());
			startActivity(i);
			break;
		case R.id.more_sub_btn:
			Intent i_more = new Intent(MainActivity.this, MoreActivity.class);
			startActivity(i_more);
			break;
		case R.id.rate_sub_btn:
			// Unlike MainActivity2, no ActivityNotFoundException is caught here.
			RateHelper.openRatePage(this);
			break;
		}
	}
}
