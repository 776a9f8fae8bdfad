package com.music.ringtone.maker.mp3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.meihillman.ringtonemaker.audiorecorder.lame.SimpleLame;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import host.ContactsProvider;
import host.MediaStoreProvider;

/**
 * The host's part, for the start and the tests: storage mounted in a folder, and the stand-in
 * media store, media scanner and contacts provider registered.
 */
final class Host {

	/** Returns the storage root. */
	static File setUp() throws IOException {
		// Activities keep their folders under this root, such as ReRingtoneEditor and
		// Re_Recordings.
		File root = RuntimeEnvironment.getTempDirectory().create("storage").toFile();
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		// Tests that need missing storage set another state after this call.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
		MediaStoreProvider.registerScanner(RuntimeEnvironment.getApplication());
		return root;
	}

	/** A finger put down on the window where the view shows, moved by the distance, and lifted. */
	static void touch(View view, float distance) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = view.getRootView();
		// Sent to the root, not the view, so hit testing picks whatever shows at that point, as a
		// real finger would.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + distance, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + distance, y, 0));
		// A tap's click is posted rather than run inside the event; idling runs it before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Encodes seconds of a 440 Hz tone, 44100 Hz mono at 128 kbps, into an MP3 file. */
	static File mp3(File file, int seconds) throws IOException {
		file.getParentFile().mkdirs();
		// One second at 44100 Hz holds exactly 440 cycles, so the buffer repeats each second
		// without a jump.
		short[] pcm = new short[44100];
		for (int i = 0; i < pcm.length; i++) {
			// Amplitude 8000 is about a quarter of full scale (32767).
			pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100));
		}
		// One encode call may need 1.25 × 44100 + 7200 = 62325 bytes; 100000 covers it.
		byte[] out = new byte[100000];
		try (FileOutputStream os = new FileOutputStream(file)) {
			SimpleLame.init(44100, 16, 44100, 128);
			for (int s = 0; s < seconds; s++) {
				os.write(out, 0, SimpleLame.encode(pcm, pcm, pcm.length, out));
			}
			// Flush writes the frames the encoder still holds; without it the file ends short.
			os.write(out, 0, SimpleLame.flush(out));
			SimpleLame.close();
		}
		return file;
	}

	/** Adds a row for the file to the media store, flagged with the given type column; the player can open its URI. */
	static Uri index(File file, String title, String typeColumn) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// Only the given type column is set; the other type columns stay unset.
		values.put(typeColumn, 1);
		Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		// The shadow player opens only data sources with registered media info: here 1000 ms long
		// and prepared without delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
		return uri;
	}
}
