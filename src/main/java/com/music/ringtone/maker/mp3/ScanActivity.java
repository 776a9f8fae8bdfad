/*
 * Scans external storage for supported audio files and opens the chosen one in
 * RingtoneEditActivity. A tap on the scan button clears the results and starts a background thread
 * that walks the folder tree breadth-first. The thread posts each match to ScanHandler as message
 * 1 and sends message 2 when done. The handler runs on the UI thread and is the only code that
 * adds to results, so the list, the labels and the adapter are updated there. The scanning flag is
 * set on the tap and cleared by message 2, so two scans never run at once.
 */
package com.music.ringtone.maker.mp3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AudioFiles;
import unnamed.AdGate;
import unnamed.LogUtil;
import unnamed.RecordingAdapter;
import unnamed.RecordingItem;

public class ScanActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	
	private ListView fileList = null;
	private LinearLayout scanButton = null;
	private TextView currentFileText = null;
	private TextView countText = null;
	private RecordingAdapter fileAdapter = null;
	/**
	 * Backing list for fileAdapter, passed again on each setItems call and cleared at the start of
	 * each scan.
	 */
	private List<RecordingItem> results=null;
	private AdView adView ;
	/**
	 * Read and written only on the UI thread: set when a scan starts, cleared when message 2
	 * arrives.
	 */
	private boolean scanning = false;
	
	/**
	 * Created when the activity is built on the main thread, so its messages are handled there
	 * even when the scan thread sends them.
	 */
	private Handler handler = new ScanHandler();

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_screen);
		scanButton = findViewById(R.id.scan_button);
		scanButton.setOnClickListener(this);
		currentFileText = findViewById(R.id.current_file);
		countText = findViewById(R.id.count);
		results = new ArrayList<RecordingItem>();
		fileAdapter = new RecordingAdapter(this,results);
		fileList = findViewById(R.id.file_list);
		fileList.setAdapter(fileAdapter);
		fileList.setOnItemClickListener(this);
		
		setupAds();
	}
	
	/**
	 * The banner stays hidden until an ad loads. adView stays non-null even when the gate returns
	 * false, so the lifecycle calls still reach it.
	 */
	private void setupAds() {
		LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
		adView.setVisibility(View.GONE);
		if(!AdGate.shouldShowAd(this, adView))
        	return;
		adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
        }});
        adContainer.addView(adView);
        AdRequest adRequest = new
        		AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	
	@Override
    protected void onPause() {
		if (adView != null)
			adView.pause();
        super.onPause();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
			adView.resume();

    }
   
	@Override
    protected void onDestroy() {
		if (adView != null)
			adView.destroy();
        super.onDestroy();
    }

	@Override
	public void onItemClick( AdapterView<?> adapterView, View view, int position, long row )
	{
		// The chosen file's path goes to the editor, and this screen closes right after, even if
		// the editor failed to start.
		RecordingItem item = (RecordingItem) fileAdapter.getItem(position);
		openEditor( item.getPath() );
		finish();
	}

	private void openEditor( String filePath )
	{
		try
		{
            // The explicit class name keeps this ACTION_EDIT intent inside the app, and the plain
            // file path is parsed into the intent's data URI.
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(filePath));
            intent.setClassName(getPackageName(), RingtoneEditActivity.class.getName() );
            startActivity(intent);
		}catch( Exception exception ){
			LogUtil.debug("Couldn't start editor");
		}
	}

	@Override
	public void onClick( View view )
	{
		if( view.getId() == R.id.scan_button && !scanning )
		{
			// The list is emptied on the UI thread before the scan thread starts feeding it. A tap
			// while a scan runs starts no second one.
			scanning = true;
			results.clear();
			new Thread(new StorageScanner()).start();
		}
	}

	class StorageScanner implements Runnable
	{
		public void run()
		{
			// Starts at the external storage root. Files at the top level are checked at once, and
			// top-level folders seed the queue.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			LinkedList<File> dirs = new LinkedList<File>();
			File currentFile = new File(path);
			File[] files = currentFile.listFiles();
			if( files != null )
			{
				for( int a = 0; a < files.length; a++ )
				{
					if( files[a].isDirectory() )
					{
						dirs.add( files[a] );
					}else{
						if( AudioFiles.isSupported(files[a].getName()))
						{
							RecordingItem recordingItem = new RecordingItem();
							recordingItem.setName(files[a].getName());
							recordingItem.setPath(files[a].getAbsolutePath());
							handler.sendMessage(handler.obtainMessage(1, recordingItem ));
						}
					}
				}
			}
			
			// Breadth-first: folders come off the front of the queue and their subfolders go on
			// the back, so shallow files are reported before deep ones. A folder whose listFiles
			// returns null is skipped, and an entry that is no longer a folder when taken off the
			// queue is checked as a file.
			while( dirs.isEmpty() == false )
			{
				File file = dirs.removeFirst();
				if( file.isDirectory() )
				{
					files = file.listFiles();
					if( files != null )
					{
						for( int a = 0; a < files.length; a++ )
						{
							if( files[a].isDirectory() == true )
							{
								dirs.add( files[a] );
							}else{
								if( AudioFiles.isSupported( files[a].getName() ))
								{
									RecordingItem recording = new RecordingItem();
									recording.setName(files[a].getName());
									recording.setPath(files[a].getAbsolutePath());
									handler.sendMessage(handler.obtainMessage(1, recording));
								}
							}
						}
					}
				}else{
					if( AudioFiles.isSupported( file.getName() ))
					{
						RecordingItem recording = new RecordingItem();
						recording.setName(file.getName());
						recording.setPath(file.getAbsolutePath());
						handler.sendMessage(handler.obtainMessage(1, recording ));
					}
				}
			}
			// Sent once the queue is empty, so the handler gets it after every message 1 from this
			// run, since all of them go to the same message queue in order.
			handler.sendEmptyMessage(2);
		}
	}

	class ScanHandler extends Handler
	{
		public void handleMessage( Message message )
		{
			switch( message.what ){
				// Adds the found file, updates the count and the current path, and asks the media
				// scanner to index that file. With three results the count line ends in " 3 ".
				case 1:
					RecordingItem item = (RecordingItem) message.obj;
					results.add(item);
					countText.setText(String.format( getString(R.string.file_count)+" "+ getString(R.string.label) + " %1d ", results.size()));
					currentFileText.setText(item.getPath());
					if(fileAdapter != null) fileAdapter.setItems(results);
					sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile( new File(item.getPath()))));
					break;
				
				// Shows the final count, blanks the path label and allows another scan.
				case 2:
					countText.setText(String.format( getString(R.string.file_count)+" "+ getString(R.string.label) + " %1d ", results.size()));
					currentFileText.setText("  ");
					scanning = false;
					if (fileAdapter != null) fileAdapter.setItems(results);
					break;	
			}
			super.handleMessage(message);
		}
	}
}
