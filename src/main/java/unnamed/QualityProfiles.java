/*
 * Maps a stored quality index to a sample rate, a bitrate and a label through two parallel arrays;
 * for example, index 3 gives 44100 Hz at 192 with the label quality_44100_stereo_192.
 */
package unnamed;

import android.content.Context;

/**
 * The seven recording qualities, by the index that AppPrefs stores.
 */
public class QualityProfiles {

	public static class Profile {
		public final int sampleRate;
		public final int bitrate;

		Profile(int sampleRate, int bitrate) {
			this.sampleRate = sampleRate;
			this.bitrate = bitrate;
		}
	}

	/**
	 * Must keep the same length and order as LABELS; an index outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final Profile[] PROFILES = {
		new Profile(8000, 128), new Profile(22050, 128), new Profile(44100, 128), new Profile(44100, 192),
		new Profile(44100, 256), new Profile(44100, 320), new Profile(48000, 320) };

	private static final int[] LABELS = {
		R.string.quality_8000_mono_128, R.string.quality_22050_mono_128, R.string.quality_44100_mono_128,
		R.string.quality_44100_stereo_192, R.string.quality_44100_stereo_256, R.string.quality_44100_stereo_320,
		R.string.quality_48000_stereo_320 };

	public static Profile getProfile(int index) {
		return PROFILES[index];
	}

	public static String getQualityLabel(Context context, int index) {
		return context.getString(LABELS[index]);
	}
}
