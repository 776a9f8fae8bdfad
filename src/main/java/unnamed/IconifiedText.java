/*
 * Holds a list row's label and icon; sorting a list of these orders rows by label only.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A label with its icon, sorted by label.
 */
public class IconifiedText implements Comparable<IconifiedText> {
	private String text;
	private Drawable icon;

	public IconifiedText(String text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public Drawable getIcon() {
		return icon;
	}

	@Override
	public int compareTo(IconifiedText other) {
		// Plain case-sensitive String order, so "Z" sorts before "a".
		return text.compareTo(other.text);
	}
}
