/*
 * Home screen that gates the ringtone and contacts entries on runtime permissions and positions
 * its panels from bitmap and text sizes. checkPermissions may open the system write-settings
 * screen and requests storage, audio and contacts permissions; its result is cached in
 * permissionsGranted, and tapping a gated button while it is false re-runs the check instead of
 * navigating. A denial reported in onRequestPermissionsResult shows a dialog that can lead to the
 * app's settings. layoutViews depends on the text views having been measured first, so onCreate
 * measures them before calling it.
 */
package com.music.ringtone.maker.mp3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.PermissionCompat;
import unnamed.RateHelper;
import unnamed.AdsSetup;

public class MainActivity2 extends Activity implements View.OnClickListener {
	private ImageView bannerImage;
	private RelativeLayout leftLayout;
	private RelativeLayout rightLayout;
	private RelativeLayout bottomLayout;
	private TextView titleText;
	private TextView footerText;
	private TextView subtitleText;
	/**
	 * Not updated by onRequestPermissionsResult, so after granting, the next gated tap only
	 * refreshes the flag and a further tap navigates.
	 */
	private boolean permissionsGranted;
	/**
	 * Matched against requestCode in onRequestPermissionsResult.
	 */
	final int PERMISSION_REQUEST_CODE = 9978;
	private ImageView ringtoneSelectButton = null;
	private ImageView manageContactsButton = null;
	private ImageView moreButton = null;
	private ImageView rateButton = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main2);

		permissionsGranted = checkPermissions();
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Broadcasts the external storage root as mounted, only below API 19.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
		}
		
		ringtoneSelectButton = findViewById(R.id.ringtone_sub_btn);
		manageContactsButton = findViewById(R.id.contact_sub_btn);
		moreButton = findViewById(R.id.more_sub_btn);
		rateButton = findViewById(R.id.rate_sub_btn);
		bannerImage = findViewById(R.id.banner_image);
		leftLayout = findViewById(R.id.left_layout);
		rightLayout = findViewById(R.id.right_layout);
		bottomLayout = findViewById(R.id.bottom_layout);
		titleText = findViewById(R.id.library_text);
		subtitleText = findViewById(R.id.subtitle_text);
		footerText = findViewById(R.id.footer_text);
		// measure(0, 0) passes unspecified size specs, giving each text its natural size for
		// layoutViews to read.
		subtitleText.measure(0, 0);
		titleText.measure(0, 0);
		footerText.measure(0, 0);
		
		ringtoneSelectButton.setOnClickListener(this);
		manageContactsButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		
		layoutViews();
		
		try {
			AdsSetup.initialize(this, getString(R.string.app_id));
		} catch (Exception e) {
		}
	}

	private void layoutViews() {
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		int width = d.widthPixels;
		
		BitmapDrawable bannerBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.banner_bg);
		int bannerHeight = bannerBitmap.getBitmap().getHeight();
		int bannerWidth = bannerBitmap.getBitmap().getWidth();
		// Centers the banner: with a 1080-pixel-wide screen and a 900-pixel banner, this is 90 on
		// each side.
		int horizontalPadding = (width - bannerWidth) / 2;
		
		BitmapDrawable libraryBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.library_icon);
		int libraryHeight = libraryBitmap.getBitmap().getHeight();
		int libraryWidth = libraryBitmap.getBitmap().getWidth();
		
		// With a library icon 200 high: bottom padding 260, top padding 100.
		int bannerBottomPadding = (int)(1.3 * libraryHeight);
		int bannerTopPadding = libraryHeight / 2;
		// With the numbers above and a title 50 high: 200/2.5 gives 80, so |260 - 130| = 130;
		// Math.abs keeps every padding non-negative.
		int rightLayoutBottomPadding = Math.abs(bannerBottomPadding - ((int)(libraryHeight/2.5) + titleText.getMeasuredHeight()));
		// With a footer 40 high: 260 - 40 + (int)(260/3.5) = 260 - 40 + 74 = 294.
		int leftLayoutBottomPadding = Math.abs(bannerBottomPadding - footerText.getMeasuredHeight() + ((int)(bannerBottomPadding/3.5)));
		int bottomLayoutBottomPadding = Math.abs(bannerBottomPadding - subtitleText.getMeasuredHeight() + ((int)(bannerBottomPadding/3.5)));
		// With a footer 300 wide and icon 200 wide: 900/13 = 69, plus 90, minus |100/2| = 50,
		// gives 109.
		int leftLayoutLeftPadding = Math.abs((bannerWidth / 13) + horizontalPadding - Math.abs((footerText.getMeasuredWidth() - libraryWidth)/2));
		// With a subtitle 400 wide: |(400 - 200)/2| = 100 against 90 + 900/24 = 127, giving |100 -
		// 127| = 27.
		int bottomLayoutRightPadding = Math.abs(Math.abs((subtitleText.getMeasuredWidth() - libraryWidth)/2) - (horizontalPadding + (bannerWidth / 24)));

		bannerImage.setPadding(0, bannerTopPadding, 0, bannerBottomPadding);
		// With a banner 500 high, the right panel's top padding is 200.
		rightLayout.setPadding(0, (int)(bannerHeight/2.5), 0, rightLayoutBottomPadding);
		leftLayout.setPadding(leftLayoutLeftPadding, 0, 0, leftLayoutBottomPadding);
		bottomLayout.setPadding(0, 0, bottomLayoutRightPadding, bottomLayoutBottomPadding);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.ringtone_sub_btn:
			// Without permissions the tap re-runs the check, which may prompt again, and never
			// navigates.
			if (!permissionsGranted){
				permissionsGranted = checkPermissions();
				return;
			}
			Intent i_ringtone_select = new Intent(MainActivity2.this, RingtoneSelectActivity.class);
			startActivity(i_ringtone_select);
			break;
		case R.id.contact_sub_btn:
			if (!permissionsGranted){
				permissionsGranted = checkPermissions();
				return;
			}
			Intent i = new Intent();
			i.setClassName(getPackageName(), ManageContactRingtoneActivity.class.getName());
			startActivity(i);
			break;
		case R.id.more_sub_btn:
			Intent i_more = new Intent(MainActivity2.this, MoreActivity.class);
			startActivity(i_more);
			break;
		case R.id.rate_sub_btn:
			try{
				// Catches the case where no activity handles the rate page.
				RateHelper.openRatePage(this);
			}catch(ActivityNotFoundException ex){
				ex.printStackTrace();
			}
			break;
		}
	}

	private Dialog showPermissionDeniedDialog(){
		final Dialog dialog = new Dialog(MainActivity2.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Transparent so only the dialog layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.permission_denied);
		
		LinearLayout openSettings = dialog.findViewById(R.id.open_settings);
		openSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed before leaving so the dialog is not left open on return.
				dialog.dismiss();
				openAppSettings();
			}
		});
		
		LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});		
		
		dialog.show();
		return dialog;
	}

	@SuppressLint("NewApi")
	public boolean checkPermissions() {
		// Opens the system write-settings screen for this package when writing is not yet allowed;
		// this does not affect the value returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(this)) {
				try {
					Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
					intent.setData(Uri.parse("package:" + getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int writePermissionCheck = PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int recordAudioPermissionCheck = PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
			int writeContactsPermissionCheck = PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
			int readContactsPermissionCheck = PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

			// If any one of the four is missing, all four are requested and false is returned; the
			// answer arrives later in onRequestPermissionsResult.
			if (writePermissionCheck != PackageManager.PERMISSION_GRANTED
					|| recordAudioPermissionCheck != PackageManager.PERMISSION_GRANTED
					|| readContactsPermissionCheck != PackageManager.PERMISSION_GRANTED
					|| writeContactsPermissionCheck != PackageManager.PERMISSION_GRANTED) {

				PermissionCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
								Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
						PERMISSION_REQUEST_CODE);

				return false;
			} else {
				// permission already granted
				return true;
			}
		}
		else {
			//permission already granted
			return true;
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE: {
				// If request is cancelled, the result arrays are empty.
				for (int index = 0; index < permissions.length; index++) {
					if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
						showPermissionDeniedDialog();
						return;
					}
				}
				return;
			}
		}
	}

	public void openAppSettings() {
        final String appPackageName = getApplicationContext().getPackageName();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + appPackageName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the general application settings list when the per-app details screen
            // cannot be opened.
            startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}
