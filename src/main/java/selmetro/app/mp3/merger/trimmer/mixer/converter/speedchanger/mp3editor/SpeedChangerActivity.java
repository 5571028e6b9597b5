/*
 * Plays one audio file at an adjustable speed and pitch and shows the output duration that the
 * chosen speed would give. onCreate reads the SongModel passed in the Intent, finds the views,
 * sets up ads and both range seek bars, wires the listener classes to this activity, then calls
 * startPlayback. The listeners report values between 50 and 200 through setSpeed and setPitch,
 * which divide by 100 and push the pair to the live player through applyPlaybackParams. The speed,
 * pitch, paused and player fields are shared state read by those listeners, the progress updater
 * and the lifecycle methods, and releasePlayer clears them together.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParametersChangedInvocation;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.AudioFocusListener;
import app.listeners.PitchDownClickListener;
import app.listeners.SpeedChangerPlayPauseListener;
import app.listeners.SpeedChangerBackListener;
import app.listeners.SpeedChangerBitmapTarget;
import app.listeners.SpeedChangerIncrementListener;
import app.listeners.SpeedChangerPlayerListener;
import app.listeners.PitchRangeListener;
import app.listeners.SpeedChangerSeekListener;
import app.listeners.SpeedRangeListener;
import app.listeners.SpeedDownClickListener;
import app.listeners.PitchUpClickListener;
import app.listeners.SpeedSaveDialogClickListener;
import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

import java.io.IOException;
import java.util.ArrayList;

public class SpeedChangerActivity extends AppCompatActivity {

    /**
     * Position the progress bar is reset to each time a new player starts.
     */
    public static final int START_PROGRESS = 0;
    public SeekBar progressSeekBar;
    public AdView adView;
    public SimpleExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    public LinearLayout topBannerLayout;
    public ImageView albumArtView;
    public TextView subTitleView, totalTimeView, currentTimeView;
    /**
     * Set to true before a player is built, and captured again from the player in releasePlayer
     * just before it is released.
     */
    public boolean playWhenReady;
    public SongModel songModel;
    public TextView songNameView;
    /**
     * Kept as a multiplier, so 1 means normal speed; it matches the speed seek bar's initial 100
     * in onCreate, and updateDurationText divides by it.
     */
    public float speed = 1;
    public float pitch = 1;
    public TextView speedValueView;
    public TextView pitchValueView;
    public ImageView speedUpView;
    public ImageView speedDownView;
    public BMPEProgressBar pitchSeekBar;
    public TextView changeNowView;
    public BMPEProgressBar speedSeekBar;
    public TextView outputDurationView;
    public ImageView pitchUpView;
    public ImageView pitchDownView;
    public AudioManager audioManager;
    /**
     * Read from the first track's format in onCreate, with 44100 as the fallback when the file
     * cannot be read.
     */
    public int sampleRate;
    public BandwidthMeter bandwidthMeter;
    /**
     * Checked by progressUpdater on each run; true makes it unschedule itself instead of posting
     * again.
     */
    public boolean paused = false;
    public ImageView playPauseView;
    /**
     * Reschedules itself about every millisecond while a player exists and playback is not paused.
     * A null player ends the loop because nothing is posted again, so releasePlayer stops it
     * without removing callbacks.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                if (!paused) {
                    // Posting before updating keeps the loop going even if the view update below
                    // is slow.
                    progressSeekBar.postDelayed(progressUpdater, 1L);
                    // The progress bar's max is songModel.duration (set in onCreate), so the position
                    // must be in the same unit.
                    progressSeekBar.setProgress((int) player.getCurrentPosition());
                    currentTimeView.setText(AppUtils.formatDuration(player.getCurrentPosition()));
                } else {
                    progressSeekBar.removeCallbacks(progressUpdater);
                }
            }
        }
    };
    public ImageView toolbarBackView;
    /**
     * Built with this activity so focus changes can act on its player; the same instance is needed
     * to abandon focus in releasePlayer.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(SpeedChangerActivity.this);

    /**
     * Builds and prepares a player only when none exists, so calling this again while one is alive
     * only rebuilds the data source factory.
     */
    public final void startPlayback() {
        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        String userAgent = Util.getUserAgent(this, "mediaPlayerSample");
        // Passing the bandwidth meter as the transfer listener lets it observe bytes read by the
        // data sources this factory creates.
        dataSourceFactory = new DefaultDataSourceFactory(SpeedChangerActivity.this, userAgent, (TransferListener) bandwidthMeter);
        if (player == null) {
            // Transient focus is requested before the player is built and is given back in
            // releasePlayer.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
            // register the player event listener
            player.verifyApplicationThread();
            // Registers the activity's player listener straight on the inner player's listener
            // list; addIfAbsent keeps the same holder from being added twice.
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new SpeedChangerPlayerListener(SpeedChangerActivity.this)));
            player.setPlayWhenReady(playWhenReady);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            Uri uri = Uri.parse(songModel.getPath());
            // The song path is parsed as a Uri, so a plain file path or a content Uri both go
            // through the default data source.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
            player.prepare(mediaSource);
            paused = false;
            // Starts the progress loop with paused cleared just before, so the first run does not
            // unschedule itself.
            progressSeekBar.postDelayed(progressUpdater, 1L);
            progressSeekBar.setProgress(START_PROGRESS);
            playPauseView.setImageResource(R.drawable.ic_paus_player);
        }
    }

    /**
     * The value must print as an integer, because it goes through String.valueOf and
     * Integer.parseInt; for example 150 becomes pitch 1.5, and the seek bar range of 50 to 200
     * gives 0.5 to 2.0.
     */
    public void setPitch(Number pitch) {
        float value = Integer.parseInt(String.valueOf(pitch)) / 100.0F;
        pitchValueView.setText(value + "");
        this.pitch = value;
        // The stored speed is passed unchanged so only pitch changes.
        applyPlaybackParams(speed, value);
    }

    /**
     * Does the same work as setting playback parameters on the player, by hand on its inner
     * implementation: it counts a pending acknowledgement, stores the new parameters, sends them
     * to the playback thread and notifies listeners. When no player exists nothing happens here,
     * and the values live only in the fields and text views.
     */
    public final void applyPlaybackParams(float speed, float pitch) {
        if (player != null) {
            PlaybackParameters params = new PlaybackParameters(speed, pitch, false);
            player.verifyApplicationThread();
            ExoPlayerImpl playerImpl = player.player;
            // only push the parameters when they changed
            if (!playerImpl.playbackParameters.equals(params)) {
                playerImpl.pendingSetPlaybackParametersAcks++;
                playerImpl.playbackParameters = params;
                playerImpl.internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_PLAYBACK_PARAMETERS, params).sendToTarget();
                playerImpl.notifyListeners(new PlaybackParametersChangedInvocation(params));
            }
        }
    }

    /**
     * Same conversion as setPitch, for example 75 gives speed 0.75; it also refreshes the output
     * duration because that depends on speed alone.
     */
    public void setSpeed(Number speed) {
        float value = Integer.parseInt(String.valueOf(speed)) / 100.0F;
        speedValueView.setText(value + "");
        this.speed = value;
        applyPlaybackParams(value, pitch);
        updateDurationText();
    }

    /**
     * The ready flag is read before release, because the player cannot be queried afterwards. The
     * field is nulled so the updater and applyPlaybackParams stop touching it. The focus
     * startPlayback took for this player is given back with it.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            paused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Uses one layout for the closed spinner and another for its dropdown rows.
     */
    public final void populateSpinner(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SpeedChangerActivity.this, R.layout.spinner_view_one, items);
        adapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(adapter);
    }

    /**
     * Output length is the source duration divided by speed, in the same unit as the duration; for
     * example 120000 at speed 1.5 gives 80000, and at 0.5 gives 240000.
     */
    public final void updateDurationText() {
        long newDuration = (long) (songModel.duration / speed);
        outputDurationView.setText(
                AppUtils.formatDuration(newDuration));
    }

    @Override
    public void onBackPressed() {
        // Release runs after the superclass call, so the player also stops when the back press
        // finishes the activity.
        super.onBackPressed();
        releasePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(SpeedChangerActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_speed_changer);


        // Without a song model nothing below is set up, and a warning is shown instead.
        songModel = getIntent().getParcelableExtra("songmodel");
        if (songModel != null) {

            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            changeNowView = findViewById(R.id.ChangeNowTextView);
            speedValueView = findViewById(R.id.SpeedValueTextView);
            speedSeekBar = findViewById(R.id.SpeedSeekbar);
            pitchSeekBar = findViewById(R.id.PitchSeekbar);
            currentTimeView = findViewById(R.id.currentplaytime);
            topBannerLayout = findViewById(R.id.TopBannerAdLayout);
            albumArtView = findViewById(R.id.AudioAlbumArt);
            totalTimeView = findViewById(R.id.totaltime);
            songNameView = findViewById(R.id.SongNameTextView);
            subTitleView = findViewById(R.id.SongSubTitleTextView);
            playPauseView = findViewById(R.id.playpausefloating);
            progressSeekBar = findViewById(R.id.MusicProgressSeekbar);
            pitchValueView = findViewById(R.id.PitchValueTextView);
            speedDownView = findViewById(R.id.SpeedvalueDownImageView);
            speedUpView = findViewById(R.id.SpeedvalueUpImageView);
            pitchDownView = findViewById(R.id.PitchvalueDownImageView);
            pitchUpView = findViewById(R.id.PitchvalueUpImageView);
            toolbarBackView = findViewById(R.id.ToolbarBackImageView);
            outputDurationView = findViewById(R.id.OutputDuratioTextView);


            // The banner is added only when it was created, but the other ad is loaded whenever
            // ads may be shown.
            if (AppUtils.canShowAds(SpeedChangerActivity.this)) {
                adView = Ads.createBanner(SpeedChangerActivity.this);
                if (adView != null) {
                    findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                    topBannerLayout.addView(adView);
                }
                Ads.loadCommandAd(this);
            }


            try {

                // Reads the sample rate of track 0; a missing or empty path, an
                // IllegalArgumentException from the track lookup, or any other exception leaves
                // 44100, while a null format leaves the field at its previous value.
                if (songModel.getPath() != null && !songModel.getPath().isEmpty()) {

                    MediaExtractor extractor = new MediaExtractor();
                    try {
                        extractor.setDataSource(songModel.getPath());
                    } catch (IOException e) {
                        // A failed setDataSource is only printed, so the track lookup below runs
                        // next and its failure falls to one of the catch blocks.
                        e.printStackTrace();
                    }
                    try {
                        MediaFormat format = extractor.getTrackFormat(0);
                        if (format != null)
                            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        sampleRate = 44100;
                    }
                    extractor.release();
                } else {
                    sampleRate = 44100;
                }
            } catch (Exception e) {
                e.printStackTrace();
                sampleRate = 44100;
            }

            // Both bars run from 50 to 200 with 100 selected, matching the 1.0 speed and pitch the
            // fields start with.
            speedSeekBar.setRange(50, 200);
            // Listeners get values during a drag, so speed and pitch follow the thumb live instead
            // of only on release.
            speedSeekBar.setNotifyWhileDragging(true);
            speedSeekBar.setSelectedRightValue(100);

            // The progress bar's max is the song duration, the same unit as the player positions
            // that progressUpdater writes to it.
            progressSeekBar.setMax(songModel.duration);
            totalTimeView.setText(AppUtils.formatDuration((long) songModel.duration));

            pitchSeekBar.setRange(50, 200);
            pitchSeekBar.setNotifyWhileDragging(true);
            pitchSeekBar.setSelectedRightValue(100);


            try {

                // The album art is loaded as a bitmap and handed to a target bound to this
                // activity; an exception while building the request is printed and the art stays
                // as it is.
                Glide.with(SpeedChangerActivity.this)
                        .asBitmap()
                        .load(AppUtils.getAlbumArtUri(songModel.id, songModel.albumId).toString())
                        .into(new SpeedChangerBitmapTarget(this));


            } catch (Exception e) {
                e.printStackTrace();

            }
            songNameView.setText(songModel.getTitle());
            subTitleView.setText(songModel.getSubTitle());

            progressSeekBar.setOnSeekBarChangeListener(new SpeedChangerSeekListener(SpeedChangerActivity.this));

            speedSeekBar.setOnRangeSeekBarChangeListener(new SpeedRangeListener(SpeedChangerActivity.this));

            pitchSeekBar.setOnRangeSeekBarChangeListener(new PitchRangeListener(SpeedChangerActivity.this));

            changeNowView.setOnClickListener(new SpeedSaveDialogClickListener(SpeedChangerActivity.this));

            pitchUpView.setOnClickListener(new PitchUpClickListener(SpeedChangerActivity.this));

            playPauseView.setOnClickListener(new SpeedChangerPlayPauseListener(SpeedChangerActivity.this));
            toolbarBackView.setOnClickListener(new SpeedChangerBackListener(SpeedChangerActivity.this));

            pitchDownView.setOnClickListener(new PitchDownClickListener(SpeedChangerActivity.this));


            speedDownView.setOnClickListener(new SpeedDownClickListener(SpeedChangerActivity.this));


            speedUpView.setOnClickListener(new SpeedChangerIncrementListener(SpeedChangerActivity.this));

            // Playback starts only after every listener is attached, and the output duration is
            // then shown at the current speed.
            startPlayback();
            updateDurationText();
        } else {
            AppUtils.showWarningDialog(this, getResources().getString(R.string.wrong_warning), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissing the warning leaves the screen through the normal back handling.
                    onBackPressed();
                }
            });
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here also abandons audio focus, and the banner is destroyed after that.
        releasePlayer();
        if (adView != null) {
            adView.destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; onResume resumes the banner but does not restart playback.
        pausePlayer();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Setting paused makes the progress loop stop itself on its next run, and the icon switches to
     * play.
     */
    public final void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            paused = true;
            playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }


    /**
     * Inner class, so it reads the activity's album art view directly when it finishes.
     */
    public class ArtworkLoadTask extends AsyncTask<Bitmap, String, Drawable> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Drawable doInBackground(Bitmap... params) {
            Drawable drawable = null;
            try {
                drawable = AppUtils.blurBitmap(params[0], SpeedChangerActivity.this, 2);
                return drawable;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return drawable;
        }

        @Override
        public void onPostExecute(Drawable drawable) {

            if (drawable != null) {

                if (albumArtView.getDrawable() != null) {
                    // A two-layer transition from the current drawable to the blurred one; a
                    // duration of 0 makes the swap immediate.
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{albumArtView.getDrawable(), drawable});
                    //setting the drawable to the imageView
                    albumArtView.setImageDrawable(transition);
                    //start drawable change
                    transition.startTransition(0);
                } else {
                    albumArtView.setImageDrawable(drawable);
                }

            }


        }
    }
}
