/*
 * Browses a folder tree built under the root that Host.setUp returns. The test checks which
 * entries FileManager lists, how the search text narrows them, that tapping a file starts
 * RingtoneEditActivity with its path, and that the last folder is remembered from one start of the
 * activity to the next. entries reads the adapter's items through the ListView, so it sees what
 * the adapter holds without a layout pass.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.IconifiedText;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

	private static List<String> entries(FileManager browser) {
		List<String> texts = new ArrayList<String>();
		ListView list = browser.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Each item is an IconifiedText whose text is the entry's name with a leading slash,
			// as the assertions show.
			texts.add(((IconifiedText) list.getItemAtPosition(i)).getText());
		}
		return texts;
	}

	@Test
	public void browsesFiltersGoesUpAndOpensFiles() throws Exception {
		File root = Host.setUp();
		new File(root, "Music/Old").mkdirs();
		new File(root, "Music/notes.txt").createNewFile();
		new File(root, "Music/alpha.mp3").createNewFile();
		new File(root, "Music/beta.mp3").createNewFile();
		new File(root, "top.mp3").createNewFile();

		FileManager browser = Robolectric.setupActivity(FileManager.class);
		assertEquals("Location: " + root.getAbsolutePath(), ((TextView) browser.findViewById(R.id.current_path)).getText().toString());
		// notes.txt is left out, so files that are not audio are hidden; the order matches
		// IconifiedText's case-sensitive label order.
		assertEquals(List.of("/Music", "/top.mp3"), entries(browser));

		ListView list = browser.getListView();
		// The click passes a null view, so opening /Music depends on the position alone.
		list.performItemClick(null, 0, 0);
		assertEquals(List.of("/Old", "/alpha.mp3", "/beta.mp3"), entries(browser));

		// While searching, a tap opens the row that was tapped.
		((EditText) browser.findViewById(R.id.search_edit)).setText("bet");
		assertEquals(List.of("/beta.mp3"), entries(browser));
		browser.getListView().performItemClick(null, 0, 0);
		Intent edit = shadowOf(browser).getNextStartedActivity();
		assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(new File(root, "Music/beta.mp3").getAbsolutePath(), edit.getDataString());
		((EditText) browser.findViewById(R.id.search_edit)).setText("");

		// The next start reopens the last folder.
		FileManager again = Robolectric.setupActivity(FileManager.class);
		assertEquals(List.of("/Old", "/alpha.mp3", "/beta.mp3"), entries(again));
		// up_btn goes from /Music back to the storage root.
		again.findViewById(R.id.up_btn).performClick();
		assertEquals(List.of("/Music", "/top.mp3"), entries(again));
		again.getListView().performItemClick(null, 0, 0);
		// Back, after entering /Music, returns to the root listing rather than closing the screen.
		again.onBackPressed();
		assertEquals(List.of("/Music", "/top.mp3"), entries(again));

		// A last folder deleted since shows the nearest folder left, not the editor.
		again.getListView().performItemClick(null, 0, 0);
		again.getListView().performItemClick(null, 0, 0);
		new File(root, "Music/Old").delete();
		FileManager third = Robolectric.setupActivity(FileManager.class);
		assertNull(shadowOf(third).getNextStartedActivity());
		// With /Old gone, the listing is /Music, which holds only the two audio files.
		assertEquals(List.of("/alpha.mp3", "/beta.mp3"), entries(third));
	}
}
