/*
 * Keeps contacts in an in-memory SQLite table; a URI ending in an id narrows query, update and
 * delete to that row.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's contacts provider, which is the host's part: authority
 * "com.android.contacts" on SQLite, serving content://com.android.contacts/contacts and
 * /contacts/<id>. The start and the tests register it and add the contacts.
 */
public class ContactsProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, custom_ringtone TEXT,"
				+ " starred INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER DEFAULT 0)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("contacts", projection, MediaStoreProvider.where(uri, selection), MediaStoreProvider.args(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("contacts", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("contacts", values, MediaStoreProvider.where(uri, selection), MediaStoreProvider.args(uri, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("contacts", MediaStoreProvider.where(uri, selection), MediaStoreProvider.args(uri, selectionArgs));
	}

	@Override
	public String getType(Uri uri) {
		// Null for every URI, unlike Android's contacts provider, which reports MIME types.
		return null;
	}
}
