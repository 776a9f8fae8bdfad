/*
 * Lists the audio files in the external media store whose paths end in a supported extension,
 * narrows them live by title from a search box, and lets the user preview, edit, share, delete,
 * retype or set each one as a default sound. A SimpleCursorAdapter over queryAudioFiles fills the
 * list, and RowViewBinder draws each row's icon, duration and playback indicator from the shared
 * playingPosition. A tap on a row goes through PreviewClickListener to the one shared MediaPlayer.
 * The row's menu button opens showItemMenu, which records selectedPosition; each menu action then
 * moves the adapter's cursor back to that position, so the menu must be shown before any action
 * runs. refreshList swaps in a fresh cursor after searches, deletes and type changes, and from
 * onResume.
 */
package com.music.ringtone.maker.mp3;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.music.ringtone.maker.mp3.audiorecorder.RecorderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AdGate;
import unnamed.AdsSetup;
import unnamed.MessageDialog;
import unnamed.LogUtil;
import unnamed.AppPrefs;
import unnamed.AudioFiles;
import unnamed.MailHelper;

public class RingtoneSelectActivity extends ListActivity implements
        OnCompletionListener, TextWatcher, OnClickListener {
    public static final String[] internalProjection = {BaseColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.IS_RINGTONE,
            MediaStore.Audio.AudioColumns.IS_ALARM,
            MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
            MediaStore.Audio.AudioColumns.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\""};
    /**
     * Columns read by the list and the menus. The last entry is the external content URI wrapped
     * in double quotes, so the query returns that URI text as an extra column on every row;
     * getSelectedUri and deleteSelected find it through findUriColumn and join it with _ID to
     * build the row's content URI.
     */
    public static final String[] externalProjection = {BaseColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.IS_RINGTONE,
            MediaStore.Audio.AudioColumns.IS_ALARM,
            MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
            MediaStore.Audio.AudioColumns.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\""};
    /**
     * Single preview player, created lazily by initPlayer and released and set to null by
     * releasePlayer on pause, or by a second tap on the row that is playing.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * List position of the row being previewed, or -1 when none is. RowViewBinder compares each
     * row against it to color the title and show the frame and progress bar; completion, deletion,
     * a failed start and releasePlayer all reset it to -1.
     */
    private int playingPosition = -1;
    /**
     * Stays null when initList stops on a storage state or the query throws; refreshList and the
     * binder setup then do nothing.
     */
    private SimpleCursorAdapter cursorAdapter = null;
    private AdView adView;
    /**
     * Kept so that opening the same dialog again dismisses the earlier one first, and so that
     * onDestroy can dismiss whichever is still open.
     */
    private Dialog advancedDialog = null;
    private Dialog musicInfoDialog = null;
    /**
     * Type code picked in the radio dialog and read by applyType: 0 music, 1 alarm, 2
     * notification, 3 ringtone.
     */
    private int radioChoice = 0;
    private AlertDialog alertDialog = null;
    private EditText searchInput;
    /**
     * Position of the row whose menu button was tapped, set only by showItemMenu; each menu action
     * moves the cursor to this position before reading the row.
     */
    private int selectedPosition;
    /**
     * Looked up from the same view id as searchInput, here as a TextView; its text is the title
     * filter that refreshList passes to queryAudioFiles.
     */
    private TextView searchField;
    private TextView storageHint;
    /**
     * Pixel width of the ic_barmaker bitmap; RowViewBinder sizes the progress bar to two thirds of
     * it.
     */
    private int iconWidth;
    private ImageView recordButton;
    private ImageView searchToggle;
    private ImageView clearButton;
    private LinearLayout searchBar;
    /**
     * Each item-menu listener dismisses itemDialog first, so showItemMenu must already have built
     * it; the action then works on the row at selectedPosition.
     */
    OnClickListener editListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            openEditor();
        }
    };
    /**
     * Shares the selected row's file as a file URI stream with an audio MIME type through the
     * system chooser.
     */
    OnClickListener shareListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            Cursor cursor = cursorAdapter.getCursor();
            if (cursor == null || cursor.getCount() < getSelectedPosition()) {
                return;
            }
            cursor.moveToPosition(getSelectedPosition());
            File file = new File(cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            Intent shareMp3Intent = new Intent(Intent.ACTION_SEND);
            shareMp3Intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareMp3Intent.setType("audio/x-mpeg");
            startActivity(Intent.createChooser(shareMp3Intent, getResources()
                    .getString(R.string.menu_item_share)));
        }
    };
    /**
     * Opens the delete confirmation, titled with the row's type label by showTypeLabel.
     */
    OnClickListener typeInfoListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            showTypeLabel();
        }
    };
    /**
     * Shared by both the "set as ringtone" and the "set as notification" entries;
     * setAsDefaultSound picks the slot from the row's IS_RINGTONE flag, not from which entry was
     * tapped.
     */
    OnClickListener defaultListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            setAsDefaultSound();
        }
    };
    /**
     * Starts the contact chooser for the selected row's content URI.
     */
    OnClickListener assignContactListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            assignContact(null);
        }
    };
    /**
     * Opens the type radio dialog through showItemDialog case 21.
     */
    OnClickListener advancedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            showItemDialog(21);
        }
    };
    /**
     * Opens the file info dialog through showItemDialog case 22.
     */
    OnClickListener musicInfoListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            itemDialog.dismiss();
            showItemDialog(22);
        }
    };
    /**
     * Set by openEditor; the next onResume that passes the AdGate check calls
     * MailHelper.sendFeedback once and then clears it.
     */
    private boolean feedbackPending = false;
    /**
     * The most recent row menu; each showItemMenu call replaces it with a new dialog.
     */
    Dialog itemDialog;

    @Override
    @SuppressLint("CutPasteId")
    public void onCreate(Bundle icicle) {
        // Hooks the header buttons to this activity's onClick, measures the icon, builds the list,
        // and only then attaches the text watcher. The watcher must come after searchField is set,
        // because afterTextChanged reaches refreshList, which reads searchField.
        super.onCreate(icicle);
        setContentView(R.layout.main);

        recordButton = findViewById(R.id.record_button);
        recordButton.setOnClickListener(this);
        searchToggle = findViewById(R.id.search_toggle);
        searchToggle.setOnClickListener(this);
        clearButton = findViewById(R.id.reset_input);
        clearButton.setOnClickListener(this);
        searchBar = findViewById(R.id.search_bar);
        searchInput = findViewById(R.id.search_input);
        initIconWidth();
        initList();
        searchField = findViewById(R.id.search_input);
        if (searchField != null) {
            searchField.addTextChangedListener(this);
        }
        storageHint = findViewById(R.id.storage_hint);

        // Runs AdsSetup.initialize with the app id string before initAds builds the ad view.
        AdsSetup.initialize(this, getString(R.string.app_id));
        initAds();
    }

    /**
     * The ad view starts hidden and is added to adLayout and loaded only when AdGate.shouldShowAd
     * allows it; the listener shows it once an ad arrives. When the gate refuses, adView still
     * exists unattached, so onPause and onDestroy still call pause and destroy on it.
     */
    private void initAds() {
        LinearLayout adLayout = findViewById(R.id.adLayout);

        adView = new AdView(this);
        adView.setVisibility(View.GONE);
        if (!AdGate.shouldShowAd(this, adView)) {
            return;
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initIconWidth() {
        // The cast assumes the resource decodes to a BitmapDrawable; any other drawable type would
        // throw ClassCastException here.
        BitmapDrawable barmakerIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_barmaker);
        iconWidth = barmakerIcon.getBitmap().getWidth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AdGate.isAdOk(this)) {
            return;
        }
        if (adView != null) {
            adView.resume();
        }

        sendPendingFeedback();
        getListView().invalidateViews();
        refreshList();
    }

    /**
     * Creates the player only when there is none and registers this activity for completion, so
     * onCompletion can clear the playing row.
     */
    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Stops and frees the player and clears playingPosition; the next preview tap builds a new one
     * through initPlayer.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }
    }

    /**
     * The storage state is checked before any query. Read-only, shared, or any state other than
     * mounted shows an error dialog whose OK button closes the activity, and cursorAdapter stays
     * null.
     */
    private void initList() {
        initPlayer();
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            showErrorDialog(getResources().getText(R.string.sdcard_readonly));
            return;
        }
        if (status.equals(Environment.MEDIA_SHARED)) {
            showErrorDialog(getResources().getText(R.string.sdcard_shared));
            return;
        }
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            showErrorDialog(getResources().getText(R.string.no_sdcard));
            return;
        }
        try {
            // An empty filter adds no title clause, so the first load lists every file with a
            // supported extension.
            Cursor c = queryAudioFiles("");
            // from[i] binds to to[i], so the two arrays must stay the same length and order. _ID
            // is repeated for the icon, time, progress bar, frame and menu button because
            // RowViewBinder handles those views by id and ignores the column value.
            String[] from = {MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.TITLE, BaseColumns._ID,
                    BaseColumns._ID, BaseColumns._ID, BaseColumns._ID, BaseColumns._ID};
            int[] to = {R.id.row_artist, R.id.row_album, R.id.title, R.id.icon,
                    R.id.time, R.id.progressBar, R.id.frame, R.id.item_menu};
            cursorAdapter = new SimpleCursorAdapter(this, R.layout.list_item, c, from, to, 0);
            setListAdapter(cursorAdapter);
            getListView().setItemsCanFocus(true);
            // A tap on a row previews it; the menu opens only from the row's own item_menu button.
            getListView().setOnItemClickListener(new PreviewClickListener());
        } catch (SecurityException e) {
            LogUtil.error("RingtoneMaker", e.toString());
        } catch (IllegalArgumentException e) {
            LogUtil.error("RingtoneMaker", e.toString());
        }
        if (cursorAdapter != null) {
            cursorAdapter.setViewBinder(new RowViewBinder());
        }
    }

    /**
     * Sends feedback only when openEditor set the flag, and always clears it, so each editor
     * launch leads to at most one send.
     */
    private void sendPendingFeedback() {
        if (feedbackPending) {
            MailHelper.sendFeedback(this, "support@mail.example", getResources().getString(R.string.app_version)+" ringtonemaker1");
        }
        feedbackPending = false;
    }

    /**
     * Case 21 opens the type radio dialog and case 22 opens the file info dialog; other ids do
     * nothing. Both return early when there is no cursor or the cursor's count is below
     * selectedPosition.
     */
    private void showItemDialog(int id) {
        switch (id) {
            case 21:
                if (advancedDialog != null) {
                    advancedDialog.dismiss();
                    LogUtil.debug("dismiss mAdvancedDialog");
                }
                Cursor cursor = cursorAdapter.getCursor();
                if (cursor == null || cursor.getCount() < getSelectedPosition()) {
                    return;
                }
                cursor.moveToPosition(getSelectedPosition());
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                // The flags are tested in the order ringtone, alarm, notification, so a row
                // flagged as both ringtone and alarm preselects 3. The index uses the same codes
                // as radioChoice and applyType: 1 alarm, 2 notification, 3 ringtone, and 0 when
                // none of these is set.
                int radioIndex = 0;
                if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
                    radioIndex = 3;
                } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) != 0) {
                    radioIndex = 1;
                } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0) {
                    radioIndex = 2;
                }
                LogUtil.debug("advance init radio=" + radioIndex);
                advancedDialog = showRadioDialog(title, radioIndex);
                break;
            case 22:
                if (musicInfoDialog != null) {
                    musicInfoDialog.dismiss();
                    LogUtil.debug("dismiss mMusicInfoDialog");
                }
                Cursor musicCursor = cursorAdapter.getCursor();
                if (musicCursor == null || musicCursor.getCount() < getSelectedPosition()) {
                    return;
                }
                musicCursor.moveToPosition(getSelectedPosition());
                String musicTitle = musicCursor.getString(musicCursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                String data = musicCursor.getString(musicCursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // The type is the text after the last dot, for example "mp3" from
                // "/music/song.mp3"; for a path with no dot, lastIndexOf gives -1 and the whole
                // path is used.
                String type = data.substring(data.lastIndexOf(".") + 1,
                        data.length());
                File file = new File(data);
                // The size is shown in mebibytes with two decimals, for example 3,145,728 bytes
                // gives "3.00 M"; a missing file keeps the "0.00MB" default.
                String filesize = "0.00MB";
                if (file.exists()) {
                    filesize = String.format(Locale.getDefault(), "%.2f M", file.length() / 1024.00 / 1024.00);
                }
                musicInfoDialog = showInfoDialog(musicTitle, type, filesize,
                        data);
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 20:
                return buildRateDialog();
            default:
                break;
        }
        return null;
    }

    /**
     * "No thanks" stores false through AppPrefs.setPromptRate, "cancel" only closes, and "rate"
     * opens the store page through MarketClickListener.
     */
    private Dialog buildRateDialog() {
        return new MessageDialog.Builder(this)
                .setMessage(R.string.rate_message).setGravity(Gravity.CENTER_HORIZONTAL)
                .setNegativeButton(R.string.rate_cancel, null)
                .setNeutralButton(R.string.rate_no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppPrefs.setPromptRate(RingtoneSelectActivity.this,
                                false);
                    }
                }).setPositiveButton(R.string.rate_rate, new MarketClickListener())
                .create();
    }

    /**
     * The icon comes from the first set flag in the order ringtone, alarm, notification, music;
     * when none is set, the view keeps the image it already had. A path that AudioFiles.isValid
     * rejects gets the invalid background color on the icon's parent.
     */
    private void setTypeIcon(ImageView imageView, Cursor cursor) {
        if (cursor.getInt(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
            imageView.setImageResource(R.drawable.ic_ringtone);
        } else if (cursor.getInt(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) != 0) {
            imageView.setImageResource(R.drawable.ic_alarm);
        } else if (cursor.getInt(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0) {
            imageView.setImageResource(R.drawable.ic_notification);
        } else if (cursor.getInt(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_MUSIC)) != 0) {
            imageView.setImageResource(R.drawable.icon_mp3);
        }
        boolean isValid = AudioFiles.isValid(cursor
                .getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        if (!isValid) {
            ((View) imageView.getParent()).setBackgroundColor(getResources()
                    .getColor(R.color.list_item_invalid_bg));
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent intent) {
        LogUtil.debug("onActivityResult req code:" + reqCode + "-result code:" + resCode);
    }

    /**
     * A row flagged IS_RINGTONE becomes the default ringtone and any other row becomes the default
     * notification sound, both using the content URI from getSelectedUri.
     */
    private void setAsDefaultSound() {
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            return;
        }
        cursor.moveToPosition(getSelectedPosition());
        if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_RINGTONE, getSelectedUri());
            Toast
                    .makeText(this, R.string.setted_default_ringtone,
                            Toast.LENGTH_SHORT).show();
        } else {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_NOTIFICATION, getSelectedUri());
            Toast.makeText(this, R.string.setted_default_notify,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the selected row's content URI to ChooseContactActivity with request code 2. A failure
     * to start is logged, and the method returns true either way.
     */
    private boolean assignContact(MenuItem item) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, getSelectedUri());
            intent.setClassName(getPackageName(),
                    ChooseContactActivity.class.getName());
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            LogUtil.error("RingtoneMaker", "Couldn't open Choose Contact window");
        }
        return true;
    }

    /**
     * The label comes from the first set flag in the order ringtone, alarm, notification, music,
     * falling back to the addtorecord_menu string, and becomes the title of the delete
     * confirmation.
     */
    private void showTypeLabel() {
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            return;
        }
        cursor.moveToPosition(getSelectedPosition());
        CharSequence typeLabel = "";
        if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
            typeLabel = getResources().getText(R.string.ringtone_menu);
        } else if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) != 0) {
            typeLabel = getResources().getText(R.string.alarm_menu);
        } else if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0) {
            typeLabel = getResources().getText(R.string.notification_menu);
        } else if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_MUSIC)) != 0) {
            typeLabel = getResources().getText(R.string.music_menu);
        } else {
            typeLabel = getResources().getText(R.string.addtorecord_menu);
        }
        showDeleteDialog(typeLabel);
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its OK button, which finishes the
     * activity.
     */
    private void showErrorDialog(CharSequence message) {
        new AlertDialog.Builder(RingtoneSelectActivity.this).setTitle(
                getResources().getText(R.string.error_title)).setMessage(
                message).setPositiveButton(R.string.error_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    /**
     * Passes the file path, parsed as a Uri, rather than a content URI to RingtoneEditActivity
     * with request code 1. feedbackPending is set even when the start fails.
     */
    private void openEditor() {
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            return;
        }
        cursor.moveToPosition(getSelectedPosition());
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(cursor
                    .getString(cursor
                            .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
            intent.setClassName(getPackageName(),
                    RingtoneEditActivity.class.getName());
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            LogUtil.debug("Couldn't start editor");
        }
        feedbackPending = true;
    }

    /**
     * Queries only the external audio table, with externalProjection and the media store's default
     * sort order.
     */
    private Cursor queryMedia(String selection, String[] selectionArgs) {
        ContentResolver resolver = getContentResolver();
        return resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                externalProjection, selection, selectionArgs,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    // Matches files with a supported extension, optionally filtered by title.
    Cursor queryAudioFiles(String filter) {
        // Placeholders and arguments are appended in the same order and must stay in step. With
        // extensions {mp3, wav} the selection becomes "(((_DATA LIKE ?) OR (_DATA LIKE ?))) AND
        // (_DATA NOT LIKE ?)" with the arguments "%.mp3", "%.wav", "%espeak-data/scratch%".
        List<String> argList = new ArrayList<>();
        String selection = "";
        selection += "(";
        String[] extensions = AudioFiles.getExtensions();
        for (String extension : extensions) {
            argList.add("%." + extension);
            // The selection starts as "(", so its length is over 1 only after the first term has
            // been added; this puts " OR " between terms and never before the first one.
            if (selection.length() > 1) {
                selection += " OR ";
            }
            selection += "(_DATA LIKE ?)";
        }
        selection = "(" + selection + ")) AND (_DATA NOT LIKE ?)";
        argList.add("%espeak-data/scratch%");
        // A null or empty filter adds no clause. A filter such as "rock" wraps the whole selection
        // as "(... AND (TITLE LIKE ?))" with the argument "%rock%", matching any title that
        // contains it.
        if (filter != null && filter.length() > 0) {
            String filterArg = "%" + filter
                    + "%";
            selection = "(" + selection + " AND (TITLE LIKE ?))";
            argList.add(filterArg);
        }
        return queryMedia(selection, argList.toArray(new String[argList.size()]));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows while the field holds any text.
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshList();
    }

    /**
     * changeCursor closes the adapter's previous cursor. The method reads searchField, so it must
     * not run before onCreate has set that field.
     */
    private void refreshList() {
        if (cursorAdapter != null) {
            cursorAdapter.changeCursor(queryAudioFiles(searchField.getText()
                    .toString()));
        }
    }

    /**
     * Shows the main menu popup under the given view. On API 24 exactly, it is placed by hand at
     * the view's window location plus its height; other versions use showAsDropDown. The scanner
     * opens with request code 3, and the file manager opens without a result. Any exception is
     * only printed.
     */
    public void onPopupMainMenuClick(View view) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupview = inflater.inflate(R.layout.menu_popup,
                    null);
            final PopupWindow popupWindow = new PopupWindow(popupview,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            if (Build.VERSION.SDK_INT
                    == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                popupWindow.showAtLocation(popupview, Gravity.NO_GRAVITY,
                        location[0], location[1] + view.getHeight());
            } else {
                popupWindow.showAsDropDown(view);
            }
            TextView scan = popupview.findViewById(R.id.menuScanner);
            TextView fmanager = popupview.findViewById(R.id.menuFileExplorer);

            scan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    startActivityForResult(new Intent(RingtoneSelectActivity.this, ScanActivity.class),
                            3);
                }
            });
            fmanager.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    startActivity(new Intent(RingtoneSelectActivity.this, FileManager.class));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_button:
                startActivity(new Intent(this, RecorderActivity.class));
                break;
            case R.id.search_toggle:
                // isShown decides the direction. A visible field hides the bar and the keyboard; a
                // hidden one shows the bar, focuses the input and forces the keyboard open.
                if (searchInput.isShown()) {
                    searchBar.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                } else {
                    searchBar.setVisibility(View.VISIBLE);
                    searchInput.requestFocus();
                    InputMethodManager inputMgr = (InputMethodManager) searchInput
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                }
                break;
            case R.id.reset_input:
                // Clearing the text fires the watcher, which hides the clear button and queries
                // the list again.
                searchField.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (advancedDialog != null) {
            advancedDialog.dismiss();
            advancedDialog = null;
        }
        if (musicInfoDialog != null) {
            musicInfoDialog.dismiss();
            musicInfoDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        releasePlayer();
    }

    /**
     * Finds the row by path in the table that getContentUriForPath picks and sets the four type
     * flags so that exactly one is true for codes 0 to 3. The update matches by path, and for
     * codes 1 to 3 the matching system default (alarm, notification or ringtone) is then pointed
     * at the table URI plus the row id; code 0 only marks the file as music. When no row matches,
     * nothing changes and the lookup cursor is closed.
     */
    private void applyType(String path, int type) {
        ContentValues values = new ContentValues();
        Uri uri = Audio.Media.getContentUriForPath(path);
        String[] selectionArgs = {path};
        Cursor c = getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", selectionArgs, null);
        if (c != null) {
            if (c.moveToFirst() && c.getCount() > 0) {
                String id = c.getString(0);
                switch (type) {
                    case 0:
                        values.put(Audio.Media.IS_RINGTONE, false);
                        values.put(Audio.Media.IS_NOTIFICATION, false);
                        values.put(Audio.Media.IS_ALARM, false);
                        values.put(Audio.Media.IS_MUSIC, true);
                        break;
                    case 1:
                        values.put(Audio.Media.IS_RINGTONE, false);
                        values.put(Audio.Media.IS_NOTIFICATION, false);
                        values.put(Audio.Media.IS_ALARM, true);
                        values.put(Audio.Media.IS_MUSIC, false);
                        break;
                    case 2:
                        values.put(Audio.Media.IS_RINGTONE, false);
                        values.put(Audio.Media.IS_NOTIFICATION, true);
                        values.put(Audio.Media.IS_ALARM, false);
                        values.put(Audio.Media.IS_MUSIC, false);
                        break;
                    case 3:
                        values.put(Audio.Media.IS_RINGTONE, true);
                        values.put(Audio.Media.IS_NOTIFICATION, false);
                        values.put(Audio.Media.IS_ALARM, false);
                        values.put(Audio.Media.IS_MUSIC, false);
                        break;
                    default:
                        break;
                }
                getContentResolver().update(uri, values,
                        MediaStore.MediaColumns.DATA + "=?", selectionArgs);
                Uri newUri = ContentUris.withAppendedId(uri, Long.valueOf(id));
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        RingtoneManager.setActualDefaultRingtoneUri(this,
                                RingtoneManager.TYPE_ALARM, newUri);
                        break;
                    case 2:
                        RingtoneManager.setActualDefaultRingtoneUri(this,
                                RingtoneManager.TYPE_NOTIFICATION, newUri);
                        break;
                    case 3:
                        RingtoneManager.setActualDefaultRingtoneUri(this,
                                RingtoneManager.TYPE_RINGTONE, newUri);
                        break;
                    default:
                        break;
                }
                if (cursorAdapter.getCursor().isFirst()) {
                    cursorAdapter.getCursor().moveToNext();
                }
            }
            c.close();
        }
    }

    // Finds the projection column that carries the content URI, quoted or not.
    private int findUriColumn(Cursor c) {
        // Tries the internal URI name and then the external one, each unquoted and then quoted,
        // and returns the first column found, or -1 when none exists. The list's cursor comes from
        // externalProjection, so the external name is the one it is expected to match.
        List<String> cols = Arrays.asList(Audio.Media.INTERNAL_CONTENT_URI.toString(), Audio.Media.EXTERNAL_CONTENT_URI.toString());
        for (String col : cols) {
            int column = c.getColumnIndex(col);
            if (column >= 0) {
                return column;
            }
            column = c.getColumnIndex("\"" + col + "\"");
            if (column >= 0) {
                return column;
            }
        }
        return -1;
    }

    /**
     * Builds the row's content URI from the URI column text plus "/" plus _ID, for example that
     * text followed by "/42". It returns null when there is no cursor, when the count check fails,
     * or when no URI column is found.
     */
    private Uri getSelectedUri() {
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            return null;
        }
        cursor.moveToPosition(getSelectedPosition());
        int column = findUriColumn(cursor);
        if (column == -1) {
            return null;
        }
        String uriString = cursor.getString(column);
        String id = cursor.getString(cursor
                .getColumnIndexOrThrow(BaseColumns._ID));
        return Uri.parse(uriString + "/" + id);
    }

    /**
     * Deletes the file at the row's path and then the media store row at the built content URI.
     * When there is no cursor or no URI column, it shows the error dialog and deletes nothing.
     * Afterwards it stops any preview, clears playingPosition, redraws and queries again.
     */
    private void deleteSelected() {
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            showErrorDialog(getResources().getText(R.string.del_failed));
            return;
        }
        cursor.moveToPosition(getSelectedPosition());
        String path = cursor.getString(cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        int column = findUriColumn(cursor);
        if (column == -1) {
            showErrorDialog(getResources().getText(R.string.del_failed));
            return;
        }
        String uriString = cursor.getString(column);
        File f = new File(path);
        if (!f.delete()) {
            showErrorDialog(getResources().getText(R.string.del_failed));
        }
        ContentResolver contentResolver = getContentResolver();
        contentResolver.delete(
                Uri.parse(uriString
                        + "/"
                        + cursor.getString(cursor
                        .getColumnIndexOrThrow(BaseColumns._ID))), null, null);
        if (cursor.isFirst()) {
            cursor.moveToNext();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        playingPosition = -1;
        getListView().invalidateViews();
        refreshList();
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        playingPosition = -1;
        getListView().invalidateViews();
    }

    /**
     * Builds the full-screen row menu. selectedPosition comes from getPositionForView on the
     * tapped menu button, which resolves to the row that contains it. The dialog is stored in
     * itemDialog before the cursor check, so an early return leaves itemDialog holding an unshown
     * dialog.
     */
    private Dialog showItemMenu(View view) {
        itemDialog = new Dialog(this);
        itemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        itemDialog.setContentView(R.layout.dialog_wheel);
        View doneButton = itemDialog.findViewById(R.id.dialog_close_btn);
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDialog.dismiss();
            }
        });
        Cursor cursor = cursorAdapter.getCursor();
        selectedPosition = getListView().getPositionForView(view);
        if (cursor == null || cursor.getCount() < getSelectedPosition()) {
            return null;
        }
        cursor.moveToPosition(getSelectedPosition());
        //set icon
        ImageView selectFileIcon = itemDialog.findViewById(R.id.selectTypeFileImage);
        // The header icon uses the first set flag in the order ringtone, alarm, notification, and
        // the music icon otherwise.
        if (cursor.getInt(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
            selectFileIcon.setImageResource(R.drawable.ic_song);
        } else if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) != 0) {
            selectFileIcon.setImageResource(R.drawable.ic_alarm_set);
        } else if (cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0) {
            selectFileIcon.setImageResource(R.drawable.ic_notification_set);
        } else {
            selectFileIcon.setImageResource(R.drawable.ic_music_mp3);
        }
        TextView artistTextView = itemDialog.findViewById(R.id.select_artist);
        artistTextView.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
        TextView titleTextView = itemDialog.findViewById(R.id.select_title);
        titleTextView.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));

        LinearLayout editLayout = itemDialog.findViewById(R.id.edit_sound);
        LinearLayout shareLayout = itemDialog.findViewById(R.id.share_sound);
        LinearLayout typeInfoLayout = itemDialog.findViewById(R.id.type_info);
        LinearLayout defaultRingtoneLayout = itemDialog.findViewById(R.id.set_as_ringtone);
        LinearLayout assignContactLayout = itemDialog.findViewById(R.id.assign_contact);
        LinearLayout defaultNotifyLayout = itemDialog.findViewById(R.id.set_as_notification);
        LinearLayout advanced = itemDialog.findViewById(R.id.advanced);
        LinearLayout musicInfo = itemDialog.findViewById(R.id.music_info);
        editLayout.setOnClickListener(editListener);
        shareLayout.setOnClickListener(shareListener);
        typeInfoLayout.setOnClickListener(typeInfoListener);
        defaultRingtoneLayout.setOnClickListener(defaultListener);
        assignContactLayout.setOnClickListener(assignContactListener);
        defaultNotifyLayout.setOnClickListener(defaultListener);
        advanced.setOnClickListener(advancedListener);
        musicInfo.setOnClickListener(musicInfoListener);
        // Ringtone rows make the "set as ringtone" and "assign contact" entries visible, and
        // notification rows make "set as notification" visible; all other entries keep the
        // visibility from the layout.
        if (cursor
                .getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) != 0) {
            defaultRingtoneLayout.setVisibility(View.VISIBLE);
            assignContactLayout.setVisibility(View.VISIBLE);
        } else {
            if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_NOTIFICATION)) != 0) {
                defaultNotifyLayout.setVisibility(View.VISIBLE);
            }
        }
        itemDialog.show();
        // The size is set after show() so that the window fills the screen.
        itemDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return itemDialog;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Prefixes each value with its label string and shows the dialog; Done only dismisses it.
     */
    private Dialog showInfoDialog(String title, String type, String filesize, String path) {
        final Dialog infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setContentView(R.layout.dialog_info);
        TextView musicTitle = infoDialog.findViewById(R.id.info_title);
        TextView musicType = infoDialog.findViewById(R.id.info_type);
        TextView musicSize = infoDialog.findViewById(R.id.info_size);
        TextView musicPath = infoDialog.findViewById(R.id.info_path);
        musicTitle.setText(getResources().getString(R.string.info_title) + title);
        musicType.setText(getResources().getString(R.string.info_type) + type);
        musicSize.setText(getResources().getString(R.string.info_size) + filesize);
        musicPath.setText(getResources().getString(R.string.info_path) + path);
        LinearLayout buttonDone = infoDialog.findViewById(R.id.done_button);
        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Confirming runs deleteSelected and then dismisses both this dialog and the row menu; cancel
     * closes only this dialog.
     */
    private Dialog showDeleteDialog(CharSequence info) {
        final Dialog infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setContentView(R.layout.dialog_delete);
        TextView infoText = infoDialog.findViewById(R.id.select_title);
        infoText.setText(info);
        LinearLayout buttonDone = infoDialog.findViewById(R.id.delete_done_button);
        LinearLayout buttonCancel = infoDialog.findViewById(R.id.delete_cancel_button);
        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelected();
                infoDialog.dismiss();
                itemDialog.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Preselects the radio for radioIndex and copies it into radioChoice. check() runs before the
     * listener is attached, so that first check does not reach the listener, and confirming
     * without a change applies the row's current type again.
     */
    private Dialog showRadioDialog(String info, int radioIndex) {
        final Dialog infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setContentView(R.layout.dialog_radio);
        TextView musicTitle = infoDialog.findViewById(R.id.select_title);
        musicTitle.setText(info);
        LinearLayout buttonDone = infoDialog.findViewById(R.id.delete_done_button);
        LinearLayout buttonCancel = infoDialog.findViewById(R.id.delete_cancel_button);
        RadioGroup typeRdoGroup = infoDialog.findViewById(R.id.type_radio_group);
        if (radioIndex == 1) {
            typeRdoGroup.check(R.id.sound_alarm);
        } else if (radioIndex == 2) {
            typeRdoGroup.check(R.id.sound_notification);
        } else if (radioIndex == 3) {
            typeRdoGroup.check(R.id.sound_ringtone);
        } else {
            typeRdoGroup.check(R.id.sound_music);
        }
        radioChoice = radioIndex;
        typeRdoGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.sound_music) {
                            radioChoice = 0;
                        } else if (checkedId == R.id.sound_alarm) {
                            radioChoice = 1;
                        } else if (checkedId == R.id.sound_notification) {
                            radioChoice = 2;
                        } else if (checkedId == R.id.sound_ringtone) {
                            radioChoice = 3;
                        }
                    }
                });
        // The path is read now, while the cursor is on the row that showItemDialog(21) moved it to;
        // rows bound later move the cursor.
        final String path = cursorAdapter.getCursor().getString(cursorAdapter.getCursor().getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming does nothing while AdGate.isAdOk returns false; otherwise it applies
                // the chosen type, queries again and closes.
                if (!AdGate.isAdOk(RingtoneSelectActivity.this)) {
                    return;
                }
                applyType(path, radioChoice);
                refreshList();
                infoDialog.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Opens this package's store details page; any failure to start, such as no app handling the
     * link, is ignored.
     */
    class MarketClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri
                                .parse("market://details?id="
                                        + getPackageName())));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Tapping the row that is playing stops and releases the player if it is still playing and
     * clears the mark; tapping any other row plays that file from the start. After either case the
     * search bar is hidden and the rows are redrawn, so the binder can move the indicators.
     */
    class PreviewClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long id) {
            initPlayer();
            if (position == playingPosition) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                playingPosition = -1;
            } else {
                try {
                    Cursor cursor = cursorAdapter.getCursor();
                    if (cursor == null
                            || cursor.getCount() < getSelectedPosition()) {
                        return;
                    }
                    cursor.moveToPosition(position);
                    String path = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // reset() returns a player that was used before to its idle state, where
                    // setDataSource is allowed, so one player serves every track.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepare() is synchronous, so start() can follow directly; any failure along
                    // the way leaves no row marked as playing.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    playingPosition = position;
                } catch (Exception e) {
                    playingPosition = -1;
                }
            }
            if (searchInput.isShown()) {
                searchBar.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
            getListView().invalidateViews();
        }
    }

    /**
     * Binds rows by view id. It returns true for the views it fully handles, and false for the
     * title so that the adapter still writes the title text, and for any other view.
     */
    class RowViewBinder implements SimpleCursorAdapter.ViewBinder {
        /**
         * Duration in milliseconds of the last file whose time view was bound. SimpleCursorAdapter
         * binds the views in the order of the to array, with time before progressBar, so within
         * one row this holds that row's duration when the bar is bound.
         */
        private long lastDuration = 0;

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The storage hint is hidden as soon as any row is bound.
            if (storageHint.isShown()) {
                storageHint.setVisibility(View.GONE);
            }
            if (view.getId() == R.id.item_menu) {
                ImageView imageView = (ImageView) view;
                // A new listener is attached on every bind, so a click opens showItemMenu with
                // this button as the view.
                imageView.setOnClickListener(new ItemMenuClickListener());
                return true;
            }
            if (view.getId() == R.id.icon) {
                setTypeIcon((ImageView) view, cursor);
                return true;
            }
            if (view.getId() == R.id.title) {
                TextView title = (TextView) view;
                // The playing row's title is red; every other row gets the normal title color
                // back.
                if (playingPosition == cursor.getPosition()) {
                    title.setTextColor(Color.RED);
                } else {
                    title.setTextColor(getResources().getColor(
                            R.color.list_item_title));
                }
                return false;
            }
            if (view.getId() == R.id.time) {
                TextView duration = (TextView) view;
                try {
                    // Reads the file's metadata on every bind; on failure formatDuration returns
                    // an empty string.
                    duration.setText(formatDuration(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            if (view.getId() == R.id.frame) {
                LinearLayout frame = (LinearLayout) view;
                if (playingPosition == cursor.getPosition()) {
                    frame.setVisibility(View.VISIBLE);
                } else {
                    frame.setVisibility(View.INVISIBLE);
                }
                return true;
            }
            if (view.getId() == R.id.progressBar) {
                final ProgressBar progressBar = (ProgressBar) view;
                // The bar is a square of iconWidth minus a third, using integer division: 48 gives
                // 48 - 16 = 32 pixels, and 50 gives 50 - 16 = 34.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconWidth - iconWidth / 3, iconWidth - iconWidth / 3);
                progressBar.setLayoutParams(lp);
                // The bar's last animator, kept in its tag, stops whenever the bar is bound again.
                if (progressBar.getTag() != null) {
                    ((ValueAnimator) progressBar.getTag()).cancel();
                }
                if (playingPosition == cursor.getPosition()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Sweeps 0 to 100 once per track length, repeating until the bar is bound
                    // again, so it shows progress through the playing track.
                    ValueAnimator anim = ValueAnimator.ofInt(0, 100);
                    anim.setDuration(lastDuration);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animProgress = (Integer) animation.getAnimatedValue();
                            progressBar.setProgress(animProgress);
                        }
                    });
                    anim.setRepeatCount(ValueAnimator.INFINITE);
                    anim.start();
                    // The animator is stored in the tag so that the next bind of this bar can
                    // cancel it.
                    progressBar.setTag(anim);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                return true;
            }
            return false;
        }

        /**
         * Reads the duration in milliseconds, stores it in lastDuration, and formats whole
         * seconds. For example, 185,000 ms gives 185 s, shown as "03:05", and 3,725,000 ms gives
         * 3725 s, over 3600, shown as "01:02:05". A missing or unparsable duration is caught and
         * returns "" with lastDuration unchanged; below GINGERBREAD_MR1 the result is always "".
         */
        private String formatDuration(String path) {
            String timeStr = "";
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(path);
                    String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mediaMetadataRetriever.release();
                    long durationSec = Long.parseLong(duration) / 1000;
                    lastDuration = Long.parseLong(duration);
                    if (durationSec > 3600) {
                        timeStr = String.format(
                                Locale.US,
                                "%02d:%02d:%02d",
                                durationSec / 3600,
                                durationSec / 60 % 60,
                                durationSec % 60);
                    } else {
                        timeStr = String.format(
                                Locale.US,
                                "%02d:%02d",
                                durationSec / 60 % 60,
                                durationSec % 60);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return timeStr;
        }

        /**
         * Opens the row menu for the tapped menu button; showItemMenu works out the row from the
         * view.
         */
        class ItemMenuClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                showItemMenu(view);
            }
        }
    }
}
