/*
 * Checks how the home screen routes its buttons and how it reacts to the runtime permission
 * result, reading started intents and permission requests from Robolectric's shadow activity. The
 * first test grants the four permissions before the activity starts. The second grants none, so
 * the request the activity makes at start-up is recorded, and the test delivers its result by
 * hand.
 */
package com.music.ringtone.maker.mp3;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

	@Before
	public void setUp() throws Exception {
		Host.setUp();
	}

	private static String started(ShadowActivity activity) {
		// Throws NullPointerException when nothing was started or the intent has no component,
		// which fails the test at that step.
		return activity.getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void routesEachButtonOnceGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, READ_CONTACTS, WRITE_CONTACTS);
		MainActivity2 home = Robolectric.setupActivity(MainActivity2.class);
		ShadowActivity shadow = shadowOf(home);
		// Drops any intents started while the activity was being set up, so each call to started
		// sees only the intent of the button just tapped.
		shadow.clearNextStartedActivities();

		// Each button is tapped where it shows on the screen.
		Host.touch(home.findViewById(R.id.ringtone_sub_btn), 0);
		assertEquals(RingtoneSelectActivity.class.getName(), started(shadow));
		Host.touch(home.findViewById(R.id.contact_sub_btn), 0);
		assertEquals(ManageContactRingtoneActivity.class.getName(), started(shadow));
		Host.touch(home.findViewById(R.id.more_sub_btn), 0);
		assertEquals(MoreActivity.class.getName(), started(shadow));
		Host.touch(home.findViewById(R.id.rate_sub_btn), 0);
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate button's intent is a bare ACTION_VIEW with no component, so it is read directly
		// rather than through started.
		assertEquals("market://details?id=com.music.ringtone.maker.mp3", rate.getDataString());
	}

	@Test
	public void refusalShowsDeniedDialogAndButtonsAskAgain() {
		MainActivity2 home = Robolectric.setupActivity(MainActivity2.class);
		ShadowActivity shadow = shadowOf(home);
		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		// The test pins whatever request code the activity uses so that the repeated request can
		// be matched to it later.
		assertEquals(9978, request.requestCode);
		assertEquals(4, request.requestedPermissions.length);

		// One denial among four grants is enough to bring up the denied dialog.
		home.onRequestPermissionsResult(9978, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED,
				PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		Dialog denied = ShadowDialog.getLatestDialog();
		assertTrue(denied.isShowing());
		shadow.clearNextStartedActivities();
		denied.findViewById(R.id.open_settings).performClick();
		Intent settings = shadow.getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:com.music.ringtone.maker.mp3", settings.getDataString());

		// Without the grants the list button asks again instead of opening the list.
		home.findViewById(R.id.ringtone_sub_btn).performClick();
		Intent next = shadow.getNextStartedActivity();
		// next may be null or an intent without a component; either way, no activity of the app
		// was opened.
		assertTrue(next == null || next.getComponent() == null);
		assertEquals(9978, shadow.getLastRequestedPermission().requestCode);
	}
}
