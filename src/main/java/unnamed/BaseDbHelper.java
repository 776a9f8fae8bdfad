package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens or creates the named database inside the given folder, which is created if missing. A
 * null folder leaves the database in the app's own database folder.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

	public BaseDbHelper(Context context, String dbDir, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// pathIn is a static call in the argument because nothing may run before super().
		super(context, pathIn(dbDir, name), factory, version);
	}

	private static String pathIn(String dbDir, String name) {
		if (dbDir == null) {
			return name;
		}
		// The folder is made here because SQLiteOpenHelper opens the file only on first use.
		new File(dbDir).mkdirs();
		return new File(dbDir, name).getAbsolutePath();
	}

	public SQLiteDatabase getWritableDb() {
		return getWritableDatabase();
	}

	public SQLiteDatabase getReadableDb() {
		return getReadableDatabase();
	}
}
