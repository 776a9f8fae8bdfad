/*
 * Drives the MP3 editor screen under Robolectric and checks its frame reader. The first test
 * builds a file through Host and registers its parsed duration with the shadow media player. It
 * then opens the editor, drags and nudges the markers, plays the selection and saves it as an
 * alarm. Finally it compares the written bytes with the frames that start inside the selection and
 * reads back the MediaStore row. The other tests show that non-MP3 input closes the editor, and
 * feed Mp3Frames.read a hand-built stream to check which frames it keeps and how it cuts them.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingtoneEditActivityTest {

	/**
	 * The intent's data is the bare absolute path, not a file or content URI, and names the editor
	 * class explicitly. visible() attaches the window, so the later draw call can lay out the
	 * markers.
	 */
	private static RingtoneEditActivity open(File file) {
		Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(file.getAbsolutePath()));
		intent.setClassName("com.music.ringtone.maker.mp3", RingtoneEditActivity.class.getName());
		return Robolectric.buildActivity(RingtoneEditActivity.class, intent).setup().visible().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void movesMarkersPlaysAndSavesTheSelection() throws Exception {
		File root = Host.setUp();
		File source = Host.mp3(new File(root, "Music/tone.mp3"), 4);
		RingtoneEditActivity.Mp3Frames all = RingtoneEditActivity.Mp3Frames.read(source);
		// The duration comes from Mp3Frames, so the player and the editor agree on the track
		// length. Registering it lets the shadow player prepare and play this path.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(all.durationMs(), 0));
		RingtoneEditActivity editor = open(source);
		assertEquals("tone", text(editor, R.id.editor_title));
		assertEquals("00:00", text(editor, R.id.start_time));
		assertEquals("00:04", text(editor, R.id.end_time));

		// Once drawn, the end marker sits at the track's right end and stops there. Dragging maps
		// the distance along the room the markers move in to time: the end back by half the room,
		// the start on by a quarter; nudges move by a pixel's time.
		MarkerView end = (MarkerView) editor.findViewById(R.id.end_marker);
		MarkerView start = (MarkerView) editor.findViewById(R.id.start_marker);
		editor.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		// Room is the distance a marker's left edge can travel, which is the track width less the
		// marker's own width.
		int room = editor.findViewById(R.id.track).getWidth() - end.getWidth();
		assertEquals(room, end.getTranslationX(), 0.01);
		int duration = all.durationMs();
		// For a 4000 ms track and a room of 400 px, the end moves back 200 px, giving 4000 +
		// (int)(-200 * 4000 / 400) = 2000 ms. The start moves on 100 px, giving (int)(100 * 4000 /
		// 400) = 1000 ms.
		int endMs = duration + (int) (-room / 2f * duration / room);
		int startMs = (int) (room / 4f * duration / room);
		// A drag past the right end is clamped, so the end marker stays at the room's edge.
		Host.touch(end, room / 2f);
		assertEquals(room, end.getTranslationX(), 0.01);
		Host.touch(end, -room / 2f);
		assertEquals("00:02", text(editor, R.id.end_time));
		// A one-pixel tolerance absorbs rounding between the marker's time and its pixel position.
		assertEquals(room / 2f, end.getTranslationX(), 1);
		Host.touch(start, room / 4f);
		assertEquals("00:01", text(editor, R.id.start_time));
		float placed = start.getTranslationX();
		// A right nudge must move the marker, and the left nudge that follows must bring it back
		// to the same spot.
		start.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertTrue(start.getTranslationX() > placed);
		start.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals(placed, start.getTranslationX(), 0.01);

		// Play plays the selection and stops at the end marker; pressing again stops.
		editor.findViewById(R.id.play_button).performClick();
		assertEquals("Stop", text(editor, R.id.play_button));
		// With the example numbers the selection lasts 1000 ms, so after 500 ms playback is still
		// running. Another 1000 ms brings playback to 2500 ms of the track. That is past the 2000
		// ms end marker but short of the 4000 ms track end, so the button turns back to Play only
		// because playback stopped at the marker.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((endMs - startMs) / 2));
		assertEquals("Stop", text(editor, R.id.play_button));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(endMs - startMs));
		assertEquals("Play", text(editor, R.id.play_button));
		// One click starts playback and the next stops it at once, leaving the button on Play.
		editor.findViewById(R.id.play_button).performClick();
		editor.findViewById(R.id.play_button).performClick();
		assertEquals("Play", text(editor, R.id.play_button));

		editor.findViewById(R.id.save_button).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		EditText name = (EditText) save.findViewById(R.id.save_name);
		assertEquals("tone", name.getText().toString());
		// A blank name raises the empty-name toast and leaves the dialog open for another try.
		name.setText(" ");
		save.findViewById(R.id.save_done).performClick();
		assertEquals(editor.getString(R.string.editor_empty_name), ShadowToast.getTextOfLatestToast());
		assertTrue(save.isShowing());
		name.setText("Cut");
		// Choosing the alarm type is what later sets IS_ALARM to 1 and IS_RINGTONE to 0 on the
		// saved row.
		save.findViewById(R.id.sound_alarm).performClick();
		save.findViewById(R.id.save_done).performClick();

		// The editor writes into a ReRingtoneEditor folder under the host's root, with the typed
		// name and an .mp3 extension.
		File cut = new File(root, "ReRingtoneEditor/Cut.mp3");
		byte[] data = Files.readAllBytes(source.toPath());
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		// The expected cut is every source frame whose start time lies in the half-open range
		// [startMs, endMs), copied byte for byte in file order.
		for (int i = 0; i < all.offsets.size(); i++) {
			if (all.startTimes.get(i) >= startMs && all.startTimes.get(i) < endMs) {
				expected.write(data, all.offsets.get(i), all.lengths.get(i));
			}
		}
		// This check keeps the comparison below from passing on two empty arrays.
		assertTrue(expected.size() > 0);
		assertArrayEquals(expected.toByteArray(), Files.readAllBytes(cut.toPath()));
		// The saved file's MediaStore row is found through its _data path.
		try (Cursor c = editor.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[] { cut.getAbsolutePath() }, null)) {
			assertTrue(c.moveToFirst());
			assertEquals("Cut", c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)));
			assertEquals("audio/mpeg", c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
			assertEquals(1, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)));
			assertEquals(0, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)));
		}
		// After a save the editor returns RESULT_OK and closes.
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		assertTrue(editor.isFinishing());
	}

	@Test
	public void refusesFilesThatAreNotMp3() throws Exception {
		File root = Host.setUp();
		File text = new File(root, "notes.txt");
		// Even a .txt file that begins with frame-header bytes is refused, with a toast that
		// explains why.
		Files.write(text.toPath(), new byte[] { (byte) 0xff, (byte) 0xfb, (byte) 0x90, 0 });
		assertTrue(open(text).isFinishing());
		assertEquals("This file can't be read as MP3.", ShadowToast.getTextOfLatestToast());
		File fake = new File(root, "fake.mp3");
		// A file with an .mp3 name that holds plain text also closes the editor.
		Files.write(fake.toPath(), "not audio".getBytes());
		assertTrue(open(fake).isFinishing());
	}

	/** A Layer III header: MPEG-1, 128 kbps, 44100 Hz, with or without the padding byte. */
	private static byte[] frame(boolean padded) {
		// At 128 kbps and 44100 Hz, a Layer III frame is 144 * 128000 / 44100 = 417.96 bytes,
		// which truncates to 417, or 418 with the padding byte. Only the header's first three
		// bytes are set, and the rest stays zero.
		byte[] frame = new byte[padded ? 418 : 417];
		frame[0] = (byte) 0xff;
		frame[1] = (byte) 0xfb;
		frame[2] = (byte) (padded ? 0x92 : 0x90);
		return frame;
	}

	@Test
	public void framesSkipTheTagAndJunkAndCutBySelection() throws Exception {
		ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
		// An ID3v2 tag of 20 bytes whose body looks like a frame header.
		mp3.write(new byte[] { 'I', 'D', '3', 3, 0, 0, 0, 0, 0, 20, (byte) 0xff, (byte) 0xfb, (byte) 0x90, 0 });
		mp3.write(new byte[16]);
		// A first frame with an Info tag after its 32 bytes of side information holds no sound.
		byte[] info = frame(false);
		System.arraycopy("Info".getBytes(), 0, info, 36, 4);
		mp3.write(info);
		mp3.write(frame(false));
		// A header with the reserved bitrate index 15 is junk, passed over.
		mp3.write(new byte[] { (byte) 0xff, (byte) 0xfb, (byte) 0xf0, 0 });
		mp3.write(frame(true));
		mp3.write(frame(false));
		// A last frame cut short is left out.
		mp3.write(frame(false), 0, 100);
		File dir = RuntimeEnvironment.getTempDirectory().create("frames").toFile();
		File file = new File(dir, "frames.mp3");
		try (FileOutputStream os = new FileOutputStream(file)) {
			mp3.writeTo(os);
		}
		RingtoneEditActivity.Mp3Frames frames = RingtoneEditActivity.Mp3Frames.read(file);
		// The tag takes 10 header bytes plus 20 body bytes, so the Info frame sits at 30 and ends
		// at 447. The next frame runs from 447 to 864. The 4-byte junk header ends at 868, where
		// the padded frame starts and runs to 1286.
		assertEquals(List.of(447, 868, 1286), frames.offsets);
		assertEquals(List.of(417, 418, 417), frames.lengths);
		// 1152 samples at 44100 Hz last 26.12 ms.
		assertEquals(78, frames.durationMs());

		// A cut from 0 holds the frames that start in the selection, without the Info frame.
		File cut = new File(dir, "cut.mp3");
		// The kept frames start at 0, 26.12 and 52.24 ms, so a cut from 0 to 50 ms takes only the
		// first two.
		frames.write(cut, 0, 50);
		byte[] written = Files.readAllBytes(cut.toPath());
		assertEquals(417 + 418, written.length);
		// A zero at byte 36 shows the cut opens with a sound frame, not the Info frame whose tag
		// sits there.
		assertEquals(0, written[36]);
		// The second written frame's third header byte marks it as the padded one.
		assertEquals((byte) 0x92, written[417 + 2]);

		File empty = new File(dir, "empty.mp3");
		// This tag has a zero size and is followed by only two header bytes, so no whole frame is
		// found and read returns null.
		Files.write(empty.toPath(), new byte[] { 'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0, (byte) 0xff, (byte) 0xfb });
		assertNull(RingtoneEditActivity.Mp3Frames.read(empty));
	}
}
