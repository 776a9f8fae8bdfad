/*
 * Defines version 1 of the "voicerecords.db" schema in the given directory: one t_recordings table
 * keyed by an autoincrement id.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class RecordsDbHelper extends BaseDbHelper {

	public RecordsDbHelper(Context context, String dbDir) {
		super(context, dbDir, "voicerecords.db", null , 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS t_recordings" + " (id INTEGER primary key autoincrement, " + 
		"f_quality INTEGER, f_start_time TEXT, f_duration INTEGER, f_file_name TEXT, f_file_size LONG" +
		", f_new_item INTEGER)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change drops the table and all stored rows.
		db.execSQL("drop table t_recordings");
	}

}
