/*
 * Plays a looping seven-frame animation as the background of a given ImageView. The constructor
 * builds the frames into an inner AnimationDrawable and attaches it to the view, and start and
 * stop just forward to that inner drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class RecordingAnimation extends AnimationDrawable {
	/**
	 * The animation that actually plays; this object passes start and stop to it rather than
	 * playing its own frames.
	 */
	private AnimationDrawable frames = new AnimationDrawable();
	public RecordingAnimation(Context context, ImageView img) {
		super();
		BitmapDrawable bd1 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line1);
		BitmapDrawable bd2 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line2);
		BitmapDrawable bd3 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line3);
		BitmapDrawable bd4 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line4);
		BitmapDrawable bd5 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line5);
		BitmapDrawable bd6 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line6);
		BitmapDrawable bd7 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.voice_to_text_voice_line7);
		
		// One loop lasts 5 × 300 + 2 × 250 = 2000 ms.
		frames.addFrame(bd1, 300);
		frames.addFrame(bd2, 300);
		frames.addFrame(bd3, 300);
		frames.addFrame(bd4, 300);
		frames.addFrame(bd5, 300);
		frames.addFrame(bd6, 250);
		frames.addFrame(bd7, 250);
		
		frames.setOneShot(false);
		
		// The inner drawable becomes the view's background, so the view shows the frames once
		// start is called.
		img.setBackgroundDrawable(frames);
	}
	
	@Override
	public void start () {
		frames.start();
	}
	
	@Override
	public void stop () {
		frames.stop();
	}
}
