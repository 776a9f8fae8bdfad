/*
 * Lists device contacts in a searchable list and lets the user give each one its own ringtone.
 * onCreate builds a cursor adapter over queryContacts(""), and every search edit and every resume
 * swaps in a fresh cursor through refreshContacts. A row tap records the tapped position and opens
 * the system ringtone picker. onActivityResult then hands the picked URI to saveRingtone, which
 * reads the contact ID at that position from the adapter's current cursor and writes the URI as
 * that contact's custom ringtone. A banner ad is set up alongside and gets the activity's pause,
 * resume and destroy calls.
 */
package com.music.ringtone.maker.mp3;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AdGate;
import unnamed.LogUtil;

public class ManageContactRingtoneActivity extends ListActivity implements TextWatcher, OnClickListener
{
	private AdView adView ;
	private SimpleCursorAdapter adapter;
	private TextView searchText;
	private ImageView searchToggle, backButton, clearButton;
	private TextView emptyLabel;
	private LinearLayout searchPanel;
	private Context context;
	private EditText searchEdit;
	// Selected position
	private int selectedPosition = 0;

	/**
	 * The lint suppression covers search_text being looked up twice, so searchEdit and searchText
	 * end up as the same EditText.
	 */
	@SuppressLint("CutPasteId") @Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		context = this;
		this.setTitle(R.string.select_contact);

		this.setContentView(R.layout.contact_ringtone_manage);
		backButton = this.findViewById(R.id.header_back);
		backButton.setOnClickListener(this);
		searchToggle = this.findViewById(R.id.header_search);
		searchToggle.setOnClickListener(this);
		clearButton = this.findViewById(R.id.search_clear);
		clearButton.setOnClickListener(this);
		
		searchPanel = this.findViewById(R.id.search_panel);
		searchEdit = this.findViewById(R.id.search_text);
		emptyLabel = this.findViewById(R.id.empty);
		emptyLabel.setText(R.string.please_contact_label);

		try
		{
			// Maps the contact ID, name and ringtone columns to the row's three views, and the
			// ringtone column goes through ContactViewBinder. If the query or setup throws,
			// adapter stays null, and refreshContacts and onDestroy check for that.
			adapter = new SimpleCursorAdapter(this,
					R.layout.contact, queryContacts(""),
					new String[] { ContactsContract.CommonDataKinds.Phone._ID,  
									ContactsContract.Data.DISPLAY_NAME,  
									ContactsContract.Contacts.CUSTOM_RINGTONE
				  		},
					new int[] { R.id.id, R.id.display_name,
							R.id.ringtone_name
					}, 0);

			adapter.setViewBinder(new ContactViewBinder());
			setListAdapter(adapter);
			this.getListView().setOnItemClickListener(new RingtoneItemClickListener());
		}catch(Throwable throwable){
			LogUtil.error("RingtoneMaker", throwable.toString());
		}
		
