/*
 * Lets the user pick a time range of a video, preview it in ExoPlayer, choose an output audio
 * format and start extraction. onCreate reads a VideoFile from the "_video_model" intent extra. If
 * the extra is missing or its duration is zero, only a warning dialog is shown and nothing else is
 * set up. Otherwise it binds the views, sets up ads when online, attaches listener objects that
 * are each built with this activity, and prepares a player for the video path. setRangeTimes
 * updates the labels, seeks the player to the range start and pauses it, and the player and audio
 * focus are released by whichever of onBackPressed or onDestroy runs first.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.RangeChangeListener;
import app.listeners.VideoToAudioSaveDialogClickListener;
import app.listeners.VideoToAudioEndDownClickListener;
import app.listeners.VideoPlayerListener;
import app.listeners.VideoToAudioEndUpClickListener;
import app.listeners.VideoToAudioBackListener;
import app.listeners.VideoToAudioCounterClickListener;
import app.listeners.VideoToAudioDismissListener;
import app.listeners.VideoToAudioStartDownClickListener;
import app.listeners.VideoToAudioStartUpClickListener;
import app.model.VideoFile;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

import java.util.ArrayList;

public class VideoToAudioActivity extends AppCompatActivity {

    public SimpleExoPlayerView playerView;
    public SimpleExoPlayer  player;
    /**
     * Whether playback should run. It is cleared on focus loss and on a range change, and handed
     * to the player when the player is created.
     */
    public boolean playWhenReady = true;

    public DataSource.Factory dataSourceFactory;
    /**
     * Also serves as the transfer listener of the data source factory, so reads of the video feed
     * its bandwidth estimate.
     */
    public BandwidthMeter bandwidthMeter;


    public LinearLayout topBannerLayout;

    public AdView adView;

    public ImageView backImageView,startDownImageView;
    public TextView startPointTextView,durationGapTextView;

    public ImageView startUpImageView;

    public ImageView endDownImageView;
    public TextView endPointTextView;

    public ImageView endUpImageView;

    public TextView extractNowTextView;

    public BMPEProgressBar pointProgressSeekbar;



    public AudioManager audioManager;
    public VideoFile videoModel;
    public RadioButton mp3RadioButton,aacRadioButton,flacRadioButton,wavRadioButton,oggRadioButton;

    /**
     * Starts as "aac" before any button is checked. After that it holds the checked button's label
     * text exactly as shown, so its value depends on the layout's button text.
     */
    public String selectedFormat="aac";

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored. Clearing every button and rechecking the chosen one
            // makes these separate buttons behave as one exclusive group. The inner setChecked
            // calls re-enter this listener, but the unchecks are ignored by the check on isChecked and the
            // recheck only sets the same format again.
            if (isChecked){

                // The displayed text is stored as is; it is not mapped to a fixed format code.
                selectedFormat = buttonView.getText().toString();



                aacRadioButton.setChecked(false);
                mp3RadioButton.setChecked(false);
                wavRadioButton.setChecked(false);
                flacRadioButton.setChecked(false);
                oggRadioButton.setChecked(false);

                buttonView.setChecked(true);


            }
        }
    };










    /**
     * Permanent or transient focus loss pauses playback and clears playWhenReady. Focus gain and
     * the other cases do nothing, so playback does not resume by itself when focus comes back.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_GAIN:


                    break;


                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if(player!=null){
                        player.setPlayWhenReady(false);
                        playWhenReady = false;

                    }
                    break;




                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    break;

                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:

                    break;

            }
        }
    };







    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Mp3EditorApplication.prepareActivity(VideoToAudioActivity.this);

        setContentView(R.layout.activity_video_to_audio);

        audioManager =  (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // Null when the caller passed no such extra, which leads to the warning dialog in the
        // outer else branch.
        videoModel = (VideoFile) getIntent().getSerializableExtra("_video_model");


        if (videoModel !=null)
        {

            // A zero duration would give the range bar an empty 0..0 range, so it is treated like
            // a missing model.
            if (videoModel.duration !=0)
            {


                startPointTextView = (TextView) findViewById(R.id.VideoAudioStartPointTextview);
                startDownImageView = (ImageView) findViewById(R.id.VideoAudioStartDownImageView);
                startUpImageView = (ImageView) findViewById(R.id.VideoAudioStartUpImageView);


                endDownImageView = (ImageView) findViewById(R.id.VideoAudioEndDownImageView);
                endPointTextView = (TextView) findViewById(R.id.VideoAudioEndPointTextview);
                endUpImageView = (ImageView) findViewById(R.id.VideoAudioEndUpImageView);

                extractNowTextView =  (TextView) findViewById(R.id.ExtractNowTextView);


                backImageView =  (ImageView) findViewById(R.id.ToolbarBackImageView);
                topBannerLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
                pointProgressSeekbar = (BMPEProgressBar) findViewById(R.id.VideoAudioPointProgressSeekbar);

                durationGapTextView = (TextView) findViewById(R.id.DurationGapTextView);


                aacRadioButton = (RadioButton) findViewById(R.id.AACRadioButton);

                mp3RadioButton = (RadioButton) findViewById(R.id.mp3RadioButton);

                wavRadioButton = (RadioButton) findViewById(R.id.WavRadioButton);

                flacRadioButton = (RadioButton) findViewById(R.id.FlacRadioButton);

                oggRadioButton = (RadioButton) findViewById(R.id.OggRadioButton);


                // Ads are set up only with a network connection; otherwise adView stays null,
                // which onPause, onResume and onDestroy check before use.
                if (AppUtils.isNetworkAvailable(VideoToAudioActivity.this))
                {
                    adView = Ads.createBanner(VideoToAudioActivity.this);

                    if (adView !=null)
                    {
                        View adMediaLayout = findViewById(R.id.AdMediaLinearLayout);
                        adMediaLayout.setVisibility(View.VISIBLE);
                        topBannerLayout.addView(adView);
                    }


                    Ads.loadCommandAd(VideoToAudioActivity.this);



                }

                aacRadioButton.setOnCheckedChangeListener(checkedChangeListener);
                mp3RadioButton.setOnCheckedChangeListener(checkedChangeListener);
                wavRadioButton.setOnCheckedChangeListener(checkedChangeListener);
                flacRadioButton.setOnCheckedChangeListener(checkedChangeListener);
                oggRadioButton.setOnCheckedChangeListener(checkedChangeListener);






                // With this set, the range listener receives updates during a drag and not only
                // when the drag is released.
                pointProgressSeekbar.setNotifyWhileDragging(true);
                // The range spans the whole video. setRangeTimes later passes its start to seekTo
                // as milliseconds, so duration is used in that unit.
                pointProgressSeekbar.setRange(0,videoModel.duration);

                durationGapTextView.setText(AppUtils.getAdjustmentDurationLabel(VideoToAudioActivity.this));

                // The labels start at the full range, 0 to duration, to match the bar's initial
                // range.
                endPointTextView.setText(AppUtils.formatDuration(videoModel.duration));
                startPointTextView.setText(AppUtils.formatDuration(0L));

                pointProgressSeekbar.setOnRangeSeekBarChangeListener(new RangeChangeListener(VideoToAudioActivity.this));

                durationGapTextView.setOnClickListener(new VideoToAudioCounterClickListener(VideoToAudioActivity.this));

                startDownImageView.setOnClickListener(new VideoToAudioStartDownClickListener(VideoToAudioActivity.this));

                endDownImageView.setOnClickListener(new VideoToAudioEndDownClickListener(VideoToAudioActivity.this));


                startUpImageView.setOnClickListener(new VideoToAudioStartUpClickListener(VideoToAudioActivity.this));

                endUpImageView.setOnClickListener(new VideoToAudioEndUpClickListener(VideoToAudioActivity.this));

                backImageView.setOnClickListener(new VideoToAudioBackListener(VideoToAudioActivity.this));

                extractNowTextView.setOnClickListener(new VideoToAudioSaveDialogClickListener(VideoToAudioActivity.this));




                playWhenReady = true;


                bandwidthMeter = new DefaultBandwidthMeter();
                TransferListener transferListener = (TransferListener) bandwidthMeter;

                dataSourceFactory = new DefaultDataSourceFactory(
                        this, Util.getUserAgent(this, "mediaPlayerSample"),
                        transferListener);

                    if (player == null) {

                        // A transient focus request with audioFocusListener, which pauses playback
                        // when focus is lost.
                        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


                        playerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
                        playerView.requestFocus();






                        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());



                        VideoPlayerListener listener =   new VideoPlayerListener(VideoToAudioActivity.this);

                        // register the listener for player events
                        player.verifyApplicationThread();
                        // The listener is added straight into the underlying player's listener
                        // list, after verifyApplicationThread has confirmed the call is on the
                        // player's application thread.
                        player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(listener));

                        playerView.setPlayer(player);

                        // playWhenReady was just set to true, so playback starts as soon as
                        // preparation finishes.
                        player.setPlayWhenReady(playWhenReady);

                        DefaultExtractorsFactory extractorsFactory =
                                new DefaultExtractorsFactory();
                        // The stored path is parsed as a URI. The null handler and null listener
                        // mean this source reports no load events.
                        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoModel.path),
                                dataSourceFactory, extractorsFactory, null, null);


                        player.prepare(videoSource);


                    }








            }else {

                // Shown for a zero duration; VideoToAudioDismissListener receives this activity,
                // and nothing else on the screen is set up.
                AppUtils.showWarningDialog(VideoToAudioActivity.this,VideoToAudioActivity.this.getResources().getString(R.string.wrong_warning),new VideoToAudioDismissListener(VideoToAudioActivity.this));
            }




        }else {

            AppUtils.showWarningDialog(VideoToAudioActivity.this,VideoToAudioActivity.this.getResources().getString(R.string.wrong_warning),new VideoToAudioDismissListener(VideoToAudioActivity.this));
        }







    }












    /**
     * Values must be integral, because they pass through String.valueOf. For example, an Integer
     * 1500 gives "1500", sets the start label and seeks to 1500 ms, but a Double 1500.0 would give
     * "1500.0", which Long.valueOf rejects.
     */
    public final void  setRangeTimes(Number min, Number max)
    {


        String minString  = String.valueOf(min);
        String maxString = String.valueOf(max);



        startPointTextView.setText(AppUtils.formatDuration(Long.valueOf(minString)));
        endPointTextView.setText(AppUtils.formatDuration(Long.valueOf(maxString)));




        if(player!=null){
            // Integer.parseInt also limits the start to the int range.
            int minInt = Integer.parseInt(minString);

            // Seeks within the current window to the new start and pauses, so the preview resumes
            // from the start of the selected range.
            player.seekTo(player.getCurrentWindowIndex(),minInt);
            player.setPlayWhenReady(false);

            playWhenReady = false;


        }



    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (player !=null){

            // Releases the player and abandons audio focus. Setting player to null lets onDestroy
            // skip this block, so the release happens only once.
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }




    }

    @Override
    public void onPause() {
        super.onPause();
        if (player !=null){


            // Playback is only paused; the player is kept, and onResume does not restart it.
            player.setPlayWhenReady(false);


        }

        if (adView !=null)
        {
            adView.pause();
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        if (adView !=null)
        {
            adView.resume();
        }




    }






    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs only if onBackPressed has not already released the player.
        if (player !=null){

            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }






        if (adView !=null)
        {
            adView.destroy();
        }

    }







    public final void populateSpinner(Spinner spinner  , ArrayList<String> list) {



        ArrayAdapter<String> adapter;




        // Uses spinner_view_one for the closed spinner and spinner_view_second for the dropdown
        // rows, both backed by the given list.
        adapter = new ArrayAdapter<String>(VideoToAudioActivity.this, R.layout.spinner_view_one, list);


        adapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(adapter);





    }















}
