/*
 * Drives the contact chooser and the contact-ringtone manager against a contacts provider that
 * setUp seeds with three contacts. The tests check row order and the filter, and check that a tap
 * writes custom_ringtone for the contact that was tapped. ringtoneOf reads that column back, and
 * layout gives the ListView a fixed size so that getChildAt returns rows. A third test swaps in a
 * provider whose queries throw SecurityException and checks that search still responds.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import host.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	/**
	 * Inserts and queries go through the provider that Host.setUp registers under this authority.
	 */
	private static final Uri CONTACTS = Uri.parse("content://com.android.contacts/contacts");
	private ContentResolver resolver;
	private Uri bell;

	@Before
	public void setUp() throws Exception {
		File root = Host.setUp();
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// Bell becomes Carla's custom ringtone, so the manager can show its title and hand its URI
		// to the picker.
		bell = Host.index(Host.mp3(new File(root, "bell.mp3"), 1), "Bell", MediaStore.Audio.Media.IS_RINGTONE);
		Uri tune = Host.index(Host.mp3(new File(root, "tune.mp3"), 1), "Tune", MediaStore.Audio.Media.IS_RINGTONE);
		// Tune becomes the system default, so contacts without a custom ringtone show as Default
		// (Tune).
		Settings.System.putString(resolver, Settings.System.RINGTONE, tune.toString());
		// Gives ShadowMediaPlayer a 1000 ms duration with no preparation delay for the default
		// ringtone URI, so a player given that URI finds media info for it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Only Bob is starred, so the starred-first order puts him in row 0; only Carla has a
		// custom ringtone.
		addContact("Anna", 0, null);
		addContact("Bob", 1, null);
		addContact("Carla", 0, bell.toString());
	}

	private void addContact(String name, int starred, String ringtone) {
		ContentValues values = new ContentValues();
		values.put("display_name", name);
		values.put("starred", starred);
		values.put("custom_ringtone", ringtone);
		resolver.insert(CONTACTS, values);
	}

	private String ringtoneOf(String name) {
		// Assumes exactly one contact has the name; with none, getString on the empty cursor
		// throws.
		try (Cursor c = resolver.query(CONTACTS, new String[] { "custom_ringtone" }, "display_name = ?", new String[] { name }, null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}

	private static void layout(ListView list) {
		// Without a measure and layout pass, the ListView creates no child views and getChildAt
		// returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void chooserListsStarredFirstFiltersAndAssigns() {
		Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("content://media/external/audio/media/2"));
		ChooseContactActivity chooser = Robolectric.buildActivity(ChooseContactActivity.class, intent).setup().get();
		ListView list = chooser.getListView();
		layout(list);
		assertEquals(3, list.getCount());
		assertEquals("Bob", text(list, 0, R.id.name));
		// Row 2 shows the custom-ringtone marker and row 1 hides it as INVISIBLE, which keeps its
		// space.
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ringtone).getVisibility());
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ringtone).getVisibility());

		// The tap reaches the tapped row, not the one bound last.
		((EditText) chooser.findViewById(R.id.search_text)).setText("a");
		// "a" keeps Anna and Carla and drops Bob; the new layout pass rebuilds the children for
		// the shorter list, which makes Carla row 1.
		layout(list);
		assertEquals(2, list.getCount());
		list.performItemClick(list.getChildAt(1), 1, 0);
		// Passes only if position 1 of the filtered list maps to Carla, not to the row at that
		// position before filtering.
		assertEquals("content://media/external/audio/media/2", ringtoneOf("Carla"));
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void managerShowsTitlesAndSavesThePickedRingtone() {
		ManageContactRingtoneActivity manager = Robolectric.setupActivity(ManageContactRingtoneActivity.class);
		ListView list = manager.getListView();
		layout(list);
		assertEquals(3, list.getCount());
		// Titles come from the media store: Carla's custom Bell, and Default (Tune) for row 1,
		// which has no custom ringtone.
		assertEquals("Bell", text(list, 2, R.id.ringtone_name));
		assertEquals("Default (Tune)", text(list, 1, R.id.ringtone_name));

		((EditText) manager.findViewById(R.id.search_text)).setText("car");
		layout(list);
		assertEquals(1, list.getCount());
		// The manager does not assign directly: it starts the ringtone picker, preselected with
		// the contact's current ringtone.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent picker = shadowOf(manager).getNextStartedActivity();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		assertEquals(bell, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

		Intent picked = new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/external/audio/media/2"));
		// Delivers the picker's result the way the host would; the manager then writes the picked
		// URI to the contact tapped before the picker opened.
		shadowOf(manager).receiveResult(picker, Activity.RESULT_OK, picked);
		assertEquals("content://media/external/audio/media/2", ringtoneOf("Carla"));
	}

	/** The real provider refuses an app without the contacts permission. */
	public static class DeniedContacts extends ContactsProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			throw new SecurityException("Permission Denial: reading contacts");
		}
	}

	@Test
	public void managerWithoutContactsAccessStillSearches() {
		// Registered after the provider from setUp, this one takes over the contacts authority, so
		// every query the manager makes throws.
		Robolectric.setupContentProvider(DeniedContacts.class, "com.android.contacts");
		ManageContactRingtoneActivity manager = Robolectric.setupActivity(ManageContactRingtoneActivity.class);
		((EditText) manager.findViewById(R.id.search_text)).setText("a");
		// A visible clear button shows that the text listener ran and that the activity survived
		// the refused query.
		assertEquals(View.VISIBLE, manager.findViewById(R.id.search_clear).getVisibility());
	}
}
