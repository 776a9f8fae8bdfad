/*
 * Runs the recorder end to end under Robolectric. A sine source feeds ShadowAudioRecord, deliver
 * hands the intents the app started to a single MainService controller, and await sleeps while
 * draining the main looper so that the recording thread and the UI timer can move. The tests then
 * read the saved MP3 back with RingtoneEditActivity.Mp3Frames to check its sample rate, length and
 * loudness, and they also check the database row and the dialog that follows. tearDown destroys
 * the service between tests.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.ringtone.maker.mp3.audiorecorder.MainService;
import com.music.ringtone.maker.mp3.audiorecorder.RecorderActivity;
import com.music.ringtone.maker.mp3.audiorecorder.RecorderSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
	private File root;
	private ServiceController<MainService> service;
	/**
	 * Start ids keep rising across deliveries within a test, as the host gives each startCommand a
	 * new id.
	 */
	private int startId = 0;

	@Before
	public void setUp() throws Exception {
		root = Host.setUp();
		// The microphone: a 440 Hz tone at a tenth of full scale, delivered in real time, at most
		// a tenth of a second a read.
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			// Counts samples across reads, so the sine wave continues without a jump from one read
			// to the next.
			private long sample = 0;

			@Override
			public int readInShortArray(short[] data, int offset, int wanted, boolean blocking) {
				int rate = record.getSampleRate();
				// At 44100 Hz a read returns at most 4410 samples and then sleeps 100 ms, so audio
				// arrives no faster than real time.
				int size = Math.min(wanted, rate / 10);
				for (int i = 0; i < size; i++, sample++) {
					data[offset + i] = (short) (3000 * Math.sin(2 * Math.PI * 440 * sample / rate));
				}
				try {
					Thread.sleep(size * 1000L / rate);
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		});
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	/** Delivers the intents that the app started to MainService, as the host would. */
	private void deliver() {
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			// The first intent creates the service; later intents reuse it, as a running service
			// receives further startCommand calls.
			if (service == null) {
				service = Robolectric.buildService(MainService.class, next).create();
			}
			service.withIntent(next).startCommand(0, ++startId);
		}
		// Runs work posted to the main thread before the caller checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void await(long millis) throws InterruptedException {
		// Polls in 20 ms steps, so work posted to the main looper runs while background threads
		// keep real time.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the recorder from the list's record button. */
	private RecorderActivity openRecorder() {
		RingtoneSelectActivity list = Robolectric.setupActivity(RingtoneSelectActivity.class);
		list.findViewById(R.id.record_button).performClick();
		// The recorder is built from the intent that the list started, so it opens as the record
		// button would open it.
		RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		deliver();
		return recorder;
	}

	/** Records for the given time, stops, and returns the recording once its file is complete. */
	private File record(RecorderActivity recorder, long millis) throws Exception {
		recorder.findViewById(R.id.recordButton).performClick();
		deliver();
		await(millis);
		recorder.findViewById(R.id.recordButton).performClick();
		deliver();
		// The recording thread ends once its current read of the microphone returns.
		await(500);
		// Both tests rely on exactly one file being here; the settings test deletes its first
		// recording before making the second.
		File[] files = new File(root, "Re_Recordings").listFiles();
		assertEquals(1, files.length);
		return files[0];
	}

	private static int sampleRate(byte[] data, int offset) {
		int[][] rates = { { 11025, 12000, 8000 }, null, { 22050, 24000, 16000 }, { 44100, 48000, 32000 } };
		// The row comes from bits 3 to 4 of byte 1 and the column from bits 2 to 3 of byte 2; for
		// example, row 3 with column 0 gives 44100, and row 1 is null, so it throws.
		return rates[(data[offset + 1] >> 3) & 3][(data[offset + 2] >> 2) & 3];
	}

	/** The mean global gain of the first granule of MPEG-2 mono frames, past the first (tag) frame. */
	private static double meanGain(byte[] data, RingtoneEditActivity.Mp3Frames frames) {
		double sum = 0;
		for (int i = 1; i < frames.offsets.size(); i++) {
			int o = frames.offsets.get(i);
			// Reads bytes 7 and 8 as a big-endian 16-bit value, shifts it right by 2 and keeps the
			// low 8 bits.
			sum += ((((data[o + 7] & 0xff) << 8) | (data[o + 8] & 0xff)) >> 2) & 0xff;
		}
		// With only the first frame this divides 0 by 0, which gives NaN, and NaN fails any
		// comparison.
		return sum / (frames.offsets.size() - 1);
	}

	@Test
	public void recordsPausesResumesAndSaves() throws Exception {
		RecorderActivity recorder = openRecorder();
		TextView timer = (TextView) recorder.findViewById(R.id.timerText);
		recorder.findViewById(R.id.recordButton).performClick();
		deliver();
		// While recording, the status text offers the stop action.
		assertEquals(recorder.getString(R.string.recorder_status_stop), ((TextView) recorder.findViewById(R.id.statusText)).getText().toString());
		assertTrue(((AnimationDrawable) recorder.findViewById(R.id.visualizerImage).getBackground()).isRunning());
		// The timer starts once the encoder is ready, which takes longer in a cold JVM.
		for (long end = System.currentTimeMillis() + 5000; !timer.getText().toString().equals("00:02") && System.currentTimeMillis() < end;) {
			await(20);
		}
		assertEquals("00:02", timer.getText().toString());
		await(300);

		recorder.findViewById(R.id.pauseButton).performClick();
		deliver();
		assertFalse(((AnimationDrawable) recorder.findViewById(R.id.visualizerImage).getBackground()).isRunning());
		await(300);
		// After a short settle, the timer must stay put through 1.5 s of pause.
		String paused = timer.getText().toString();
		await(1500);
		assertEquals(paused, timer.getText().toString());
		recorder.findViewById(R.id.pauseButton).performClick();
		deliver();
		await(1300);
		assertNotEquals(paused, timer.getText().toString());

		recorder.findViewById(R.id.recordButton).performClick();
		deliver();
		// The recording thread ends once its current read of the microphone returns.
		await(500);
		File[] files = new File(root, "Re_Recordings").listFiles();
		assertEquals(1, files.length);
		byte[] data = Files.readAllBytes(files[0].toPath());
		RingtoneEditActivity.Mp3Frames frames = RingtoneEditActivity.Mp3Frames.read(files[0]);
		// With no settings changed, the first audio frame's header shows 44100 Hz.
		assertEquals(44100, sampleRate(data, frames.offsets.get(1)));
		// About 2.3 s before the pause plus 1.3 s after resuming gives over 3 s, with the paused
		// stretch left out.
		assertTrue(frames.durationMs() > 3000);

		// The recorder keeps its database under ReVoiceRecorder on the storage root; the test
		// opens it read-only so it changes nothing.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(root, "ReVoiceRecorder/voicerecords.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("SELECT f_duration, f_file_name FROM t_recordings", null)) {
			assertTrue(c.moveToFirst());
			// Duration is stored in whole seconds; the range allows for timing drift around the
			// roughly 3.6 s recorded.
			assertTrue(String.valueOf(c.getInt(0)), c.getInt(0) >= 3 && c.getInt(0) <= 5);
			assertEquals(files[0].getName(), c.getString(1));
		}
		db.close();

		Dialog result = ShadowDialog.getLatestDialog();
		// second_layout in the result dialog opens the recording in the editor and then finishes
		// the recorder.
		result.findViewById(R.id.second_layout).performClick();
		Intent edit = shadowOf(recorder).getNextStartedActivity();
		assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(files[0].getAbsolutePath(), edit.getDataString());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(recorder.isFinishing());
	}

	@Test
	public void settingsChooseTheProfileAndVolumeOfTheNextRecording() throws Exception {
		RecorderSettingsActivity settings = Robolectric.setupActivity(RecorderSettingsActivity.class);
		settings.findViewById(R.id.listItemFormatIndicator).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sampleQuality22050Mono128).performClick();
		assertEquals("22050 Hz, mono, 128 kbps", ((TextView) settings.findViewById(R.id.sampleFormatIndicator)).getText().toString());

		File quiet = record(openRecorder(), 1500);
		byte[] quietData = Files.readAllBytes(quiet.toPath());
		RingtoneEditActivity.Mp3Frames quietFrames = RingtoneEditActivity.Mp3Frames.read(quiet);
		assertEquals(22050, sampleRate(quietData, quietFrames.offsets.get(1)));
		// Tapping space_area deletes the unwanted recording, which leaves Re_Recordings empty for
		// the next call to record.
		ShadowDialog.getLatestDialog().findViewById(R.id.space_area).performClick();
		assertFalse(quiet.exists());

		SeekBar volume = (SeekBar) settings.findViewById(R.id.qualityLevelSeekBar);
		// The zero-based progress 6 is shown as volume 7.
		shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 6, true);
		assertEquals("Record volume  7", ((TextView) settings.findViewById(R.id.listItemQualityIndicator)).getText().toString());

		File loud = record(openRecorder(), 1500);
		byte[] loudData = Files.readAllBytes(loud.toPath());
		RingtoneEditActivity.Mp3Frames loudFrames = RingtoneEditActivity.Mp3Frames.read(loud);
		// 6 dB doubles the samples, which raises the quantizer's global gain by about 4.
		assertTrue(meanGain(loudData, loudFrames) > meanGain(quietData, quietFrames) + 2);
	}

	@Test
	public void missingStorageShowsItsDialog() {
		// Set before the activity starts, so its start-up check finds no storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		RecorderActivity recorder = Robolectric.setupActivity(RecorderActivity.class);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The positive button finishes the recorder; idling the looper lets that posted work run
		// before the check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(recorder.isFinishing());
	}
}
