/*
 * Opens the recordings database, readable or writable as the caller chooses, and inserts Recording
 * rows into t_recordings. A static lock serializes opening, closing and inserting across all
 * instances.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class RecordingStore {

	private static Object LOCK = new Object();
	private SQLiteDatabase db = null;
	private Context context;
	private RecordsDbHelper helper;
	
	public RecordingStore(Context context, boolean forOutput){
		this.context = context;
		synchronized (LOCK) {
			helper = new RecordsDbHelper(this.context,getRecordingDir());
			if (forOutput) {
				db = helper.getWritableDb();
			}else {
				db = helper.getReadableDb();
			}
		}
	}
	/**
	 * Returns null when external storage is not mounted, and that null is passed to the helper as
	 * the directory.
	 */
	private String getRecordingDir(){
		String dbPath = null;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			dbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReVoiceRecorder/";
		}
		return dbPath;
	}
	public void close(){
		synchronized (LOCK) {
			try{
				if (db != null) {
					db.close();
				}
				db = null;
				helper = null;
			}catch (Exception e) {
			}
		}
	}
	/**
	 * On success the new row id is copied into rec; on failure, including after close, where db is
	 * null and the exception is swallowed, it returns false and leaves rec unchanged.
	 */
	public boolean insert(Recording rec){
		synchronized (LOCK) {
			ContentValues cv = new ContentValues();
			rec.fillContentValues(cv);
			long result  = -1;
			try {
				result = db.insert("t_recordings", null, cv);
			}catch (Exception e) {
			}
			boolean returnValue = false;
			if (result ==-1) {
				returnValue = false;
			}else {
				rec.setId(result);
				returnValue = true;
			}
			return returnValue;
		}
	}
}
