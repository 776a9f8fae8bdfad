/*
 * A focusable image that passes touch, key, focus and draw events to one MarkerListener and leaves
 * all marker movement to that listener. Touch reports the raw screen X on down and on drag. D-pad
 * left and right send nudges that grow larger the longer a key repeats, and any key release resets
 * that growth and calls onKeyReleased.
 */
package com.music.ringtone.maker.mp3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView extends ImageView 
{
	public interface MarkerListener
	{
		public void onMarkersDrawn();
		public void onMarkerSelect(MarkerView marker);
		public void onMarkerDown(MarkerView marker, float x );
		public void onMarkerDrag(MarkerView marker, float x );
		public void onKeyReleased();
		public void onMarkerNudgeLeft(MarkerView marker, int count);
		public void onMarkerNudgeRight(MarkerView marker, int count);
		public void onMarkerFocus(MarkerView marker);
		public void onMarkerUp(MarkerView marker);
	}
	
	/**
	 * Counts onKeyDown calls since the last key release, and sets the nudge size.
	 */
	private int keyRepeatCount;
	private MarkerListener listener;
	
	public MarkerView( Context context, AttributeSet attributeSet )
	{
		super(context,attributeSet);
		setFocusable(true);
		keyRepeatCount = 0;
		listener = null;
	}
	
	public void setListener( MarkerListener newListener )
	{
		listener = newListener;
	}
	
	public boolean onTouchEvent( MotionEvent motionEvent )
	{
		// Every touch action is consumed by returning true, so the view keeps getting the gesture
		// after ACTION_DOWN. Raw X is measured on the screen, so it doesn't shift as the marker
		// itself moves.
		switch( motionEvent.getAction() )
		{
			case MotionEvent.ACTION_DOWN:
				requestFocus();
				listener.onMarkerDown(this,motionEvent.getRawX());
			break;
			
			case MotionEvent.ACTION_UP:
				listener.onMarkerUp(this);
			break;
			
			case MotionEvent.ACTION_MOVE:
				listener.onMarkerDrag(this,motionEvent.getRawX());
			break;
		}
		return true;
	}
	
	protected void onFocusChanged( boolean gainFocus, int direction, Rect previouslyFocusedRect )
	{
		if( gainFocus && listener != null )
			listener.onMarkerFocus(this);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
	
	protected void onDraw( Canvas canvas )
	{
		super.onDraw(canvas);
		if( listener != null )
			listener.onMarkersDrawn();
	}
	
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		keyRepeatCount++;
		// The division is done on integers first. Counts 1 and 2 give sqrt(1) = 1, count 6 gives
		// sqrt(4) = 2, and count 16 gives sqrt(9) = 3, so a held key nudges in bigger steps.
		int nudgeCount = (int)Math.sqrt(keyRepeatCount/2+1);
		
		if( listener != null )
		{
		
			if( keyCode == KeyEvent.KEYCODE_DPAD_LEFT )
			{
				listener.onMarkerNudgeLeft(this,nudgeCount);
				return true;
			}else if( keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ){
				listener.onMarkerNudgeRight(this,nudgeCount);
				return true;
			}else if( keyCode == KeyEvent.KEYCODE_DPAD_CENTER ){
				listener.onMarkerSelect(this);
				return true;
			}
		}
		// Other keys, and any key when no listener is set, go to the default handling.
		return super.onKeyDown(keyCode,event);
	}
	
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		keyRepeatCount = 0;
		if( listener != null )
			listener.onKeyReleased();
		return super.onKeyUp(keyCode,event);
	}
}
