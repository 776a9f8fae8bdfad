/*
 * Exercises the list screen that shows MediaStore audio rows. setUp creates two real MP3 files and
 * indexes three rows: a ringtone, an alarm whose file is never created, and a music track. Only
 * the ringtone gets player and duration metadata, so it is the row that previews. open launches
 * the screen, and settle lets queued work run and lays the list out at a fixed size, so rows can
 * be read as child views. Later tests cover filtering, preview, the per-row menu, changing a
 * file's defaults and type, deleting a file, the popup menu and missing storage.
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
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSelectActivityTest {
	private File bell;
	private File song;
	private RingtoneSelectActivity list;
	private ListView rows;

	@Before
	public void setUp() throws Exception {
		File root = Host.setUp();
		bell = Host.mp3(new File(root, "Music/bell.mp3"), 1);
		song = Host.mp3(new File(root, "Music/song.mp3"), 1);
		Host.index(bell, "Bell", MediaStore.Audio.Media.IS_RINGTONE);
		// No file is written for this row, which is why its icon area later shows the invalid-item
		// background.
		Host.index(new File(root, "Music/gone.mp3"), "Gone", MediaStore.Audio.Media.IS_ALARM);
		Host.index(song, "Song", MediaStore.Audio.Media.IS_MUSIC);
		// Player info and duration metadata are registered only for the bell file, the row the
		// preview test plays.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bell.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaMetadataRetriever.addMetadata(bell.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
	}

	private void open() {
		list = Robolectric.setupActivity(RingtoneSelectActivity.class);
		rows = list.getListView();
		settle();
	}

	/**
	 * Advancing the main looper by 50 ms runs any posted list work. The explicit measure and
	 * layout at 480 by 800 then make the list bind its rows as children.
	 */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 480, 800);
	}

	/**
	 * Child index equals adapter position here, because the list is laid out from the top and is
	 * not scrolled.
	 */
	private View row(int position) {
		return rows.getChildAt(position);
	}

	/**
	 * Tapping a row's menu button opens a dialog, which is read back as the latest dialog shown.
	 */
	private Dialog menu(int position) {
		row(position).findViewById(R.id.item_menu).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The icon is identified by the drawable resource it was created from, which is how each row's
	 * file type is told apart.
	 */
	private static int iconOf(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsFiltersAndPreviews() {
		open();
		// Index 0 is the ringtone, 1 the missing alarm and 2 the music track. The icon checks
		// below assume this order.
		assertEquals(3, rows.getCount());
		assertEquals("Bell", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
		assertEquals(R.drawable.ic_ringtone, iconOf(row(0)));
		assertEquals(R.drawable.ic_alarm, iconOf(row(1)));
		assertEquals(R.drawable.icon_mp3, iconOf(row(2)));
		int invalid = list.getResources().getColor(R.color.list_item_invalid_bg);
		assertEquals(invalid, ((ColorDrawable) ((View) row(1).findViewById(R.id.icon).getParent()).getBackground()).getColor());
		// The valid ringtone row keeps its own background, which is not the plain color given to
		// the missing file.
		assertFalse(((View) row(0).findViewById(R.id.icon).getParent()).getBackground() instanceof ColorDrawable);

		// Frames come only as the clock moves, as on a phone.
		ShadowChoreographer.setPaused(true);
		// The first click on a row starts its preview and shows the row's frame. A second click
		// stops it and hides the frame again.
		rows.performItemClick(row(0), 0, 0);
		settle();
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.frame).getVisibility());
		rows.performItemClick(row(0), 0, 0);
		settle();
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.frame).getVisibility());
		// The progress bar stops with the preview.
		ProgressBar bar = (ProgressBar) row(0).findViewById(R.id.progressBar);
		// Progress is sampled after the stop and must not move over the next 300 ms, so the bar's
		// updates end with playback.
		int progress = bar.getProgress();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(progress, bar.getProgress());

		((EditText) list.findViewById(R.id.search_input)).setText("so");
		settle();
		assertEquals(1, rows.getCount());
		assertEquals("Song", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void menuEditsSharesAssignsAndShowsInfo() {
		open();
		// For a ringtone row the menu offers assign-to-contact and hides set-as-notification.
		Dialog wheel = menu(0);
		assertEquals(View.VISIBLE, wheel.findViewById(R.id.assign_contact).getVisibility());
		assertEquals(View.GONE, wheel.findViewById(R.id.set_as_notification).getVisibility());
		wheel.findViewById(R.id.edit_sound).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
		// The editor intent carries the file's absolute path as its data.
		assertEquals(bell.getAbsolutePath(), edit.getDataString());

		menu(0).findViewById(R.id.share_sound).performClick();
		// Sharing goes through a chooser; the wrapped send intent carries the file URI as its
		// stream.
		Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(bell), share.getParcelableExtra(Intent.EXTRA_STREAM));

		menu(0).findViewById(R.id.assign_contact).performClick();
		Intent assign = shadowOf(list).getNextStartedActivity();
		assertEquals(ChooseContactActivity.class.getName(), assign.getComponent().getClassName());
		// The bell was indexed first, so its row is media id 1, and the contact picker receives
		// that content URI.
		assertEquals("content://media/external/audio/media/1", assign.getDataString());

		menu(2).findViewById(R.id.music_info).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		assertEquals("Title: Song", ((TextView) info.findViewById(R.id.info_title)).getText().toString());
		assertEquals("Type: mp3", ((TextView) info.findViewById(R.id.info_type)).getText().toString());
		assertEquals("Path: " + song.getAbsolutePath(), ((TextView) info.findViewById(R.id.info_path)).getText().toString());
		// The size line ends with " M", meaning the size is shown in megabytes.
		assertTrue(((TextView) info.findViewById(R.id.info_size)).getText().toString().endsWith(" M"));
	}

	@Test
	public void menuSetsDefaultChangesTypeAndDeletes() {
		open();
		menu(0).findViewById(R.id.set_as_ringtone).performClick();
		// Setting the ringtone stores the row's content URI, not the file path, in system
		// settings.
		assertEquals("content://media/external/audio/media/1", Settings.System.getString(list.getContentResolver(), Settings.System.RINGTONE));

		menu(2).findViewById(R.id.advanced).performClick();
		Dialog types = ShadowDialog.getLatestDialog();
		// Choosing the notification type only marks a choice; nothing is applied until the done
		// button.
		types.findViewById(R.id.sound_notification).performClick();
		// Rows bound while the dialog is open don't change the file it applies to.
		rows.invalidateViews();
		settle();
		types.findViewById(R.id.delete_done_button).performClick();
		// The default names the row in the volume that MediaStore gives the file's path.
		assertTrue(Settings.System.getString(list.getContentResolver(), Settings.System.NOTIFICATION_SOUND).endsWith("/audio/media/3"));
		try (Cursor c = list.getContentResolver().query(Uri.parse("content://media/external/audio/media/3"), null, null, null, null)) {
			c.moveToFirst();
			assertEquals(1, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)));
			assertEquals(0, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)));
		}

		// Settling after the type change lets the list refresh before the menu is opened on row 2
		// again.
		settle();
		menu(2).findViewById(R.id.type_info).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_done_button).performClick();
		settle();
		// Confirming the delete removes both the file and its row, leaving two rows with a
		// different one in position 1.
		assertFalse(song.exists());
		assertEquals(2, rows.getCount());
		assertNotEquals("Song", ((TextView) row(1).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void menuButtonOpensScannerAndBrowser() {
		open();
		// The bar's third button is the menu, bound through android:onClick.
		View menuButton = ((ViewGroup) list.findViewById(R.id.record_button).getParent()).getChildAt(2);
		menuButton.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.menuScanner).performClick();
		assertFalse(popup.isShowing());
		// Choosing a popup item dismisses the popup before starting the scanner screen.
		assertEquals(ScanActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		menuButton.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menuFileExplorer).performClick();
		assertEquals(FileManager.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unmountedStorageShowsErrorAndCloses() {
		// Storage is marked removed before launch, so the screen shows the no-sdcard alert in
		// place of the list.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		list = Robolectric.setupActivity(RingtoneSelectActivity.class);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(list.getString(R.string.no_sdcard), shadowOf(error).getMessage().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The looper is idled so the finish triggered by the alert's button can take effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
	}
}
