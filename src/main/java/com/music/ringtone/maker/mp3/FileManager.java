/*
 * Browses the file system as a list showing only folders and the audio files that AudioFiles
 * accepts, and opens the ringtone editor for a tapped file. navigateTo is the single route: for a
 * directory it sets currentDir, saves it through DirectoryPrefs and rebuilds the list with the
 * search text as filter; for anything else it starts RingtoneEditActivity. Browsing starts from
 * the last saved folder. Entries hold paths relative to currentDir, so a click rebuilds the full
 * path by prefixing it. The up button and back key move to the parent, and back finishes at the
 * root.
 */
package com.music.ringtone.maker.mp3;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdGate;
import unnamed.AudioFiles;
import unnamed.DirectoryPrefs;
import unnamed.IconifiedText;
import unnamed.IconifiedTextListAdapter;
import unnamed.LogUtil;

public class FileManager extends ListActivity {
	/**
	 * Filled by populateList and read by position in onListItemClick.
	 */
	private List<IconifiedText> entries = new ArrayList<IconifiedText>();
	private File currentDir;
	private TextView pathText;
	private ImageView upButton;
	private ImageView searchToggleButton;
	private ImageView clearButton;
	private LinearLayout searchPanel;
	private EditText searchEdit;
	private AdView adView;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Root as a starting value until openStartDirectory replaces it.
        currentDir = new File("/");
        setContentView(R.layout.file_manager);

        pathText = findViewById(R.id.current_path);
        upButton = findViewById(R.id.up_btn);
        upButton.setOnClickListener(goUpListener);
        searchToggleButton = findViewById(R.id.search_toggle);
		searchToggleButton.setOnClickListener(toggleSearchListener);
		clearButton = findViewById(R.id.clear_btn);
		clearButton.setOnClickListener(clearSearchListener);
		searchPanel = findViewById(R.id.search_panel);
		searchEdit = findViewById(R.id.search_edit);

		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit re-lists the current folder so the new filter applies; this also
				// re-saves the folder each time.
				navigateTo(currentDir);

				// The clear button shows while the field holds any text.
				if (s.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				}
				else {
					clearButton.setVisibility(View.GONE);
				}
			}
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});

        openStartDirectory();

        pathText.setText(getString(R.string.location) + currentDir.getAbsolutePath());
        setSelection(0);

        loadAd();
    }

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}
	private void loadAd() {
		final LinearLayout container = findViewById(R.id.ad_view_container);
		adView = new AdView(FileManager.this);

		adView.setVisibility(View.GONE);

		// When AdGate declines, the banner stays GONE and is never added, but the lifecycle calls
		// above still reach it.
		if (AdGate.shouldShowAd(this, adView) == false) {
			return;
		}

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		container.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
	}
    View.OnClickListener goUpListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			goUp();
		}
    };
    View.OnClickListener refreshListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			navigateTo(currentDir);
		}
    };
    View.OnClickListener toggleSearchListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Tests the edit field's visibility, which follows the panel's.
			if (searchEdit.isShown()) {
				searchPanel.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			else {
				searchPanel.setVisibility(View.VISIBLE);
				searchEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
    };
    View.OnClickListener clearSearchListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			searchEdit.setText("");
		}
    };

	private void openStartDirectory() {
        // A saved folder deleted since gives way to the nearest folder above it that is left.
        File start = new File(DirectoryPrefs.getLastDirectory(this));
        // For example, a saved "/sdcard/Music/Old" that no longer exists falls back to
        // "/sdcard/Music"; the loop stops at "/", whose parent is null.
        while (!start.isDirectory() && start.getParentFile() != null) {
        	start = start.getParentFile();
        }
        navigateTo(start);
	}

	private void goUp() {
		// At "/" getParent is null, so this does nothing.
		if (currentDir.getParent() != null) {
			navigateTo(currentDir.getParentFile());
		}
	}

    private void navigateTo(File file) {
    	// The title is set to the path even when the target is a file.
    	setTitle(file.getAbsolutePath());

    	if (file.isDirectory()) {
    		currentDir = file;

    		DirectoryPrefs.saveLastDirectory(this, currentDir.getAbsolutePath());

    		pathText.setText(getString(R.string.location) + currentDir.getAbsolutePath());
            // listFiles returns null for an unreadable folder; populateList then shows an empty
            // list.
            populateList(file.listFiles(), searchEdit.getText().toString());
    	}
    	else {
    		openEditor(file.getAbsolutePath());
    	}
    }

    private void openEditor(String filePath) {
		try {
	    	// The data is the bare absolute path parsed as a Uri, with no scheme; any failure to
	    	// start the editor is only logged.
	    	Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(filePath));
	    	intent.setClassName(getPackageName(), RingtoneEditActivity.class.getName());
	    	startActivity(intent);
		}
		catch (Exception e) {
			LogUtil.log("Couldn't start editor");
		}
    }

    private void populateList(File[] files, String filter) {
		Drawable icon;
		// Cleared first so each call shows only the new folder's contents.
		entries.clear();
		if (files != null) {
	        for (File currentFile : files) {
				if (currentFile.isDirectory()) {
					icon = getResources().getDrawable(R.drawable.folder);
				}
				else if (AudioFiles.isSupported(currentFile.getName())) {
					icon = getResources().getDrawable(R.drawable.audio);
				}
				else {
					continue;
				}

				// Strips the current folder's path: in "/sdcard" the child "/sdcard/Music" becomes
				// "/Music", while at "/" the child "/sdcard" becomes "sdcard"; onListItemClick
				// prefixes currentDir's path to rebuild either form.
				entries.add(new IconifiedText(currentFile.getAbsolutePath().substring(currentDir.getAbsolutePath().length()), icon));
	        }
		}
        // Collections.sort uses IconifiedText's natural ordering, so entries must stay mutually
        // comparable.
        Collections.sort(entries);
        IconifiedTextListAdapter fileAdapter = new IconifiedTextListAdapter(this);
        fileAdapter.setListItems(entries);
        // The filter is the live search text passed in by navigateTo.
        fileAdapter.setFilter(filter);
        setListAdapter(fileAdapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        String selected = entries.get(position).getText();

        // An entry starting with the location label refreshes and one equal to the go-back label
        // moves up; any other text is treated as a path relative to currentDir.
        if (selected.startsWith(getString(R.string.location))) {
        	navigateTo(currentDir);
        }
        //go back
        else if (selected.equals(getString(R.string.go_back))) {
        	goUp();
        }
        else {
	        navigateTo(new File(currentDir.getAbsolutePath() + entries.get(position).getText()));
        }
    }

	@Override
	public void onBackPressed() {
		// At "/" back leaves the screen; elsewhere it climbs one folder.
		if (currentDir.getParent() == null) {
			finish();
		}
		else {
			goUp();
		}
	}
}
