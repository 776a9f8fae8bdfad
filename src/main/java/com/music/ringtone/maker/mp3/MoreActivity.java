/*
 * Shows a screen with share, report, feedback and website actions, plus the app version and a
 * storage folder path. Each action is wired twice, to its row and to an inner view, with separate
 * instances of the same listener class, so a tap on either does the same thing. A banner ad is
 * created hidden, added only when AdGate allows it, and gets the activity's pause, resume and
 * destroy calls.
 */
package com.music.ringtone.maker.mp3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AdGate;
import unnamed.MailHelper;

public class MoreActivity extends Activity
{
	private ImageView backButton = null;
	private View shareRow = null;
	private View reportRow = null;
	private View feedbackRow = null;
	private View websiteRow = null;
	private TextView storagePathText=null, versionText=null;
	private AdView adView ;

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_screen);
		bindViews();
		
		setupAds();
		
	}
	
	/**
	 * Same banner setup as the other screens: hidden until loaded, and not added at all if the gate
	 * fails.
	 */
	private void setupAds() {
		LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
		adView.setVisibility(View.GONE);
		if(!AdGate.shouldShowAd(this, adView))
        	return;
		adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
        }});
        adContainer.addView(adView);
        AdRequest adRequest = new
        		AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	
	@Override
    protected void onPause() {
		if (adView != null)
			adView.pause();
        super.onPause();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
			adView.resume();

    }
   
	@Override
    protected void onDestroy() {
		if (adView != null)
			adView.destroy();
		
		websiteRow = null;
		feedbackRow = null;
		reportRow = null;
		shareRow = null;
		backButton = null;
        super.onDestroy();
    }
	
	private void bindViews()
	{
		// Each findViewById result is used at once, so the layout must contain every id here or
		// onCreate fails with a null pointer.
		backButton = this.findViewById(R.id.header_back);
		backButton.setOnClickListener(new CloseClickListener());
		shareRow = this.findViewById(R.id.share_row);
		shareRow.setOnClickListener(new ShareClickListener());
		
		this.findViewById(R.id.share).setOnClickListener(new ShareClickListener());
		
		reportRow = this.findViewById(R.id.report_row);
		reportRow.setOnClickListener(new ReportClickListener());
		this.findViewById(R.id.report).setOnClickListener(new ReportClickListener());
		
		feedbackRow = this.findViewById(R.id.feedback_row);
		feedbackRow.setOnClickListener(new FeedbackClickListener());
		this.findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener());

		
		websiteRow = this.findViewById(R.id.website_row);
		websiteRow.setOnClickListener(new WebsiteClickListener());
		this.findViewById(R.id.website).setOnClickListener(new WebsiteClickListener());
		
		versionText = this.findViewById(R.id.version);
		// The version line is the app name and the version string from resources, joined by one
		// space.
		versionText.setText(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.app_version));
		
		storagePathText	= findViewById(R.id.storage_path);
		// The path is only displayed: the external storage root with a fixed folder name added,
		// and this screen doesn't create it.
		storagePathText.setText(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReRingtoneEditor/");

	}
	
	class CloseClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			MoreActivity.this.finish();
		}
	}
	
	class ShareClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{	
			// Shares plain text holding a store page link built from this app's package name, so
			// package a.b gives a link ending in id=a.b. The chooser is titled with the share
			// string.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
			MoreActivity.this.startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share)));
		}
	}
	
	class ReportClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// The helper gets a fixed support address and a subject made of the app name plus a
			// fixed suffix, and the feedback action below passes the same pair.
			MailHelper.sendReport(MoreActivity.this, "contact@app-support.example", getResources().getString(R.string.app_name) + " ringtonemaker1");
		}
	}
	
	class FeedbackClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			MailHelper.sendFeedback(MoreActivity.this, "contact@app-support.example", getResources().getString(R.string.app_name) + " ringtonemaker1");
		}
	}
	
	class WebsiteClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Uri website = Uri.parse("https://app-site.example/");
			
			Intent intent = new Intent(Intent.ACTION_VIEW, website);
			// The view intent starts only when an installed app can handle it, and otherwise the
			// tap does nothing, which avoids an ActivityNotFoundException.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
			
		}
	}

}