		// The null check here runs even when adapter creation failed, so typing still toggles the
		// clear button.
		searchText = this.findViewById(R.id.search_text);
		if( searchText != null )
			searchText.addTextChangedListener(this);
		setupAds();
	}
	
	/**
	 * The banner stays hidden until an ad loads, so a failed load takes no space. If the gate
	 * fails, the view is never added, but adView stays non-null, so lifecycle calls still reach
	 * it.
	 */
	private void setupAds() {
		LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
		adView.setVisibility(View.GONE);
		if(!AdGate.shouldShowAd(this, adView))
        	return;
		adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
        }});
        adContainer.addView(adView);
        AdRequest adRequest = new
        		AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}

	/**
	 * Are the new contact uris supported?
	 * @return True if they are
	 */
	private boolean supportsContactUris()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
	}

	/**
	 * Get the content URI for contacts depending on which API level is supported
	 * @return The content URI for contacts
	 */
	private Uri contactsUri()
	{
		// The returned URI is used both for the query and, with an ID appended, for the update in
		// saveRingtone, so both address the same table.
		if( supportsContactUris() )
			return Uri.parse("content://com.android.contacts/contacts");
		else
			return ContactsContract.Contacts.CONTENT_URI;
	}

	private void saveRingtone( Uri uri )
	{
		try{
			Cursor c = adapter.getCursor();
			// selectedPosition comes from the last row tap. The ID read there is appended to the
			// contacts URI, so ID 42 gives a URI ending in /contacts/42.
			c.moveToPosition(selectedPosition);
			Uri contactUriWithId = Uri.withAppendedPath(contactsUri(),
					c.getString(c
							.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID)));
			ContentValues values = new ContentValues();
			// A null picked URI throws here, inside the try, so the stack trace is printed and
			// nothing is written.
			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
					uri.toString());
			// There are no selection arguments, because the ID in the path alone picks the contact
			// row to update.
			getContentResolver().update(contactUriWithId, values, null, null);
		}catch(Throwable throwable ){
			throwable.printStackTrace();
		}
	}

	private Cursor queryContacts( String filter )
	{
        String where = null;
        String[] whereArgs = null;
        // An empty or null filter leaves out the WHERE clause, so every contact is returned. For
        // the filter "an" the argument becomes "%an%", which matches names containing "an"
        // anywhere. Passing it as an argument keeps quotes in the typed text out of the SQL
        // string.
        if( filter != null && filter.length() > 0 )
        {
        	where = "(DISPLAY_NAME LIKE ?)";
        	whereArgs = new String[] { "%" + filter + "%" };
        }
	    // The projection must include _ID and CUSTOM_RINGTONE, because the adapter, the binder,
	    // the click listener and saveRingtone read them by name. Starred contacts sort first, then
	    // the most often and most recently contacted, and names from A to Z break ties.
	    return this.getContentResolver().query(contactsUri(),
						new String[] {
								ContactsContract.CommonDataKinds.Phone._ID,
								ContactsContract.Contacts.CUSTOM_RINGTONE,
								ContactsContract.Contacts.DISPLAY_NAME,
								ContactsContract.Contacts.LAST_TIME_CONTACTED,
								ContactsContract.Contacts.STARRED,
								ContactsContract.Contacts.TIMES_CONTACTED

						},
						where,
						whereArgs,
						"STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
	}

	// TextWatcher methods
	
	public void afterTextChanged( Editable e )
	{
	    // Queries again on every edit; changeCursor closes the cursor it replaces. With no adapter
	    // (the first query failed) there is nothing to refresh.
	    refreshContacts();
	}
	
	public void beforeTextChanged( CharSequence s, int start, int count, int after ){}
	public void onTextChanged( CharSequence s, int start, int before, int count )
	{
		// The clear button shows while the field holds any text.
		if(s.length() > 0)
			clearButton.setVisibility(View.VISIBLE);
		else
			clearButton.setVisibility(View.GONE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (adView != null)
			adView.resume();
		// Queries again on return so a changed ringtone shows, then invalidateViews redraws the
		// visible rows.
		refreshContacts();
		this.getListView().invalidateViews();
	}
	
	@Override
    protected void onPause() {
		if (adView != null)
			adView.pause();
        super.onPause();
	}
   
	@Override
    protected void onDestroy() {
		if (adView != null)
        	adView.destroy();
		// Closes the contacts cursor that the adapter holds.
		if (adapter != null)
			adapter.changeCursor(null);
        super.onDestroy();
    }
	
	/**
	 * Launch an activity to pick a ringtone
	 * @param uri The current ringtone
	 */
	private void launchRingtonePicker( Uri uri )
	{
        // The default entry is listed and silent is hidden, and EXISTING_URI preselects the
        // contact's current ringtone. Request code 1 is the one onActivityResult checks for.
        Intent intent = new Intent( RingtoneManager.ACTION_RINGTONE_PICKER );
        intent.putExtra( RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true );
        intent.putExtra( RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        intent.putExtra( RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false );
        intent.putExtra( RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri );
        startActivityForResult( intent, 1 );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent intent )
	{
        // Listen for the result from the ringtone picker activity
        if( resultCode == RESULT_OK && requestCode == 1 )
        {
            // The picked URI is saved for the row stored by the last tap.
            Uri pickedUri = intent.getParcelableExtra( RingtoneManager.EXTRA_RINGTONE_PICKED_URI );
            saveRingtone( pickedUri );
            // This broadcast goes out after each save attempt, using the phone app's caller-info
            // cache update action.
            sendBroadcast( new Intent( "com.android.phone.UPDATE_CALLER_INFO_CACHE" ) );
        }
	}

	/**
	 * Shows the title of the contact's own ringtone, or of the system default ringtone when the
	 * column is null or empty. If the ringtone can't be resolved, the text is left as it was.
	 * Returning true tells the adapter the view is handled, and false leaves the ID and the name
	 * to the default text binding.
	 */
	class ContactViewBinder implements SimpleCursorAdapter.ViewBinder
	{
		public boolean setViewValue( View view, Cursor cursor,
				int columnIndex)
		{
			String column = cursor.getColumnName(columnIndex);
			String value = cursor.getString(columnIndex);

			if( column.equals( ContactsContract.Contacts.CUSTOM_RINGTONE ) )
			{
				if( value != null && value.length() > 0)
				{
					view.setVisibility(View.VISIBLE);
					Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(value));
					TextView textView = (TextView) view;
					if (ringtone == null)
						return true;
					textView.setText(ringtone.getTitle(context));
				}else{
					view.setVisibility(View.VISIBLE);
					Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
					TextView textView = (TextView) view;
					if (ringtone == null)
						return true;
					textView.setText(ringtone.getTitle(context));
				}

				return true;
			}else if( column.equals( ContactsContract.Contacts.STARRED ) ){
				if( value != null && value.equals("1") )
					view.setVisibility(View.VISIBLE);
				else
					view.setVisibility(View.INVISIBLE);
				return true;
			}
			return false;
		}
	}

	class RingtoneItemClickListener implements AdapterView.OnItemClickListener
	{
		/**
		 * Stores the row for saveRingtone before the picker opens. A null ringtone preselects the
		 * default. Any exception is logged, and the tap does nothing more.
		 */
		public void onItemClick( AdapterView<?> adapter, View view, int row, long id)
		{
			try
			{
				// The activity's adapter is named in full because the method parameter shadows the
				// field.
				Cursor c = ManageContactRingtoneActivity.this.adapter.getCursor();
				c.moveToPosition(row);
				// The position is stored before the picker opens, so saveRingtone can find this
				// row again when the result arrives.
				selectedPosition = row;
				String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
				String value = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE));
				LogUtil.debug("select value ="+value+" -- contactId="+contactId);
				Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
				Uri currentRingtoneUri;
				// Only a null value falls back to the default ringtone here, while an empty string
				// is parsed as it is.
				if( value != null )
					currentRingtoneUri = Uri.parse(value);
				else
					currentRingtoneUri = defaultRingtoneUri;
				launchRingtonePicker(currentRingtoneUri);
			}catch( Throwable throwable ){
				LogUtil.error("RingtoneMaker", throwable.toString());
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Back closes the screen. Clear empties the field, which fires afterTextChanged and so
		// queries again with no filter. The search button shows or hides the panel.
		switch( v.getId() )
		{
			case R.id.header_back:
				finish(); 
				break;
			case R.id.search_clear:
				searchText.setText("");
				break;
			case R.id.header_search:
			{
				// isShown is false while the panel is gone, so it decides which way the toggle
				// goes.
				if( searchEdit.isShown() )
				{
					searchPanel.setVisibility(View.GONE);
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				}else {
					searchPanel.setVisibility(View.VISIBLE);
					searchEdit.requestFocus();
					InputMethodManager imgr = (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					
				}
			}
		}
	}

	private void refreshContacts()
	{
		// The filter is whatever text the search field holds now, so an empty field lists all
		// contacts.
		if (adapter != null)
			adapter.changeCursor(queryContacts(searchText.getText().toString()));
	}

}
