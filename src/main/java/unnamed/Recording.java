/*
 * Holds one recording's fields and writes them into ContentValues under the t_recordings column
 * names, ready for an insert or an update.
 */
package unnamed;

import android.content.ContentValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of t_recordings: a recording's quality, start, duration in seconds, file name and size.
 */
public class Recording {
	private long id;
	private int quality;
	private Date startDate;
	private int duration;
	private String fileName;
	private boolean isNew;
	private long size;

	public Recording(int quality, Date startDate, int duration, String fileName, boolean isNew, long size) {
		this.quality = quality;
		this.startDate = startDate;
		this.duration = duration;
		this.fileName = fileName;
		this.isNew = isNew;
		this.size = size;
	}

	/**
	 * The id is only kept here; fillContentValues never writes it.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public void setDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void fillContentValues(ContentValues cv) {
		cv.put("f_quality", quality);
		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe; Locale.US keeps the digits ASCII.
		cv.put("f_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(startDate));
		cv.put("f_duration", duration);
		cv.put("f_file_name", fileName);
		cv.put("f_file_size", size);
		// The flag is stored as 1 or 0 because SQLite has no boolean type.
		cv.put("f_new_item", isNew ? 1 : 0);
	}
}
