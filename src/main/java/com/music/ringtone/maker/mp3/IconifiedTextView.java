/*
 * A horizontal row, built in code, that shows an IconifiedText's icon beside its label; the
 * setters change the icon, text or text size after construction.
 */
package com.music.ringtone.maker.mp3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IconifiedText;

public class IconifiedTextView extends LinearLayout {
	private TextView label = null;
	private ImageView icon = null;

    public IconifiedTextView(Context context, IconifiedText aEntry) {
        super(context);
        this.setOrientation(HORIZONTAL);

        icon = new ImageView(context);
        icon.setImageDrawable(aEntry.getIcon());
        // These padding values are in pixels, not density-independent units.
        icon.setPadding(8, 12, 6, 12);
        addView(icon, new LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT));

        label = new TextView(context);
        label.setText(aEntry.getText());
        label.setPadding(8, 8, 6, 8);
        // The int is taken as scaled pixels; the label is single-line and black, and it fills the
        // remaining row width.
        label.setTextSize(20);
        label.setSingleLine();
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(
          LayoutParams.FILL_PARENT,
          LayoutParams.FILL_PARENT));
    }

    public void setText(String words) {
        label.setText(words);
    }

    public void setIcon(Drawable aIcon) {
        icon.setImageDrawable(aIcon);
    }

    public void setTextSize(int aTextSize) {
        label.setTextSize(aTextSize);
    }
}
