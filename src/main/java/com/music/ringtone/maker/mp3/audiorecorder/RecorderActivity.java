package com.music.ringtone.maker.mp3.audiorecorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.music.ringtone.maker.mp3.R;
import com.music.ringtone.maker.mp3.RingtoneEditActivity;

import java.io.File;

import unnamed.AdGate;
import unnamed.AppPrefs;
import unnamed.AudioChecker;
import unnamed.MessageDialog;
import unnamed.RecordingAnimation;
import unnamed.RecordingStore;
import unnamed.TimeFormatter;

/**
 * Recorder screen. It drives MainService through command intents and gets status back through a
 * static Handler wrapped in a Messenger.
 */
public class RecorderActivity extends Activity
{

	private static Handler serviceHandler = null;

	private int hideDelayMs = 300;
	private Handler hideHandler = new Handler();
	private Runnable blinkRunnable = new Runnable() {
		@Override
		public void run() {
			if (pauseButton == null){
				return;
			}
			else if (pauseButton.isShown()) {
				pauseButton.setVisibility(View.GONE);
			}
			else {
				pauseButton.setVisibility(View.VISIBLE);
			}
			hideHandler.postDelayed(blinkRunnable, hideDelayMs);
		}
	};


	private ImageView pauseButton = null;
	private ImageView recordButton = null;
	private ImageView settingsButton = null;
	private TextView statusText = null;
	private TextView timerText = null;
	private ImageView visualizerImage = null;
	private ImageView indicatorImage = null;

	private RelativeLayout pauseContainer = null;
    private RelativeLayout recordingPanel = null;

	private int recordState;
	private boolean destroyed = false;
	private Messenger messenger = null;
	private RecordingStore recordingStore = null;
	private RecordingAnimation visualizer = null;
	private AdView adView = null;


    /**
     * Initialize the service handler.
     */
	public RecorderActivity()
	{
		// The handler is static so sendServiceMessage can reach it. Each new instance replaces it,
		// and onDestroy clears it.
		RecorderActivity.serviceHandler = new RecorderHandler();
	}

	/**
	 * Called when the activity is first created. If the run environment isn't
	 * sufficient to provide all needed functionality, show a dialog letting
	 * the user know that. If the environment is as required, attach a
	 * messenger to the service.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recorder);
		int check = AudioChecker.checkAvailability();
		if (check == 0)
		{
			this.registerServiceMessenger();
        }
		else
		{
			// Check result 1 shows the storage-preparing dialog (4). Any other nonzero result
			// shows the no-storage dialog (3).
			this.showDialog(check == 1 ? 4 : 3);
        }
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
        this.adView.setVisibility(View.GONE);

        // If shouldShowAd returns false, the view is never added and no ad is requested. adView
        // stays non-null but hidden, so the lifecycle calls still reach it.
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
                RecorderActivity.this.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        view.addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Forward the back key to the service as a reset command.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK: {
				// The key is always consumed, so back never finishes the activity directly.
				Intent intent = MainService.createCommandIntent(this, MainService.CMD_RESET);
				this.startService(intent);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hand the service a messenger to which it sends status updates.
	 */
	private void registerServiceMessenger()
	{
		this.messenger = new Messenger(RecorderActivity.serviceHandler);
		// Views are not built here; initViews runs only when message 5 arrives on the handler.
		Intent intent = MainService.createCommandIntent(this, MainService.CMD_SET_MESSENGER);
		intent.putExtra(MainService.EXTRA_MESSENGER, messenger);
		this.startService(intent);
	}

	/**
	 * Grab all the UI components required for operation, as well as assign
	 * event listeners to get the UI to function as planned.
	 */
	private void initViews()
	{
		this.recordingStore = new RecordingStore(this, true);
        recordingPanel = findViewById(R.id.count_down_panel);
		statusText = findViewById(R.id.statusText);
		pauseButton = findViewById(R.id.pauseButton);
		pauseButton.setOnClickListener(new PauseResumeClickListener());
		recordButton = findViewById(R.id.recordButton);
		recordButton.setOnClickListener(new StartClickListener());
		visualizerImage = findViewById(R.id.visualizerImage);
		settingsButton = findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(new OpenSettingsListener());
		timerText = findViewById(R.id.timerText);
		pauseContainer = findViewById(R.id.pauseButtonContainer);
		pauseContainer.setOnClickListener(new PauseResumeClickListener());

        timerText.setText("00:00");


        indicatorImage = findViewById(R.id.indicatorImage);


		this.visualizer = new RecordingAnimation(this, this.visualizerImage);

		// recordState: 0 idle, 1 recording, 2 paused. The click listeners branch on these values.
		this.recordState = 0;
	}

	/**
	 * Pause the ad view while the activity is paused.
	 */
	@Override
	protected void onPause()
	{
		if (this.adView != null)
		{
			this.adView.pause();
		}
		super.onPause();
	}

