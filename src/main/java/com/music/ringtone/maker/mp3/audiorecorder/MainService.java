/*
 * Runs audio recording as a started, never-bound service that is driven by command intents. Every
 * onStartCommand first calls initRecorder, which creates the recording store, the AudioRecorder
 * engine and a wake lock only once AudioChecker reports 0; until then every command is dropped.
 * Each command becomes an engine call guarded by the engine's current state. The engine posts back
 * through ServiceHandler, which acquires the wake lock when recording starts and releases it when
 * it ends. On stop, saveRecord builds a Recording from the engine's start time and elapsed seconds
 * and inserts it into the store.
 */
package com.music.ringtone.maker.mp3.audiorecorder;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;

import com.music.ringtone.maker.mp3.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppPrefs;
import unnamed.AudioChecker;
import unnamed.AudioRecorder;
import unnamed.QualityProfiles;
import unnamed.Recording;
import unnamed.RecordingStore;
import unnamed.TimeFormatter;

public class MainService extends Service {
    public static int TOKEN = 1122334455;

	public static String EXTRA_COMMAND = "command";
	public static String EXTRA_MESSENGER = "messenger";

	/**
	 * Command codes are read from EXTRA_COMMAND; a missing extra yields 0, which matches no case,
	 * so that intent does nothing.
	 */
	static final int CMD_START_RECORDING = 2;
	static final int CMD_STOP_RECORDING = 3;
	static final int CMD_PAUSE_RECORDING = 4;
	static final int CMD_RESUME_RECORDING = 5;
	static final int CMD_SET_MESSENGER = 6;
	static final int CMD_RESET = 7;

	/**
	 * This is a msg.what value from the engine, a separate numbering from the CMD_ codes, so
	 * sharing the value 2 with CMD_START_RECORDING does not clash.
	 */
	private static final int MSG_RECORDING_ELAPSED_UPDATE = 2;

	/**
	 * Set to true only after initRecorder has built engine and store, so command handlers may
	 * dereference engine without null checks.
	 */
	private boolean started = false;
	private RecordingStore recordingStore = null;
	private AudioRecorder engine = null;
	private Recording recordItem = null;
	private String recordFullPath = null;
	private Notification notification = null;
	private int notificationId = 0;
	private PowerManager.WakeLock wakeLock;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the service, the
	 * main thread, so engine messages are handled there.
	 */
	private Handler handler = new ServiceHandler();


	/**
	 * Builds the intent that carries one of the CMD_ values.
	 */
	public static Intent createCommandIntent(Context context, int command) {
		Intent intent = new Intent(context, MainService.class);
		intent.putExtra(MainService.EXTRA_COMMAND, command);
		return intent;
	}

	/**
	 * The service was just created. Create the recordings DB and the recording
	 * engine if audio recording is available.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		this.started = false;
		initRecorder();
	}


	/**
	 * A partial wake lock keeps the CPU running with the screen off; it is created once here and
	 * toggled only by handler messages 0 and 1.
	 */
	private synchronized void createWakeLock() {
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
	}

