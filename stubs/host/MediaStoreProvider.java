package host;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the phone's media store, which is the host's part: a provider for authority "media"
 * on SQLite, serving content://media/<volume>/audio/media, with or without a row id, and the media
 * scanner's ACTION_MEDIA_SCANNER_SCAN_FILE broadcast. One table serves every volume (internal,
 * external, external_primary): MediaStore names a file's volume from a /storage/ path, which the
 * host's storage folder doesn't have. The start and the tests register it; the app's manifest does
 * not.
 */
public class MediaStoreProvider extends ContentProvider {
	private static final String TABLE = "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, title_key TEXT,"
			+ " artist TEXT, album TEXT, mime_type TEXT, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
			+ " is_notification INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0)";
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL(TABLE);
		return true;
	}

	/** A row URI ends in its id; where() narrows the selection to it, and args() adds the id. */
	private static boolean isRow(Uri uri) {
		return TextUtils.isDigitsOnly(uri.getLastPathSegment());
	}

	static String where(Uri uri, String selection) {
		if (!isRow(uri)) {
			return selection;
		}
		return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
	}

	static String[] args(Uri uri, String[] selectionArgs) {
		if (!isRow(uri)) {
			return selectionArgs;
		}
		String[] all = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
		all[all.length - 1] = uri.getLastPathSegment();
		return all;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("audio", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		if (!isRow(uri)) {
			return "vnd.android.cursor.dir/audio";
		}
		try (Cursor c = query(uri, new String[] { MediaStore.MediaColumns.MIME_TYPE }, null, null, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		values = new ContentValues(values);
		if (values.containsKey(MediaStore.MediaColumns.TITLE)) {
			values.put(MediaStore.Audio.AudioColumns.TITLE_KEY, values.getAsString(MediaStore.MediaColumns.TITLE).toLowerCase());
		}
		return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("audio", values, where(uri, selection), args(uri, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("audio", where(uri, selection), args(uri, selectionArgs));
	}

	/** Registers the media scanner on the given context. */
	public static void registerScanner(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		filter.addDataScheme("file");
		context.registerReceiver(new Scanner(), filter, Context.RECEIVER_EXPORTED);
	}

	/** Indexes a scanned audio file that exists and has no row yet, titled by its name. */
	static class Scanner extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			File file = new File(intent.getData().getPath());
			String path = file.getAbsolutePath();
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
			try (Cursor c = context.getContentResolver().query(uri, null, "_data = ?", new String[] { path }, null)) {
				if (!file.isFile() || c.getCount() > 0) {
					return;
				}
			}
			String name = file.getName();
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, path);
			// The title is the name minus its extension and the type is always audio/mpeg;
			// Android's scanner reads both from the file.
			values.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
			// Every file is marked music whatever its folder, unlike Android's scanner.
			values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
			context.getContentResolver().insert(uri, values);
		}
	}
}
