/*
 * Lists the device contacts and, when one is tapped, writes the ringtone Uri from the launching
 * intent into that contact's custom-ringtone column, then closes. The list comes from
 * queryContacts through a SimpleCursorAdapter whose binder shows the ringtone view only for
 * contacts that already have a custom ringtone. Editing the search field re-runs the query in
 * afterTextChanged and swaps the adapter's cursor, while onTextChanged only toggles the clear
 * button. The click listener must move the adapter's cursor to the tapped row before
 * setRingtoneForContact reads it. A banner ad is loaded through AdGate and paused, resumed and
 * destroyed with the activity.
 */
package com.music.ringtone.maker.mp3;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AdGate;
import unnamed.LogUtil;

public class ChooseContactActivity extends ListActivity implements TextWatcher, View.OnClickListener {
	/**
	 * Taken from the launching intent's data; when it is null, a tap does nothing because
	 * setRingtoneForContact returns early.
	 */
	private Uri ringtoneUri;
	/**
	 * Stays null if the contacts query throws SecurityException, so every later use checks for
	 * null first.
	 */
	private SimpleCursorAdapter contactAdapter;
	private TextView searchText;
	private ImageView searchToggle;
	private ImageView backButton;
	private ImageView clearButton;
	private LinearLayout searchPanel;
	private EditText searchEdit;
	private TextView titleText;
	private AdView adView;


	@SuppressLint("CutPasteId")
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setTitle(R.string.choose_contact);
		Intent oldIntent = getIntent();
		// This Uri's string form is what gets stored as the chosen contact's custom ringtone.
		ringtoneUri = oldIntent.getData();

		setContentView(R.layout.contact_chooser);

		backButton = findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		clearButton = findViewById(R.id.clear_btn);
		clearButton.setOnClickListener(this);
		searchPanel = findViewById(R.id.search_panel);
		searchToggle = findViewById(R.id.search_btn);
		searchToggle.setOnClickListener(this);
		searchEdit = findViewById(R.id.search_text);
		titleText = findViewById(R.id.txt_title);
		titleText.setText(R.string.choose_contact);

		// If the provider refuses the query, the exception is only logged: no adapter is set, the
		// list stays empty, and search and selection skip their work.
		try {
			// The empty name returns every contact; the column and view arrays pair by position:
			// CUSTOM_RINGTONE to ringtone, STARRED to starred, DISPLAY_NAME to name.
			contactAdapter = new SimpleCursorAdapter(this, R.layout.contact_row, queryContacts(""),
				new String[] { Contacts.CUSTOM_RINGTONE, Contacts.STARRED, Contacts.DISPLAY_NAME, },
                new int[] { R.id.ringtone, R.id.starred, R.id.name, }, 0);
			contactAdapter.setViewBinder(new ContactViewBinder());
			setListAdapter(contactAdapter);
			getListView().setOnItemClickListener(new ContactItemClickListener());
		} catch (SecurityException e) {
			LogUtil.logWithTag("RingtoneMaker", e.toString());
		}