	public synchronized void releaseWakeLock() {
		// Wake locks are reference counted by default, so the isHeld checks keep acquire and
		// release paired however often the messages arrive.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
	   	}
	}

	public synchronized void acquireWakeLock() {
		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}
	/**
	 * The service is about to be destroyed. Do the following:
	 * <UL>
	 * <LI>Stop the recording engine
	 * <LI>Close the DB
	 * <LI>Drop the notification and the current recording item
	 * </UL>
	 */
	@Override
	public void onDestroy()
	{
		if (this.engine != null)
		{
			this.engine.stop();
			this.engine = null;
		}
		if (this.recordingStore != null)
		{
			this.recordingStore.close();
			this.recordingStore = null;
		}
		this.notification = null;
		this.recordItem = null;
		// Clearing the flag makes the next initRecorder call rebuild everything if the service is
		// created again.
		this.started = false;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Calling initRecorder on every command lets a service created while audio was unavailable
		// try again later.
		initRecorder();
		if (started)
		{
			int command = intent.getIntExtra(MainService.EXTRA_COMMAND, 0);
			switch (command)
			{
				case MainService.CMD_START_RECORDING:
					startRecording();
					break;
				case MainService.CMD_STOP_RECORDING:
					stopRecording();
					break;
				case MainService.CMD_PAUSE_RECORDING:
					pauseRecording();
					break;
				case MainService.CMD_RESUME_RECORDING:
					resumeRecording();
					break;
				case MainService.CMD_SET_MESSENGER:
				{
					// A CMD_SET_MESSENGER intent without a messenger extra is ignored.
					Parcelable messengerExtra = intent.getParcelableExtra(MainService.EXTRA_MESSENGER);
					if (messengerExtra != null)
					{
						setMessenger((Messenger)messengerExtra);
					}
					break;
				}
				case MainService.CMD_RESET:
					reset();
					break;
			}
		}
		// START_NOT_STICKY means the system does not recreate the service after killing it, so no
		// null intent reaches this method.
		return Service.START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	private void initRecorder()
	{
		if (!this.started)
		{
			// Any non-zero result leaves started false, so onStartCommand skips the command.
			if (AudioChecker.checkAvailability() != 0)
			{
				return;
			}
			this.recordingStore = new RecordingStore(this, true);
			this.engine = new AudioRecorder();
			this.engine.setHandler(this.handler);
            createWakeLock();
			this.started = true;
		}
	}

	private void prepareRecording()
	{
	}

	/**
	 * Start recording. Creates the recordings directory if needed and picks a
	 * file name which does not exist yet.
	 */
	private void startRecording()
	{
		// Only starts when idle or ready, so a second start while recording or paused is ignored.
		if (this.engine.getState() == AudioRecorder.STATE_READY || this.engine.getState() == AudioRecorder.STATE_IDLE) {
			final String recordDir = TimeFormatter.getStorageRoot(MainService.this) + "Re_Recordings/";
			File folder = new File(recordDir);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
			Date now = new Date();
			String recordName = "";
			int i = 0;
			// The timestamp has one-second resolution, so two starts in the same second would
			// collide; the suffix tries "<name>_<stamp>.mp3", then "_1", "_2" and so on until a
			// free name is found.
			while (true) {
				// add suffix number if file already exists
				recordName = getResources().getString(R.string.ringtone_maker) + "_" + formatter.format(now) + (i > 0 ? "_" + i : "") +".mp3";
				String recordPath = recordDir + recordName;
				File recordFile = new File(recordPath);
				if (!recordFile.exists()) {
					recordFullPath = recordPath;
					break;
				}
				i++;
			}

			Log.d("Server", "Tomas: mRecordFullPath = " + recordFullPath);

			int recordVolume = AppPrefs.getRecordVolume(this);
			int quality = AppPrefs.getQuality(this);
			QualityProfiles.Profile profile = QualityProfiles.getProfile(quality);
			// recordItem is created only if the engine reports a successful start; otherwise it
			// stays null and saveRecord does nothing.
			if (this.engine.start(recordFullPath, profile.sampleRate, profile.bitrate, recordVolume)) {
				this.recordItem = new Recording(quality, now, 0, recordName, true, 0L);
			}

		}
	}

	/**
	 * Stop recording and save it to the database if recording has started.
	 */
	private void stopRecording()
	{
		// Any state other than READY or IDLE (recording or paused) is stopped, and the row is
		// saved straight after the stop request using the engine's timing values.
		if (this.engine.getState() != AudioRecorder.STATE_READY && this.engine.getState() != AudioRecorder.STATE_IDLE)
		{
			this.engine.requestStop();

			this.saveRecord();
		}
	}

	/**
	 * Pause recording.
	 */
	private void pauseRecording()
	{
		if (this.engine.getState() == AudioRecorder.STATE_RECORDING)
		{
			this.engine.pause();
		}
	}

	/**
	 * Resume recording.
	 */
	private void resumeRecording()
	{
		if (this.engine.getState() == AudioRecorder.STATE_PAUSE)
		{
			this.engine.resume();
		}
	}

	/**
	 * Set the messenger which refers to the activity.
	 *
	 * @param messenger
	 *            The messenger which allows us to send updates to the activity
	 */
	private void setMessenger(Messenger messenger)
	{
		this.engine.attachClient(messenger);
	}

	private void reset()
	{
		this.engine.sendStopMessage();
	}

	/**
	 * The message handler for this service.
	 */
	class ServiceHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MainService.MSG_RECORDING_ELAPSED_UPDATE:
					MainService.this.updateElapsed(msg.arg1);
					break;
				// Message 0 marks the start of recording and message 1 its end, so the wake lock
				// is held only while the engine runs.
				case 0:
					MainService.this.prepareRecording();
					MainService.this.acquireWakeLock();
					break;
				case 1:
					MainService.this.clearNotification();
					MainService.this.releaseWakeLock();
					break;
			}
		}
	}


	private void updateElapsed(int elapsed)
	{
	}

	private void saveRecord()
	{
		// Both fields are set only by a successful startRecording, so a stop without a prior start
		// saves nothing.
		if (this.recordItem != null && this.recordFullPath != null)
		{
			long time = this.engine.getStartTime();
			long elapsed = this.engine.getElapsedSeconds();
			long size = 0;
			// A non-positive start time or elapsed count means nothing usable was recorded; the
			// item is dropped and no row is inserted.
			if (time <= 0 || elapsed <= 0)
			{
				this.recordItem = null;
				Log.e("Server", "Tomas: mRecordItem = null");
				return;
			}
			File recordFile = new File(this.recordFullPath);
			// If the file is missing, size stays 0 and the saved record path is left unchanged,
			// but the row is still inserted.
			if (recordFile.exists())
			{
				size = recordFile.length();
				this.recordItem.setFileName(recordFile.getName());
                AppPrefs.setRecordPath(this, recordFullPath);
			}
			this.recordItem.setSize(size);
			this.recordItem.setDate(new Date(time));
			// elapsed counts seconds and is stored as the duration.
			this.recordItem.setDuration((int)elapsed);
			this.recordingStore.insert(this.recordItem);
			// Clearing the item stops a second stop command from inserting the same recording
			// twice.
			this.recordItem = null;
		}
	}

	private void clearNotification()
	{
		this.notification = null;
		this.notificationId = 0;
	}


}
