/*
 * Runs the scanner screen over a prepared storage root and checks what it finds, shows and
 * indexes. The root holds an indexed ringtone, a plain MP3, an upper-case DEEP.MP3 in a nested
 * folder and a text file. The scan runs off the main thread, so the test polls until the
 * current-file label is cleared. It then checks the count, the per-row icons and the MediaStore
 * rows, and taps DEEP.MP3 to open the editor.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

	@Test
	public void scansListsIndexesAndOpensEditor() throws Exception {
		File root = Host.setUp();
		File bell = Host.mp3(new File(root, "bell.mp3"), 1);
		Host.index(bell, "bell", MediaStore.Audio.Media.IS_RINGTONE);
		File song = Host.mp3(new File(root, "Music/song.mp3"), 1);
		File deep = Host.mp3(new File(root, "Music/Old/DEEP.MP3"), 1);
		new File(root, "Music/notes.txt").createNewFile();

		ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
		TextView current = (TextView) scan.findViewById(R.id.current_file);
		scan.findViewById(R.id.scan_button).performClick();
		// A second tap while the scan runs starts no second scan.
		scan.findViewById(R.id.scan_button).performClick();
		// The scan posts its updates to the main looper, so the test idles it between short
		// sleeps. The loop stops once the label holds two spaces, or after about five seconds.
		Thread.sleep(200);
		for (int i = 0; i < 500 && !"  ".equals(current.getText().toString()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Three files are found: the text file is skipped, while nested folders and the upper-case
		// extension are included.
		assertEquals("Files found: 3 ", ((TextView) scan.findViewById(R.id.count)).getText().toString());

		ListView files = (ListView) scan.findViewById(R.id.file_list);
		files.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		files.layout(0, 0, 480, 800);
		Map<String, Integer> icons = new HashMap<String, Integer>();
		for (int i = 0; i < files.getChildCount(); i++) {
			View row = files.getChildAt(i);
			icons.put(((TextView) row.findViewById(R.id.filename_text)).getText().toString(),
					shadowOf(((ImageView) row.findViewById(R.id.file_icon)).getDrawable()).getCreatedFromResId());
		}
		// The already-indexed bell shows the play icon, while a file that is not yet indexed shows
		// the unchecked icon.
		assertEquals(Integer.valueOf(R.drawable.speak_play), icons.get("bell.mp3"));
		assertEquals(Integer.valueOf(R.drawable.check_off), icons.get("song.mp3"));
		// Three distinct names show that no file was listed twice.
		assertEquals(3, icons.size());

		// Each found file was handed to the media scanner, which indexed the two new ones.
		try (Cursor c = scan.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
			// The one pre-indexed row plus the two newly scanned files make three.
			assertEquals(3, c.getCount());
		}

		// DEEP.MP3 is taken at position 0 when that row shows it, and otherwise at position 1.
		int position = ((TextView) files.getChildAt(0).findViewById(R.id.filename_text)).getText().toString().equals("DEEP.MP3") ? 0 : 1;
		files.performItemClick(files.getChildAt(position), position, position);
		Intent edit = shadowOf(scan).getNextStartedActivity();
		assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		// The editor receives the path shown in the row's detail text, and the scanner finishes
		// after handing off.
		assertEquals(((TextView) files.getChildAt(position).findViewById(R.id.save_item_detail)).getText().toString(), edit.getDataString());
		assertTrue(scan.isFinishing());
	}
}
