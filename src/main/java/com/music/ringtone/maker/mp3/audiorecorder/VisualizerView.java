package com.music.ringtone.maker.mp3.audiorecorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.music.ringtone.maker.mp3.R;

/**
 * A view which draws a column of horizontal segments for each amplitude
 * value.
 */
public class VisualizerView extends View
{
    /**
     * The number of columns to show
     */
    private final static byte COUNT_HANDHELD = 26;


    private int barWidth = 0;
    private int segmentHeight = 0;
    private int segmentCount = 0;
    private float strokeWidth = 0;
    private float segmentLength = 0;
    protected Paint paint = null;
    /**
     * One amplitude per column. Nothing in this class writes to it, so every column draws empty
     * until a subclass or caller fills it.
     */
    protected byte[] amplitudes = new byte[COUNT_HANDHELD];
    boolean animating = true;

    /**
     * Initialize the paint. The sizes are computed in onLayout().
     *
     * @param context
     * @param attributes
     * @param defStyle
     */
    public VisualizerView(Context context, AttributeSet attributes, int defStyle)
    {
        // defStyle is not passed to super, so a style given this way has no effect.
        super(context, attributes);
        // We should calculate barWidth after we know the size of the screen

        this.initPaint();
    }

    /**
     * Initialize this view.
     *
     * @param context
     * @param attributes
     */
    public VisualizerView(Context context, AttributeSet attributes)
    {
        this(context, attributes, 0);
    }

    public VisualizerView(Context context)
    {
        this(context, null, 0);
    }

    @SuppressWarnings("deprecation")
    private void initPaint() {
        this.segmentCount = 9;

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(getResources().getColor(R.color.visualizer_foreground));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int height = bottom - top;
        int width = right - left;

        // Sizes scale from a 480x160 reference. For example, a 480x160 view gets a 6px stroke,
        // 14px segments and 9px bars: (480−364)/27 truncated.
        this.strokeWidth = height * 1.00f / 160 * 6;
        this.segmentLength = width * 1.00f / 480 * 14;
        this.barWidth = (int)((width - this.segmentLength * COUNT_HANDHELD) / (COUNT_HANDHELD + 1));

        // The height is split into segmentCount+6 slots, 15 with 9 segments. A 160px view gives
        // 10px per segment.
        this.segmentHeight = (int)(height * 1.00f /  (this.segmentCount + 6));
        paint.setStrokeWidth(this.strokeWidth);
    }

    /**
     * Draw a single column as a stack of horizontal segments, one per
     * amplitude step, from the bottom of the view.
     *
     * @param canvas Canvas instance to use
     * @param x X position to start drawing from
     * @param amplitude A single byte of amplitude level data
     */
    protected void drawColumn(Canvas canvas, float x, byte amplitude)
    {
        // Negative bytes draw as zero. Values above segmentCount are not capped and draw taller
        // than the view.
        if (amplitude < 0) {
            amplitude = 0;
        }
        for (byte i = 0; i < amplitude; i++) {
            float y = this.getHeight() - i * this.segmentHeight - this.segmentHeight;
            canvas.drawLine(x, y, x + this.segmentLength, y, this.paint);
        }
    }

    /**
     * Draw one column for each stored amplitude.
     *
     * @param canvas The canvas instance to use
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        for (int i = 0; i < COUNT_HANDHELD; ++i) {
            // The first column starts after half a stroke and one gap, and each next column adds
            // one gap plus one segment length.
            drawColumn(canvas, this.strokeWidth / 2 + this.barWidth + i * (this.barWidth + this.segmentLength), this.amplitudes[i]);
        }
    }
}
