package com.music.ringtone.maker.mp3;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioFiles;
import unnamed.TimeFormatter;

/**
 * Cuts a part of an MP3 file. The intent's data is the file's absolute path; the start and end
 * markers choose the part, play plays it, and save writes its whole frames to ReRingtoneEditor/
 * and registers the new file in the media store with the chosen type.
 */
public class RingtoneEditActivity extends Activity implements MarkerView.MarkerListener, View.OnClickListener {
	private String path;
	private String title;
	private Mp3Frames frames;
	private View track;
	private MarkerView startMarker;
	private MarkerView endMarker;
	private TextView startText;
	private TextView endText;
	private Button playButton;
	private int startMs;
	private int endMs;
	private float touchStartX;
	private int touchStartMs;
	private MediaPlayer player = null;
	/**
	 * Created with the activity on the main thread, so endWatcher runs on the same thread as the
	 * clicks.
	 */
	private Handler handler = new Handler();

	/**
	 * Stops playback once it reaches the end marker or the player has stopped by itself.
	 */
	private Runnable endWatcher = new Runnable() {
		@Override
		public void run() {
			if (player == null) {
				return;
			}
			// Checked every 100 ms, so playback can run up to about 100 ms past the end marker.
			if (!player.isPlaying() || player.getCurrentPosition() >= endMs) {
				stopPlayer();
			} else {
				handler.postDelayed(endWatcher, 100);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Callers pass Uri.parse(absolute path), so the whole string is the path.
		path = getIntent().getData().toString();
		try {
			// Only names ending in ".mp3" are parsed; another type, a read error and a file
			// without frames all leave frames null.
			frames = AudioFiles.isSupported(path) ? Mp3Frames.read(new File(path)) : null;
		} catch (IOException e) {
			frames = null;
		}
		// This finishes before setContentView, so the return is needed: none of the views below
		// exist yet.
		if (frames == null) {
			Toast.makeText(this, R.string.editor_bad_file, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		setContentView(R.layout.editor);
		String name = new File(path).getName();
		// isSupported passed, so the name ends in ".mp3" and holds a dot; "song.mp3" gives the
		// title "song".
		title = name.substring(0, name.lastIndexOf('.'));
		((TextView) findViewById(R.id.editor_title)).setText(title);
		track = findViewById(R.id.track);
		startMarker = findViewById(R.id.start_marker);
		endMarker = findViewById(R.id.end_marker);
		startMarker.setListener(this);
		endMarker.setListener(this);
		startText = findViewById(R.id.start_time);
		endText = findViewById(R.id.end_time);
		playButton = findViewById(R.id.play_button);
		playButton.setOnClickListener(this);
		findViewById(R.id.save_button).setOnClickListener(this);
		startMs = 0;
		endMs = frames.durationMs();
		updateDisplay();
	}

	@Override
	protected void onPause() {
		stopPlayer();
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_button:
			if (player != null) {
				stopPlayer();
			} else {
				startPlayer();
			}
			break;
		case R.id.save_button:
			stopPlayer();
			showSaveDialog();
			break;
		}
	}

	private int trackWidth() {
		int width = track.getWidth();
		// Before layout the track is 0 wide; the screen width is used until onMarkersDrawn places
		// the markers again.
		return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
	}

	/** The room a marker moves in: the track's width less a marker's. */
	private int room() {
		// Both markers are taken to be as wide as the start marker.
		return trackWidth() - startMarker.getWidth();
	}

	/** A distance along the track as a time, e.g. half the room is half the file. */
	private int toMs(float pixels) {
		// E.g. a 30000 ms file in a 300 px room: 150 px is 15000 ms.
		return (int) (pixels * frames.durationMs() / room());
	}

	/** Moves a marker to the given time; the start stays within 0 and the end, the end within the start and the length. */
	private void moveMarker(MarkerView marker, int ms) {
		if (marker == startMarker) {
			// Together the two clamps keep 0 <= startMs <= endMs <= the length; the markers may
			// meet, giving an empty selection.
			startMs = Math.max(0, Math.min(ms, endMs));
		} else {
			endMs = Math.max(startMs, Math.min(ms, frames.durationMs()));
		}
		updateDisplay();
	}

	private void updateDisplay() {
		// Whole seconds only: 65999 ms shows "01:05".
		startText.setText(TimeFormatter.formatTime(startMs / 1000));
		endText.setText(TimeFormatter.formatTime(endMs / 1000));
		placeMarkers();
	}

	private void placeMarkers() {
		// The inverse of toMs. The float cast comes first, so milliseconds times pixels cannot
		// overflow an int.
		startMarker.setTranslationX((float) startMs * room() / frames.durationMs());
		endMarker.setTranslationX((float) endMs * room() / frames.durationMs());
	}

	private void startPlayer() {
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
			player.seekTo(startMs);
			player.start();
		} catch (IOException e) {
			// After a failure nothing plays, the button keeps its label and no check is posted.
			player.release();
			player = null;
			return;
		}
		playButton.setText(R.string.stop);
		handler.postDelayed(endWatcher, 100);
	}

	private void stopPlayer() {
		// Also reached from onPause, save and the watcher when nothing may be playing.
		if (player == null) {
			return;
		}
		handler.removeCallbacks(endWatcher);
		player.stop();
		player.release();
		player = null;
		playButton.setText(R.string.play);
	}

	private void showSaveDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.editor_save);
		final EditText nameEdit = dialog.findViewById(R.id.save_name);
		nameEdit.setText(title);
		final RadioGroup types = dialog.findViewById(R.id.type_radio_group);
		types.check(R.id.sound_ringtone);
		dialog.findViewById(R.id.save_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank or all-space name keeps the dialog open; the name is saved trimmed.
				String name = nameEdit.getText().toString().trim();
				if (name.length() == 0) {
					Toast.makeText(RingtoneEditActivity.this, R.string.editor_empty_name, Toast.LENGTH_SHORT).show();
					return;
				}
				dialog.dismiss();
				save(name, types.getCheckedRadioButtonId());
			}
		});
		dialog.findViewById(R.id.save_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Writes the selection to ReRingtoneEditor/<name>.mp3 and inserts it into the media store with
	 * the flag of the checked type, then closes with RESULT_OK.
	 */
	private void save(String name, int typeId) {
		// getStorageRoot ends in "/", so this is <root>/ReRingtoneEditor/.
		File folder = new File(TimeFormatter.getStorageRoot(this) + "ReRingtoneEditor/");
		// The result is not checked; a folder that cannot be made shows up as an IOException from
		// write.
		folder.mkdirs();
		File out = new File(folder, name + ".mp3");
		try {
			frames.write(out, startMs, endMs);
		} catch (IOException e) {
			// The dialog is gone but the activity stays open, and nothing is inserted.
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			return;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, name);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// Exactly one of the four flags is true: the one of the checked button.
		values.put(MediaStore.Audio.Media.IS_MUSIC, typeId == R.id.sound_music);
		values.put(MediaStore.Audio.Media.IS_ALARM, typeId == R.id.sound_alarm);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, typeId == R.id.sound_notification);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, typeId == R.id.sound_ringtone);
		getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(out.getAbsolutePath()), values);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onMarkerDown(MarkerView marker, float x) {
		touchStartX = x;
		// Drags are relative: the time at touch down plus the distance moved, so the marker does
		// not jump to the finger.
		touchStartMs = marker == startMarker ? startMs : endMs;
	}

	@Override
	public void onMarkerDrag(MarkerView marker, float x) {
		moveMarker(marker, touchStartMs + toMs(x - touchStartX));
	}

	@Override
	public void onMarkerNudgeLeft(MarkerView marker, int count) {
		// count is in pixels: 1 px in a 300 px room of a 30000 ms file moves 100 ms.
		moveMarker(marker, (marker == startMarker ? startMs : endMs) - toMs(count));
	}

	@Override
	public void onMarkerNudgeRight(MarkerView marker, int count) {
		moveMarker(marker, (marker == startMarker ? startMs : endMs) + toMs(count));
	}

	@Override
	public void onMarkerUp(MarkerView marker) {
	}

	/** Places the markers again once the track and the markers have their sizes. */
	@Override
	public void onMarkersDrawn() {
		placeMarkers();
	}

	@Override
	public void onMarkerSelect(MarkerView marker) {
	}

	@Override
	public void onKeyReleased() {
	}

	@Override
	public void onMarkerFocus(MarkerView marker) {
	}

	/**
	 * The MPEG audio Layer III frames of a file: where each starts, its length and its start time.
	 */
	static class Mp3Frames {
		/** kbps by bitrate index: MPEG-1, then MPEG-2 and 2.5. */
		private static final int[][] BITRATES = {
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
		/** Hz by version bits (2.5, reserved, 2, 1) and rate index. */
		private static final int[][] SAMPLE_RATES = {
			{ 11025, 12000, 8000 }, null, { 22050, 24000, 16000 }, { 44100, 48000, 32000 } };

		private final byte[] data;
		final List<Integer> offsets = new ArrayList<Integer>();
		final List<Integer> lengths = new ArrayList<Integer>();
		/**
		 * Parallel lists: index i of each is the same frame, in file order.
		 */
		final List<Double> startTimes = new ArrayList<Double>();
		private double duration = 0;

		private Mp3Frames(byte[] data) {
			this.data = data;
		}

		/**
		 * Reads the frames after an ID3v2 tag, passing over bytes that start no frame and a first
		 * frame that holds a Xing or Info tag. Null when the file holds no other frame.
		 */
		static Mp3Frames read(File file) throws IOException {
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
			Mp3Frames result = new Mp3Frames(data);
			int pos = 0;
			// E.g. size bytes 00 00 02 01 give 2 << 7 | 1 = 257, so the search starts at offset
			// 267.
			if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
				// The tag's size is a 28-bit number in four 7-bit bytes, after its 10-byte header.
				pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
			}
			while (pos + 4 <= data.length) {
				int b1 = data[pos + 1] & 0xff;
				int b2 = data[pos + 2] & 0xff;
				int version = (b1 >> 3) & 3;
				int bitrateIndex = b2 >> 4;
				int rateIndex = (b2 >> 2) & 3;
				// Any header that fails these tests moves on one byte, so the scan finds sync
				// again after junk.
				if ((data[pos] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || version == 1 || ((b1 >> 1) & 3) != 1
						|| bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
					pos++;
					continue;
				}
				// Version 1 never gets here, so the null row is never read.
				int sampleRate = SAMPLE_RATES[version][rateIndex];
				int kbps = BITRATES[version == 3 ? 0 : 1][bitrateIndex];
				// A frame holds 1152 samples in MPEG-1 and 576 in MPEG-2 and 2.5; its length in
				// bytes is samples / 8 * bitrate / rate, plus the padding byte.
				int samples = version == 3 ? 1152 : 576;
				// E.g. MPEG-1, 128 kbps, 44100 Hz: 144 * 128 * 1000 / 44100 = 417, 418 with
				// padding. The largest product, 46,080,000, fits an int.
				int length = samples / 8 * kbps * 1000 / sampleRate + ((b2 >> 1) & 1);
				if (pos + length > data.length) {
					// A frame cut off by the end of the file is dropped along with what follows.
					break;
				}
				// A first frame that holds a Xing or Info tag after its side information carries
				// the file's frame count and size and no sound: it is passed over.
				if (result.offsets.isEmpty()) {
					boolean mono = (data[pos + 3] & 0xc0) == 0xc0;
					int side = version == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17);
					String tag = new String(data, pos + 4 + side, 4, StandardCharsets.US_ASCII);
					if (tag.equals("Xing") || tag.equals("Info")) {
						pos += length;
						continue;
					}
				}
				result.offsets.add(pos);
				result.lengths.add(length);
				// A frame's start is the sum of those before it; an MPEG-1 frame at 44100 Hz lasts
				// about 26.12 ms.
				result.startTimes.add(result.duration);
				result.duration += samples * 1000.0 / sampleRate;
				pos += length;
			}
			// Null here becomes the bad-file toast in onCreate.
			return result.offsets.isEmpty() ? null : result;
		}

		int durationMs() {
			return (int) duration;
		}

		/** Writes the whole frames that start at or after startMs and before endMs. */
		void write(File out, int startMs, int endMs) throws IOException {
			OutputStream os = new FileOutputStream(out);
			try {
				for (int i = 0; i < offsets.size(); i++) {
					// Chosen by start time, so the last frame may run up to one frame past endMs;
					// equal markers write an empty file.
					if (startTimes.get(i) >= startMs && startTimes.get(i) < endMs) {
						os.write(data, offsets.get(i), lengths.get(i));
					}
				}
			} finally {
				os.close();
			}
		}
	}
}
