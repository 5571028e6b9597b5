/*
 * Previews one song with ExoPlayer and lets the user pick a playback volume from a range seek bar
 * and up/down buttons, with banner ads around it. onCreate reads the song from the intent and,
 * when it is present, wires the views and listeners and builds the data source factory before
 * calling initPlayer. setVolume turns the integer control value into a fraction, shows it, and
 * pushes a clamped copy into the player. initPlayer takes audio focus and creates the player only
 * while player is null, and releasePlayer undoes both, so the two must stay paired.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.audio.AudioListener;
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
import app.listeners.AudioVolumeFocusListener;
import app.listeners.AudioVolumeBackListener;
import app.listeners.AudioVolumeDecrementListener;
import app.listeners.AudioVolumeDismissListener;
import app.listeners.AudioVolumeRangeListener;
import app.listeners.AudioVolumeSaveDialogOpener;
import app.listeners.PlayerEventListener;
import app.listeners.VolumeIncrementListener;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public class AudioVolumeActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public boolean playWhenReady = true;
    public float volume = 1.0f;
    public SongModel songModel;
    public AdView adView;
    public LinearLayout adLayout;
    public SimpleExoPlayer player;
    public SimpleExoPlayerView playerView;
    public DataSource.Factory dataSourceFactory;
    public BandwidthMeter bandwidthMeter;
    public ImageView toolbarBackImageView, volumeUpImageView, volumeDownImageView;
    public TextView changeVolumeTextView, volumeValueTextView;
    public BMPEProgressBar volumeSeekBar;
    public AudioManager audioManager;

    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioVolumeFocusListener(this);

    /**
     * The value's string form must parse as an int, so it has to be a whole number such as Integer
     * 150. That value becomes volume 1.5 and the label reads "1.5", while the player receives 1.0
     * after clamping. With the 50–200 range set in onCreate, every value from 100 up plays at full
     * player volume.
     */
    public void setVolume(Number value) {
        this.volume = Integer.parseInt(String.valueOf(value)) / 100.0f;
        volumeValueTextView.setText("" + volume);
        if (player != null) {
            // Apply the volume, clamped to [0, 1], and notify the player's audio listeners.
            player.verifyApplicationThread();
            float clampedVolume = Util.constrainValue(volume, 0.0f, 1.0f);
            // Renderers are updated and listeners notified only when the clamped value differs
            // from the player's current one, so repeated calls at the ceiling of 1.0 do nothing.
            if (player.audioVolume != clampedVolume) {
                player.audioVolume = clampedVolume;
                player.sendVolumeToRenderers();
                for (AudioListener audioListener : player.audioListeners) {
                    audioListener.onVolumeChanged(clampedVolume);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy calls releasePlayer again later; that second call is a no-op because player is
        // already null.
        releasePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_audio_volume);
        // When this extra is missing, no views are wired and no player is built. The warning
        // dialog is shown instead, and releasePlayer stays harmless because player remains null.
        songModel = getIntent().getParcelableExtra("songmodel");
        if (songModel != null) {
            audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            volumeDownImageView = findViewById(R.id.VolumevalueDownImageView);
            volumeValueTextView = findViewById(R.id.VolumeValueTextView);
            adLayout = findViewById(R.id.TopBannerAdLayout);
            volumeUpImageView = findViewById(R.id.VolumevalueUpImageView);
            volumeSeekBar = findViewById(R.id.VolumeSeekbar);
            changeVolumeTextView = findViewById(R.id.ChangeVolumeTextView);
            toolbarBackImageView = findViewById(R.id.ToolbarBackImageView);
            // Ads load only when AppUtils allows them. The banner container is made visible only
            // if a banner was actually created.
            if (AppUtils.canShowAds(this)) {
                adView = Ads.createBanner(this);
                if (adView != null) {
                    this.findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                    adLayout.addView(adView);
                }
                Ads.loadCommandAd(this);
            }
            // A range of 50–200 maps to volumes 0.5–2.0, and the starting value of 100 corresponds
            // to volume 1.0.
            volumeSeekBar.setRange(50, 200);
            volumeSeekBar.setNotifyWhileDragging(true);
            volumeSeekBar.setSelectedRightValue(100);
            volumeSeekBar.setOnRangeSeekBarChangeListener(new AudioVolumeRangeListener(this));

            volumeUpImageView.setOnClickListener(new VolumeIncrementListener(this));
            toolbarBackImageView.setOnClickListener(new AudioVolumeBackListener(this));
            volumeDownImageView.setOnClickListener(new AudioVolumeDecrementListener(this));
            changeVolumeTextView.setOnClickListener(new AudioVolumeSaveDialogOpener(this));

            playWhenReady = true;
            bandwidthMeter = new DefaultBandwidthMeter();
            String userAgent = Util.getUserAgent(this, "mediaPlayerSample");
            // The bandwidth meter is passed in as the transfer listener, so it observes the data
            // source's transfers.
            dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, (TransferListener) bandwidthMeter);
            initPlayer();
        } else {
            AppUtils.showWarningDialog(AudioVolumeActivity.this, getResources().getString(R.string.wrong_warning), new AudioVolumeDismissListener(AudioVolumeActivity.this));
        }
    }

    private void initPlayer() {
        if (player == null) {
            // Transient focus is requested on the music stream, and releasePlayer abandons it with
            // the same listener.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            playerView = findViewById(R.id.player_view);
            playerView.requestFocus();
            playerView.setUseArtwork(true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
            PlayerEventListener playerEventListener = new PlayerEventListener(this);
            player.verifyApplicationThread();
            // The event listener is added directly to the inner player's listener list;
            // addIfAbsent keeps it from being registered twice.
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerEventListener));
            playerView.setPlayer(player);
            // The saved playWhenReady is applied before prepare, so playback starts as soon as the
            // media is ready if it was true.
            player.setPlayWhenReady(playWhenReady);

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            Uri uri = Uri.parse(songModel.getPath());
            // The song path is parsed as a URI, and no event handler or listener is attached to
            // the media source.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
            player.prepare(mediaSource);
        }
    }

    /**
     * The play-when-ready state is saved before release so a rebuilt player resumes in the same
     * state; the field is nulled so later calls become no-ops and initPlayer can run again. The
     * focus initPlayer took for this player is given back with it.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        if (player != null) {
            // Playback only pauses here, and onResume does not restart it.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        releasePlayer();
    }
}
