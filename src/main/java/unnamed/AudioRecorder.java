/*
 * Captures microphone audio on a background thread, scales each sample by a decibel gain, encodes
 * it with a native encoder and writes the output to a file. start picks a working AudioRecord
 * setup, sets the state to recording and launches RecordingThread. pause, resume and requestStop
 * only change the volatile state field, which the thread polls on each pass to decide whether to
 * read, wait or finish. A shared one-second Timer counts elapsedSeconds while the thread marks
 * itself as recording, and status codes go to an attached Messenger client, to RecorderActivity or
 * to a local Handler.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import com.meihillman.ringtonemaker.audiorecorder.lame.SimpleLame;
import com.music.ringtone.maker.mp3.audiorecorder.RecorderActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorder {

	public static final int STATE_IDLE 	= 0;
	public static final int STATE_READY 	= 1;
	public static final int STATE_RECORDING = 2;
	public static final int STATE_PAUSE 	= 3;
	private static final int STATE_STOPPING = 4;

	/**
	 * Written by the recording loop and read by the timer task: true while samples are being read,
	 * false while paused, so paused time is not counted.
	 */
	boolean recording = false;
	
	private Object lock = new Object();
	
	private String filePath = null;
	private volatile long startTime=0, elapsedSeconds=0, pauseStart=0; 
	private volatile byte[] lastFrame = null;
	
	private int bitrate, gainDb, bufferSize;
	private int sampleRate, channelConfig, encoding;
	private AudioRecord recorder = null;
	static {
		System.loadLibrary("mp3lame");
	}
	
	/**
	 * Static, so all instances share one timer; starting a new one cancels the previous timer and
	 * task first.
	 */
	private static Timer timer;
	private static TimerTask durationTask;
	
	private volatile int state = STATE_IDLE;
	
	private volatile Messenger client = null;
	private volatile Handler handler = null;
	
	private boolean wasPaused;
	
	/**
	 * The recording thread also calls this from its finally block; by then recorder may already be
	 * null, so the release step is skipped.
	 */
	public void stop() {
		requestStop();
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
		lastFrame = null;
		client = null;
		state = STATE_IDLE;
	}
	
	/**
	 * Tries the requested rate first, then the fallback list; for each rate 16-bit comes before
	 * 8-bit and mono before stereo, and the first AudioRecord that reports initialized is kept.
	 * The buffer is twice the platform minimum, e.g. a minimum of 3584 gives 7168. Failed setups
	 * are released and skipped, and false means none worked.
	 */
	private boolean initRecorder(int sr) {
		int[] sampleRates = {sr, 22050, 44100, 11025, 16000, 8000, 32000};
		recorder = null;
		for (int rate : sampleRates) {
			for(short audioFormat : new short[] { AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT }) {
				for(short channelConf : new short[] { AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO }) {
					try {
						int minBuff = AudioRecord.getMinBufferSize(rate, channelConf, audioFormat);

						if (minBuff > 0) {
							bufferSize = minBuff * 2;
							recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channelConf, audioFormat, bufferSize);
							if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
								recorder.release();
								recorder = null;
							} else {
								sampleRate = rate;
								encoding = audioFormat;
								channelConfig = channelConf;
								state = STATE_READY;
								return true;
							}
						}
					} catch (Exception failedParam) {
						failedParam.printStackTrace();
					}
				}
			}
		}
		return false;
	}
	
	public boolean start(String filePath, int sr, int br, int gainDb) {
		// Only an idle or ready recorder can start; a recording, paused or stopping one returns
		// false.
		if (state != STATE_READY && state != STATE_IDLE) {
			return false;
		}
		// When no setup works, code 39 goes to the attached client, if any.
		if (!initRecorder(sr)) {
			sendMessage(39);
			return false;
		}
		wasPaused = false;
		this.gainDb = gainDb;
		this.bitrate = br;
		this.filePath = filePath;
		// The counters are cleared here, and the thread sets startTime and elapsedSeconds again
		// once it begins.
		startTime = 0;
		elapsedSeconds = 0;
		pauseStart = 0;
		try {
			Thread thread = new RecordingThread(this.gainDb);
			// The state is set before the thread starts, so its loop always sees it.
			state = STATE_RECORDING;
			thread.start();
			notifyHandler(0);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}	
		return true;
	}
	
	public void requestStop() {
		// Has an effect only on a recording, paused or already stopping recorder; the loop sees
		// the new state on its next pass and exits to flush the file.
		if (state != STATE_IDLE && state != STATE_READY) {
			try {
				state = STATE_STOPPING;
				notifyHandler(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lastFrame = null;
		}
	}
	
	/**
	 * Pausing only changes state; the thread stops reading and sleeps until resume puts it back to
	 * recording.
	 */
	public void pause() {
		if (state == STATE_RECORDING) {
			state = STATE_PAUSE;
		}
	}
	
	public void resume() {
		if (state == STATE_PAUSE) {
			state = STATE_RECORDING;
		}
	}

	public int getState() {
		return state;
	}
	
	/**
	 * The client field is cleared before sending, so a later call falls back to RecorderActivity
	 * instead of messaging the same client twice.
	 */
	public void sendStopMessage() {
		if (client == null) {
			RecorderActivity.sendServiceMessage(6, 0);
			return;
		}
		Messenger messenger = client;
		client = null;
		try {
			Message msg = Message.obtain(null, 6);
			messenger.send(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * Sends code 5 to the new client, stores it, then replays the current state so a client
	 * attached mid-session catches up: recording sends 0, paused sends 3 followed by 2 carrying
	 * the elapsed seconds and the last frame.
	 */
	public void attachClient(Messenger messenger) {
		try {
			messenger.send(Message.obtain(null, 5));
		} catch (Exception e) {
			e.printStackTrace();
		}
		client = messenger;
		switch (state) {
		case STATE_RECORDING:
			sendMessage(0);
			break;
		case STATE_PAUSE:
			sendMessage(3);
			sendMessageWithData(2, (int)elapsedSeconds, lastFrame);
			break;
		}
	}
	
	public long getStartTime() {
		return this.startTime;
	}
	
	public long getElapsedSeconds() {
		return this.elapsedSeconds;
	}
	
	private void sendMessage(int event) {
		sendMessageWithData(event, 0, null);
	}
	
	/**
	 * The event is dropped when no client is attached, and send failures are only logged.
	 */
	private void sendMessageWithData(int event, int arg, Object data) {
		if (client != null) {
			Message msg = Message.obtain(null, event);
			if (data != null) {
				msg.obj = data;
			}
			msg.arg1 = arg;
			try {
				client.send(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void notifyHandler(int msgType) {
		if (handler != null) {
			handler.sendEmptyMessage(msgType);
		}
	}
	
	class RecordingThread extends Thread {

		private int gainDb;
		
		RecordingThread(int gainDb) {
			this.gainDb = gainDb;
		}
		
		@Override
		public void run() {
			BufferedOutputStream os = null;
			try {
				recorder.startRecording();
				SimpleLame.init(sampleRate, channelConfig, sampleRate, bitrate);
				
				long encodedBytes = 0;
				byte[] encodedFrame = null;
				short[] shortBuffer = new short[bufferSize];
				int numberRead = 0, i = 0, total = 0;
				// Converts decibels to an amplitude factor, 10^(dB/20): 6 dB gives about 1.995, -6
				// dB about 0.501.
				double gain = Math.pow(10, gainDb * 0.05);
				os = new BufferedOutputStream(new FileOutputStream(new File(filePath), false), bufferSize);
				
				Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
				encodedFrame = new byte[bufferSize * 2 + 1000];
					
				startTime = System.currentTimeMillis();
				// Starts at -1; progress messages below are sent only once the timer has counted
				// it above 0.
				elapsedSeconds = -1;
				
				resetTimer();
				
				for (;;) {
					if (state != STATE_RECORDING && state != STATE_PAUSE) {
						break;
					}
					// While paused nothing is read; the loop polls every 100 ms and the timer
					// stops counting.
					if (state == STATE_PAUSE) {
						recording = false;
						sleep(100L);
						continue;
					} else {
						recording = true;
					}
					
					if (elapsedSeconds > 0) {
						RecorderActivity.sendServiceMessage(2, (int)elapsedSeconds);
					}
					numberRead =  recorder.read(shortBuffer, 0, bufferSize);
					if (numberRead > 0) {
						// gain is applied to the samples before they are encoded
						for (i = 0;i < numberRead;i++) {
							// Each product is clamped to the 16-bit range: with gain 1.995, a
							// sample of 20000 becomes 39900 and is cut to 32767.
							shortBuffer[i] = (short) Math.max(Math.min((int) (shortBuffer[i] * gain), Short.MAX_VALUE), Short.MIN_VALUE);
						}
					}
					// The same buffer is passed for both channel arguments.
					encodedBytes = SimpleLame.encode(shortBuffer, shortBuffer, numberRead, encodedFrame);
					if (encodedBytes != -1) {
						if (numberRead > 0) {
							total++;
							// State is checked again because a pause may arrive during the read;
							// frames encoded then are not written.
							if (state == STATE_RECORDING) {
								os.write(encodedFrame, 0, (int)encodedBytes);
							}
							continue;
						} else {
							// A read that returns nothing before any data has arrived is reported
							// to RecorderActivity as code 39 through the exception handler.
							if (total == 0) {
								throw new RecorderException("mic occupied by another app");
							}
						}
					}
					// encoder failure or empty read after data ends the recording
					break;
				}
				
				try {
					// Writes the encoder's remaining output before closing the file, then closes
					// the encoder.
					int flushed = SimpleLame.flush(encodedFrame);
					os.write(encodedFrame, 0, flushed);
					os.flush();
					os.close();
					os = null;
					SimpleLame.close();
					cancelTimer();
				} catch (IOException ie) {
					AudioRecorder.this.stop();
					ie.printStackTrace();
				}
			} catch (RecorderException e) {
				RecorderActivity.sendServiceMessage(39, -1);
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// A stream still open here was left by a failure: it and the encoder are closed.
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					SimpleLame.close();
				}
				AudioRecorder.this.stop();
				cancelTimer();
			}
		}
	}	
	
	private void startTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		if (durationTask != null) {
			durationTask.cancel();
			durationTask = null;
		}
		timer = new Timer();
		durationTask = new TimerTask() {
			@Override
			public void run() {
				// Counts only while the loop reports recording, so elapsedSeconds measures
				// recorded time without pauses.
				if (recording) {
					elapsedSeconds ++;
				}
			}
		};
		timer.scheduleAtFixedRate(durationTask, 0, 1000);
	}
	
	private void resetTimer() {
		startTimer();
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
