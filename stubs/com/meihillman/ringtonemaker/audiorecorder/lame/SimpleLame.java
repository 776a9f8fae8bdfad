package com.meihillman.ringtonemaker.audiorecorder.lame;

import android.media.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * Replacement for the recorder's MP3 encoder binding, which is outside code: the same static calls,
 * handed on to LAME as Maven's de.sciss:jump3r serves it. One encoder at a time, like the binding.
 */
public class SimpleLame {
	private static LameEncoder encoder;
	private static int channels;

	/**
	 * channelConfig is AudioRecord's: CHANNEL_IN_STEREO records two interleaved channels, anything
	 * else one. The MP3 keeps the input's sample rate.
	 */
	public static void init(int inSampleRate, int channelConfig, int outSampleRate, int bitrate) {
		channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
		encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(inSampleRate, 16, channels, true, false),
				bitrate, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
	}

	/**
	 * Encodes the first samples of left (interleaved when stereo; right is the same buffer) into
	 * mp3buf and returns the bytes written there.
	 */
	public static int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
		if (samples <= 0) {
			return 0;
		}
		byte[] pcm = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			pcm[2 * i] = (byte) left[i];
			pcm[2 * i + 1] = (byte) (left[i] >> 8);
		}
		return encoder.encodeBuffer(pcm, 0, pcm.length - pcm.length % (2 * channels), mp3buf);
	}

	public static int flush(byte[] mp3buf) {
		return encoder.encodeFinish(mp3buf);
	}

	public static void close() {
		encoder.close();
		encoder = null;
	}
}