	/**
	 * Resume ad view updates.
	 */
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
	 * Destroy the ad view, clear out the service handler and all references
	 * held to UI components and close the DB.
	 */
	@Override
	public void onDestroy()
	{
		if (this.adView != null)
		{
			this.adView.destroy();
		}
		this.destroyed = true;
		this.messenger = null;
		RecorderActivity.serviceHandler = null;
		this.settingsButton = null;
		this.pauseButton = null;
		this.recordButton = null;
		this.timerText = null;
		this.visualizer = null;
		this.recordingPanel = null;
		this.pauseContainer = null;
		if (this.recordingStore != null)
		{
			this.recordingStore.close();
			this.recordingStore = null;
		}
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case 1:
			return createRateDialog();
		case 2:
			return createErrorDialog();
		case 3:
			return createInfoDialog(R.string.general_error_no_storage);
		case 4:
			return createInfoDialog(R.string.general_error_storage_preparing);
		}
		return null;
	}
	
	/**
	 * Create an informational dialog which doesn't do anything special except
	 * showing a message and finishing the activity once the user clicks on the
	 * close action button.
	 *
	 * @param resource
	 *            The message to show
	 * @return An informational dialog style instance
	 */
	private Dialog createInfoDialog(int resource)
	{
		// The close button finishes the activity, so these dialogs end the screen.
		return new MessageDialog.Builder(this).setMessage(resource).setType(0).setPositiveButton(R.string.recorder_close, new RecorderActivity.FinishClickListener()).create();
	}


	private Dialog createRateDialog() {
		return new MessageDialog.Builder(this)
                .setMessage(R.string.promptRateApp)
                .setType(1)
                .setPositiveButton(2131361877, null)
                .setNegativeButton(R.string.recorder_never_ask, new NeverAskListener())
                .setNeutralButton(R.string.recorder_rate, new RateClickListener())
                .create();
	}

	private Dialog createErrorDialog() {
	    return new MessageDialog.Builder(this)
                .setMessage(R.string.general_error_recording_failed)
                .setType(0)
                .setPositiveButton(R.string.recorder_close, null)
                .create();
	}

    class NeverAskListener implements android.content.DialogInterface.OnClickListener {
        public NeverAskListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppPrefs.setPromptRate(RecorderActivity.this, false);
        }
    }

    class RateClickListener implements android.content.DialogInterface.OnClickListener {
        public RateClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                RecorderActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
	/**
	 * Implements an event which directs the user to the settings activity.
	 */
	class OpenSettingsListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(RecorderActivity.this, RecorderSettingsActivity.class);
			RecorderActivity.this.startActivity(intent);
		}
	}
	
	class FinishClickListener implements android.content.DialogInterface.OnClickListener
	{

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			RecorderActivity.this.finish();
		}
	}

	
	/**
	 * Implements an event listener for the record/stop button. Forwards the
	 * action to the service.
	 */
	class StartClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
            if (recordState == 0) {
				// Message 0 is posted locally right away to switch the UI, without waiting for the
				// engine.
				startService(MainService.createCommandIntent(RecorderActivity.this, MainService.CMD_START_RECORDING));
                RecorderActivity.sendServiceMessage(0, 0);
            }
			else
			{
				stopRecording();
            }
		}
	}

	/**
	 * Implements an event which propagates the pause/resume action to the
	 * service and updates the UI accordingly.
	 */
	class PauseResumeClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
            if (recordState == 1)
			{
				// The local messages 3 and 4 update the UI at once.
				startService(MainService.createCommandIntent(RecorderActivity.this, MainService.CMD_PAUSE_RECORDING));
                RecorderActivity.sendServiceMessage(3, 0);
            }
            else if (recordState == 2)
			{
				startService(MainService.createCommandIntent(RecorderActivity.this, MainService.CMD_RESUME_RECORDING));
                RecorderActivity.sendServiceMessage(4, 0);
			}
		}
	}

	/**
	 * Post a message with the given argument to this activity's handler.
	 */
	public static void sendServiceMessage(int message, int arg)
	{
		if (RecorderActivity.serviceHandler != null)
		{
			// The message has no target handler. sendMessage on serviceHandler sets the target.
			Message msg = Message.obtain(null, message);
			msg.arg1 = arg;
			RecorderActivity.serviceHandler.sendMessage(msg);
		}
	}

	/**
	 * Stop a running or paused recording and offer to delete or edit it.
	 */
	private void stopRecording()
	{
		if (this.recordState == 1 || this.recordState == 2)
		{
			// The result dialog reads the record path that MainService saves only when the file
			// exists.
			this.startService(MainService.createCommandIntent(this, MainService.CMD_STOP_RECORDING));
			this.recordButton.setImageResource(R.drawable.record);
			this.statusText.setText(getString(R.string.recorder_status_start));
			this.stopVisualizer();
			this.showResultDialog();
		}
	}

	/**
	 * Receives status updates from the service and from the UI listeners.
	 */
	class RecorderHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
            // not handle message if Activity is destroyed
            if (destroyed) {
                return;
            }

			switch (msg.what)
            {
                case 0:
                    onRecordingStarting();
                    break;
                case 1:
                    onRecordingStopped();
                    break;
                case 2:
                    // Negative elapsed values are skipped. timerText may still be null before
                    // initViews runs.
                    if (msg.arg1 >= 0 && timerText != null)
                    {
                        timerText.setText(TimeFormatter.formatTime(msg.arg1));
                    }
                    break;
                case 3:
                    onRecordPause();
                    break;
                case 4:
                    onRecordResume();
                    break;
				case 5:
					RecorderActivity.this.initViews();
					break;
                case 6:
                    if (RecorderActivity.this.recordState == 1 || RecorderActivity.this.recordState == 2) {
                        stopRecording();
                    } else {
                        RecorderActivity.this.finish();
                    }
                    break;
                // These codes all end in the failure path, which stops the service's recording and
                // shows dialog 2.
                case 34:
                case 35:
                case 39:
                case 40:
                    onRecordingFailed();
                    break;
			}
		}

        private void onRecordingStarting() {
            recordState = 1;

            settingsButton.setVisibility(View.INVISIBLE);
            recordingPanel.setVisibility(View.VISIBLE);

            timerText.setText(TimeFormatter.formatTime(0));
            indicatorImage.setVisibility(View.VISIBLE);
            recordButton.setImageResource(R.drawable.stop_recorder);
            statusText.setText(getString(R.string.recorder_status_stop));
            startVisualizer();
            setBlinking(View.VISIBLE);
        }

        private void onRecordingStopped() {
            recordState = 0;
            settingsButton.setVisibility(View.VISIBLE);
            recordingPanel.setVisibility(View.VISIBLE);
            // The record button stays unclickable from here, since nothing in this class turns
            // clicks back on.
            recordButton.setClickable(false);
            indicatorImage.setVisibility(View.GONE);
            recordButton.setImageResource(R.drawable.record);
            statusText.setText(getString(R.string.recorder_status_start));
            stopVisualizer();
            setBlinking(View.VISIBLE);
        }

        private void onRecordPause() {
            recordState = 2;
            settingsButton.setVisibility(View.INVISIBLE);
            recordingPanel.setVisibility(View.VISIBLE);

            indicatorImage.setVisibility(View.GONE);
            stopVisualizer();
            setBlinking(View.INVISIBLE);
        }

        private void onRecordResume() {
            recordState = 1;
            indicatorImage.setVisibility(View.VISIBLE);
            startVisualizer();
            setBlinking(View.VISIBLE);
        }

        private void onRecordingFailed() {
            startService(MainService.createCommandIntent(RecorderActivity.this, MainService.CMD_STOP_RECORDING));
            stopVisualizer();
            settingsButton.setVisibility(View.VISIBLE);
            recordingPanel.setVisibility(View.GONE);
            recordButton.setImageResource(R.drawable.record);
            statusText.setText(getString(R.string.recorder_status_start));
            stopVisualizer();
            setBlinking(View.VISIBLE);
            timerText.setText(TimeFormatter.formatTime(0));
            recordState = 0;
            showDialog(2);
        }

	}

	/**
	 * Show the pause button steadily for View.VISIBLE, otherwise start making
	 * it blink.
     *
     * @param state
     *            The visibility state
     */
    private void setBlinking(int state)
    {
        // VISIBLE shows the pause button steadily. Any other value starts blinkRunnable, which
        // reschedules itself every hideDelayMs until it is removed here.
        if (state == View.VISIBLE)
        {
            RecorderActivity.this.hideHandler.removeCallbacks(RecorderActivity.this.blinkRunnable);
            RecorderActivity.this.pauseButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // A pending blink is removed first, so only one blink loop runs.
            RecorderActivity.this.hideHandler.removeCallbacks(RecorderActivity.this.blinkRunnable);
            RecorderActivity.this.hideHandler.postDelayed(RecorderActivity.this.blinkRunnable, hideDelayMs);
        }
    }


    /**
     * Create the visualizer if needed and start it.
     */
    private void startVisualizer()
	{
        if (visualizer == null) {
            this.visualizer = new RecordingAnimation(this, this.visualizerImage);
        }
		this.visualizer.start();
	}

    /**
     * Stop the visualizer animation.
     */
    private void stopVisualizer()
	{
        if (this.visualizer != null) {
            this.visualizer.stop();
        }
    }




    /**
     * Let the user delete the last recording or open it in the ringtone
     * editor. The activity finishes once the dialog is dismissed.
     */
    private void showResultDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.record_result_dialog);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		LinearLayout deleteLayout = dialog.findViewById(R.id.space_area);
		LinearLayout editLayout = dialog.findViewById(R.id.second_layout);
        deleteLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
                // This deletes whatever path was last saved in AppPrefs. That is the path of the
                // latest recording whose file existed at save time.
                File deletedFile = new File(AppPrefs.getRecordPath(RecorderActivity.this));
                if (deletedFile.exists()) {
                    deletedFile.delete();
                }
                dialog.dismiss();
			}
		});
        editLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String recordPath = AppPrefs.getRecordPath(RecorderActivity.this);
                // scan file
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(recordPath))));

                // open edit ringtone activity
                try {
                    Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(recordPath));
                    intent.setClassName(getPackageName(), RingtoneEditActivity.class.getName());
                    // Dismissing after this finishes the activity through the dismiss listener.
                    startActivityForResult(intent, 1);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
		dialog.show();
	}

}
