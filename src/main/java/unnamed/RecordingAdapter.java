/*
 * Shows a list of RecordingItem rows, each with its name, its path and an icon chosen from
 * MediaStore flags for that path. getView reuses row views through ViewHolder tags, and for each
 * row it shows getIconResId runs a MediaStore query on the item's path. setItems swaps in a new
 * list and asks the attached view to redraw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RecordingAdapter extends BaseAdapter{

	private List<RecordingItem> items = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	
	public RecordingAdapter(Context context,List<RecordingItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	public void setItems(List<RecordingItem> items){
		this.items = items;
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids shift whenever the list changes.
		return position;
	}
	
	/**
	 * Priority is ringtone, then alarm, then notification; a path missing from MediaStore or with
	 * no flag set keeps the check_off icon. The cursor is closed before returning.
	 */
	private int getIconResId(String path){
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
		String selection = MediaStore.Audio.Media.DATA + "=?";
		String[] selectionArgs = new String[] {path};
		ContentResolver	resolver = context.getContentResolver();
		Cursor cursor = resolver.query(uri, null, selection,selectionArgs,null);
		int resId = R.drawable.check_off;
		if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0){
			if(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0){
				resId = R.drawable.speak_play;
			}else if(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) != 0){
				resId = R.drawable.ic_lock_idle_alarm;
			}else if(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0){
				resId = R.drawable.recorder_play;
			}
		}
		if(cursor!=null && cursor.isClosed() == false){
			cursor.close();
		}
		return resId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when no recycled view is given; the holder keeps the looked-up child views
		// so later calls skip findViewById.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.record_item, null);
			holder = new ViewHolder();
			holder.nameView = convertView.findViewById(R.id.filename_text);
			holder.iconView = convertView.findViewById(R.id.file_icon);
			holder.badgeView = convertView.findViewById(R.id.check_img);
			holder.detailView = convertView.findViewById(R.id.save_item_detail);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// A position past the end of the list shows "null" text and leaves the reused row's icon
		// unchanged.
		if(position < items.size()){
			RecordingItem item = items.get(position);
			holder.nameView.setText(item.getName());
			holder.detailView.setText(item.getPath());
			holder.iconView.setImageResource(getIconResId(item.getPath()));
		}else{
			holder.nameView.setText("null");
			holder.detailView.setText("null");
		}
		return convertView;
	}

	public static class ViewHolder{
		public TextView nameView;
		public TextView detailView ;
		public ImageView iconView ;
		public ImageView badgeView ;
	}
}