		// Same view id as searchEdit, looked up again as a TextView; afterTextChanged reads the
		// query text from here.
		searchText = findViewById(R.id.search_text);
		// Re-query the contacts whenever the search text changes
		if (searchText != null) {
			searchText.addTextChangedListener(this);
		}
		loadAd();
	}


	/**
	 * Loads the ad banner; it is shown once an ad has loaded.
	 */
	private void loadAd() {
		final LinearLayout container = findViewById(R.id.ad_view_container);
		adView = new AdView(ChooseContactActivity.this);

		adView.setVisibility(View.GONE);

		// When AdGate declines, the view stays GONE and is never added or loaded, but adView is
		// still non-null, so the lifecycle calls below still reach it.
		if (AdGate.shouldShowAd(this, adView) == false) {
			return;
		}

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Kept GONE until an ad arrives so an empty banner takes no space.
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		container.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
	}


	/** Whether to use the new content Uri (API level 5 and later) to access contacts. */
	private boolean isNewContactsApi() {
		// ECLAIR is API level 5.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR);
	}

	/** The system contacts content Uri. */
	private Uri contactsUri() {
		// The contact id is appended to whichever Uri this returns, so both branches must point at
		// contact rows keyed by _ID.
		return isNewContactsApi() ? Uri.parse("content://com.android.contacts/contacts") : Contacts.CONTENT_URI;
	}


	/** Saves the ringtone for the selected contact. */
	private void setRingtoneForContact() {
		if (contactAdapter == null || ringtoneUri == null) {
			return;
		}

		// The click listener has moved this cursor to the clicked row, so the reads below take
		// that row's id and name.
		Cursor cursor = contactAdapter.getCursor();

	    // _ID and DISPLAY_NAME are in the queryContacts projection; getColumnIndexOrThrow throws
	    // if a column were missing.
	    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(Contacts._ID));
	    String name = cursor.getString(cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME));

	    Uri personUri = Uri.withAppendedPath(contactsUri(), contactId);

	    ContentValues values = new ContentValues();
	    values.put(Contacts.CUSTOM_RINGTONE, ringtoneUri.toString());
	    // Only CUSTOM_RINGTONE is written; the returned row count is not checked, so the toast
	    // shows even if nothing changed.
	    getContentResolver().update(personUri, values, null, null);

		Toast.makeText(this, getResources().getText(R.string.ringtone_set) + " " + name, Toast.LENGTH_SHORT).show();

	    finish();
	}


	/** Queries the list of contacts. */
	private Cursor queryContacts(String name) {
		String where = null;
		String[] whereArgs = null;

		// A null or empty name leaves where and whereArgs null, so every contact is returned.
		if (name != null && name.length() > 0) {
			where = "(DISPLAY_NAME LIKE ?)";
			// The text is bound as an argument rather than spliced into the SQL; "ann" becomes
			// "%ann%" and matches any name containing it, and a typed % or _ acts as a wildcard.
			whereArgs = new String[] { "%" + name + "%" };
		}

		// Starred contacts come first, then the most contacted, then the most recently contacted,
		// with names alphabetical as the last tie-breaker.
		return getContentResolver().query(contactsUri(),
			new String[] { Contacts._ID, Contacts.CUSTOM_RINGTONE, Contacts.DISPLAY_NAME, Contacts.LAST_TIME_CONTACTED, Contacts.STARRED, Contacts.TIMES_CONTACTED, },
			where,
			whereArgs,
			"STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
	}


	class ContactViewBinder implements SimpleCursorAdapter.ViewBinder {
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			String column = cursor.getColumnName(columnIndex);
			String value = cursor.getString(columnIndex);

			// Returning true tells the adapter this view is handled, so the ringtone Uri is never
			// shown as text, only as visibility.
			if (column.equals(Contacts.CUSTOM_RINGTONE)) {
				if (value != null && value.length() > 0) {
					view.setVisibility(View.VISIBLE);
				}
				else {
					// INVISIBLE rather than GONE keeps the space, so rows stay aligned.
					view.setVisibility(View.INVISIBLE);
				}

				return true;
			}
			else if (column.equals(Contacts.STARRED)) {
				// The starred view is claimed without being changed, so it keeps its layout state.
				return true;
			}

			// False hands the name column to the adapter's default binding, which sets the text.
			return false;
		}
	}


	class ContactItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Moves the adapter's shared cursor; setRingtoneForContact reads the id and name from
			// wherever it points.
			contactAdapter.getCursor().moveToPosition(position);
			setRingtoneForContact();
		}
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The clear button shows while the field holds any text.
        if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		}
		else {
			clearButton.setVisibility(View.GONE);
		}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    	if (contactAdapter != null) {
    		// changeCursor closes the previous cursor, so each keystroke replaces the result set
    		// without leaking the old one.
    		contactAdapter.changeCursor(queryContacts(searchText.getText().toString()));
    	}
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;

		case R.id.clear_btn:
			// Clearing fires the watcher, which re-runs the query with no filter and hides this
			// button.
			searchText.setText("");
			break;

		case R.id.search_btn:
			// isShown is true only if the panel and its ancestors are visible.
			if (searchPanel.isShown()) {
				searchPanel.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			else {
				searchPanel.setVisibility(View.VISIBLE);
				searchEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// Shows the keyboard after focusing the field; HIDE_NOT_ALWAYS lets a later toggle
				// hide it.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}

			break;
		}
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
		// Only the adapter's current cursor needs closing here, since earlier ones were closed by
		// changeCursor.
		Cursor cursor = contactAdapter != null ? contactAdapter.getCursor() : null;

		if (cursor != null && cursor.isClosed() == false) {
			cursor.close();
		}
	}
}
