/*
 * Shows the recorder settings and writes each change straight to AppPrefs, where MainService reads
 * quality and volume at the start of the next recording. onCreate fills the views from the saved
 * preferences, then attaches a banner ad. The format dialog maps quality indexes 0 to 6 onto radio
 * buttons and back. The seek bar stores its progress as the record volume.
 */
package com.music.ringtone.maker.mp3.audiorecorder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.music.ringtone.maker.mp3.R;

import unnamed.AdGate;
import unnamed.AppPrefs;
import unnamed.QualityProfiles;

public class RecorderSettingsActivity extends Activity {
	private ImageView backButton = null;
	private View formatButton = null;
	private SeekBar volumeSeekBar = null;
	private TextView volumeLabel = null;
	private TextView formatLabel = null;
	/**
	 * Always non-null after setupAds, even when no ad is requested, so the lifecycle methods can
	 * forward to it.
	 */
	private AdView adView = null;

    

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.recorder_settings_activity);
        setupViews();
		setupAds();
    }

    /**
     * Add the banner view to the layout and request an ad, unless AdGate
     * declines to load banners.
     */
    private void setupAds()
    {
        LinearLayout view = findViewById(R.id.adView);
        this.adView = new AdView(this);
        // The banner stays hidden until onAdLoaded, so an empty ad never takes up layout space.
        this.adView.setVisibility(View.GONE);

        // When AdGate declines, the view is never added to the layout and no request is made, but
        // pause, resume and destroy still reach the detached AdView.
        if (!AdGate.shouldShowAd(this, this.adView))
        {
            // There is no need to continue execution.
            return;
        }

        this.adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                RecorderSettingsActivity.this.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        view.addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
	protected void onPause()
	{
		if (this.adView != null)
		{
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.adView != null)
		{
			this.adView.resume();
		}
	}

	/**
	 * Remove reference held to all views and other resources
	 */
	@Override
	protected void onDestroy()
	{
		if (this.adView != null)
		{
			this.adView.destroy();
		}
		this.volumeSeekBar = null;
		this.volumeLabel = null;
		this.formatButton = null;
		this.backButton = null;
		super.onDestroy();
	}

	private void setupViews()
	{

		this.backButton = findViewById(R.id.topSettingsClose);
		this.backButton.setOnClickListener(new CloseClickListener());
		
		this.formatButton = findViewById(R.id.listItemFormatIndicator);
		this.formatButton.setOnClickListener(new FormatClickListener());
		this.formatLabel = findViewById(R.id.sampleFormatIndicator);
		this.formatLabel.setText(QualityProfiles.getQualityLabel(this, AppPrefs.getQuality(this)));
		int recordVolume = AppPrefs.getRecordVolume(this);
		
		this.volumeLabel = findViewById(R.id.listItemQualityIndicator);
		// The stored volume is zero-based and shown one-based: a stored 0 is displayed as 1.
		this.volumeLabel.setText(String.format(this.getString(R.string.recorder_settings_record_volume) + " %d", recordVolume + 1));
		
		this.volumeSeekBar = findViewById(R.id.qualityLevelSeekBar);
		// The listener is attached after setProgress, and the listener also checks fromUser, so
		// setting the initial value does not write it back.
		this.volumeSeekBar.setProgress(recordVolume);
		this.volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
	}

	/**
	 * Display the format selection dialog.
	 *
	 * @param sampleFormat Currently active format
	 * @return Dialog instance
	 */
	private Dialog createFormatDialog(int sampleFormat)
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.recorder_settings_format_selection);
		RadioGroup formats = dialog.findViewById(R.id.formatList);
		// An index outside 0 to 6 leaves no button checked.
		if (sampleFormat == 0)
		{
			formats.check(R.id.sampleQuality8000Mono128);
		} else if (sampleFormat == 1)
		{
			formats.check(R.id.sampleQuality22050Mono128);
		} else if (sampleFormat == 2)
		{
			formats.check(R.id.sampleQuality44100Mono128);
		} else if (sampleFormat == 3)
		{
			formats.check(R.id.sampleQuality44100Stereo192);
		} else if (sampleFormat == 4)
		{
			formats.check(R.id.sampleQuality44100Stereo256);
		} else if (sampleFormat == 5)
		{
			formats.check(R.id.sampleQuality44100Stereo320);
		} else if (sampleFormat == 6)
		{
			formats.check(R.id.sampleQuality48000Stereo320);
		}
		// The listener is attached after the initial check, so pre-selecting the current format
		// neither saves it nor dismisses the dialog.
		formats.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// An unrecognised checkedId falls back to index 0.
				int sampleFormat = 0;
				if (checkedId == R.id.sampleQuality8000Mono128)
				{
					sampleFormat = 0;
				} else if (checkedId == R.id.sampleQuality22050Mono128)
				{
					sampleFormat = 1;
				} else if (checkedId == R.id.sampleQuality44100Mono128)
				{
					sampleFormat = 2;
				} else if (checkedId == R.id.sampleQuality44100Stereo192)
				{
					sampleFormat = 3;
				} else if (checkedId == R.id.sampleQuality44100Stereo256)
				{
					sampleFormat = 4;
				} else if (checkedId == R.id.sampleQuality44100Stereo320)
				{
					sampleFormat = 5;
				} else if (checkedId == R.id.sampleQuality48000Stereo320)
				{
					sampleFormat = 6;
				}
				// The new quality takes effect at the next startRecording, not in a recording
				// already running.
				AppPrefs.setQuality(RecorderSettingsActivity.this, sampleFormat);
				RecorderSettingsActivity.this.formatLabel.setText(QualityProfiles.getQualityLabel(RecorderSettingsActivity.this, sampleFormat));
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

	/**
	 * Implements an event which closes the activity once clicked on
	 */
	class CloseClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			RecorderSettingsActivity.this.finish();
		}
	}
	
	/**
	 * Implements an event which triggers the format selection dialog
	 */
	class FormatClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// The preference is read on each click, so the dialog always marks the latest saved
			// format.
			RecorderSettingsActivity.this.createFormatDialog(AppPrefs.getQuality(RecorderSettingsActivity.this));
		}
	}

	/**
	 * Implements an event which stores the volume and refreshes the number
	 * when the user changes it
	 */
	class SeekBarListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Only user drags are stored; changes made from code are skipped.
			if (fromUser)
			{
				AppPrefs.setRecordVolume(RecorderSettingsActivity.this, progress);
				// Progress 4, for example, is stored as 4 and shown as 5.
				RecorderSettingsActivity.this.volumeLabel.setText(String.format(RecorderSettingsActivity.this.getString(R.string.recorder_settings_record_volume) + "  %d", progress + 1));
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
	}
}
