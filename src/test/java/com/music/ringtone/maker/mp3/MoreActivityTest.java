/*
 * Taps each row of the More screen and reads the intents it starts. Share, report and feedback
 * arrive wrapped in a chooser, so their EXTRA_INTENT is checked; the website row's intent is
 * started directly.
 */
package com.music.ringtone.maker.mp3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void rowsStartShareMailAndWebsite() throws Exception {
		String root = Host.setUp().getAbsolutePath();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/"));
		// Gives the website intent an activity that resolves it, so a lookup through the package
		// manager finds one.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(site, browser);
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		ShadowActivity shadow = shadowOf(more);
		// The path shown is the storage root from Host.setUp followed by the app's folder.
		assertEquals(root + "/ReRingtoneEditor/", ((TextView) more.findViewById(R.id.storage_path)).getText().toString());

		more.findViewById(R.id.share_row).performClick();
		Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.music.ringtone.maker.mp3", share.getStringExtra(Intent.EXTRA_TEXT));

		more.findViewById(R.id.report).performClick();
		Intent report = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:contact@app-support.example", report.getDataString());
		// Only the report's subject is checked; the feedback row's subject is not.
		assertEquals("Ringtone Maker ringtonemaker1", report.getStringExtra(Intent.EXTRA_SUBJECT));

		more.findViewById(R.id.feedback_row).performClick();
		Intent feedback = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// For feedback, only the action and the address are checked.
		assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
		assertEquals("mailto:contact@app-support.example", feedback.getDataString());

		more.findViewById(R.id.website_row).performClick();
		assertEquals("https://app-site.example/", shadow.getNextStartedActivity().getDataString());
	}
}
