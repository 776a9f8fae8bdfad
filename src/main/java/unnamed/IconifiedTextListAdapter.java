package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.music.ringtone.maker.mp3.IconifiedTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Rows of IconifiedTextView over a list held by reference: the filter removes entries from that
 * list itself, so the caller's list and the rows keep the same positions.
 */
public class IconifiedTextListAdapter extends BaseAdapter {
	private Context context;
	private List<IconifiedText> items;

	public IconifiedTextListAdapter(Context context) {
		this.context = context;
	}

	public void setListItems(List<IconifiedText> items) {
		this.items = items;
	}

	/**
	 * Keeps the entries whose text holds the given text, ignoring case.
	 */
	public void setFilter(String filter) {
		// Removal is for good: a wider filter later cannot bring entries back, so the caller must
		// set a fresh list.
		String wanted = filter.toLowerCase(Locale.getDefault());
		for (Iterator<IconifiedText> it = items.iterator(); it.hasNext();) {
			if (!it.next().getText().toLowerCase(Locale.getDefault()).contains(wanted)) {
				it.remove();
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// setListItems must come first; without a list this throws NullPointerException.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift after a filter.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row on each call; convertView is never reused.
		return new IconifiedTextView(context, items.get(position));
	}
}
