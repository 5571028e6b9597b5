package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import d.e.b.a.g1.p;
import d.e.b.a.k1.c0;
import d.e.b.a.k1.f_2;
import d.e.b.a.k1.o;
import d.e.b.a.k1.q;
import d.e.b.a.l1.a0;
import d.e.b.a.t;
import d.e.b.a.w0;
import d.e.b.a.y;
import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.AudioFocusListener2;
import app.listeners.AudioVolumeBackListener;
import app.listeners.AudioVolumeDecrementListener;
import app.listeners.AudioVolumeDismissListener2;
import app.listeners.AudioVolumeRangeListener;
import app.listeners.AudioVolumeSaveDialogOpener;
import app.listeners.PlayerEventListener;
import app.listeners.VolumeIncrementListener;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

import java.util.concurrent.atomic.AtomicReference;

public class AudioVolumeActivity extends c.b.c.j {

    public static final int DEFAULT_INDEX = 0;
    public boolean playWhenReady = true;
    public float volume = 1.0f;
    public SongModel songModel;
    public AdView adView;
    public LinearLayout adLayout;
    public w0 player;
    public SimpleExoPlayerView playerView;
    public d.e.b.a.k1.k.a dataSourceFactory;
    public f_2 bandwidthMeter;
    public ImageView toolbarBackImageView, volumeUpImageView, volumeDownImageView;
    public TextView changeVolumeTextView, volumeValueTextView;
    public BMPEProgressBar volumeSeekBar;
    public AudioManager audioManager;

    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener2(this);

    public void setVolume(Number value) {
        // The incoming value is read as an integer percentage, so 150 becomes 1.5 and 50 becomes
        // 0.5; a non-integer Number such as 1.5 would make parseInt throw.
        this.volume = ((float) Integer.parseInt(String.valueOf(value))) / 100.0f;
        volumeValueTextView.setText("" + volume);
        w0 player = this.player;
        if (player != null) {
            // Apply the volume, clamped to [0, 1], and notify the player's audio listeners.
            player.U();
            // The seek bar allows up to 200, but the player only takes [0, 1], so every setting
            // above 100 plays at full volume; only the text view shows the unclamped value.
            float clampedVolume = a0.e(volume, 0.0f, 1.0f);
            // Listeners are notified only on a real change, so repeated drags at or above 100 do
            // not re-fire them.
            if (player.x != clampedVolume) {
                player.x = clampedVolume;
                player.N();
                for (d.e.b.a.a1.k audioListener : player.g) {
                    audioListener.t(clampedVolume);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releasePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_audio_volume);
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
            if (AppUtils.canShowAds(this)) {
                adView = Ads.createBanner(this);
                if (adView != null) {
                    this.findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                    adLayout.addView(adView);
                }
                Ads.loadCommandAd(this);
            }
            // The range 50 to 200 is in percent and starts at 100, matching the initial volume
            // field of 1.0.
            volumeSeekBar.setRange(50, 200);
            volumeSeekBar.setNotifyWhileDragging(true);
            volumeSeekBar.setSelectedRightValue(100);
            volumeSeekBar.setOnRangeSeekBarChangeListener(new AudioVolumeRangeListener(this));

            volumeUpImageView.setOnClickListener(new VolumeIncrementListener(this));
            toolbarBackImageView.setOnClickListener(new AudioVolumeBackListener(this));
            volumeDownImageView.setOnClickListener(new AudioVolumeDecrementListener(this));
            changeVolumeTextView.setOnClickListener(new AudioVolumeSaveDialogOpener(this));

            // Reset here so a fresh activity always starts playing once the source is prepared.
            playWhenReady = true;
            bandwidthMeter = new o();
            String userAgent = a0.p(this, "mediaPlayerSample");
            dataSourceFactory = new q(this, userAgent, (c0) bandwidthMeter);
            initPlayer();
        } else {
            AppUtils.showWarningDialog(AudioVolumeActivity.this, "" + AudioVolumeActivity.this.getResources().getString(R.string.wrong_warning), new AudioVolumeDismissListener2(AudioVolumeActivity.this));
        }
    }

    /**
     * Guarded by player being null so the focus request, listener registration and source
     * preparation happen once per player instance; releasePlayer clears the field to allow a
     * rebuild.
     */
    private void initPlayer() {
        if (player == null) {
            // Transient focus is requested before playback starts so other apps pause or duck
            // while the preview plays.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            AtomicReference<DefaultTrackSelector.Parameters> sDefaultSelectionOverrides = new AtomicReference<>(DefaultTrackSelector.Parameters.F);
            playerView = findViewById(R.id.player_view);
            playerView.requestFocus();
            playerView.setUseArtwork(true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new y());
            PlayerEventListener playerEventListener = new PlayerEventListener(this);
            player.U();
            player.c.h.addIfAbsent(new t.a(playerEventListener));
            playerView.setPlayer(player);
            player.e(playWhenReady);

            d.e.b.a.d1.f_2 extractorsFactory = new d.e.b.a.d1.f_2();
            Uri pinagkuhaanp5Uri = Uri.parse(songModel.getPath());
            p puntayranamanmp5Source = new p(pinagkuhaanp5Uri, dataSourceFactory, extractorsFactory, null, null);
            // The source is built from the song path parsed as a Uri, so the path string must be
            // something Uri.parse and the data source factory can open.
            player.K(puntayranamanmp5Source);
        }
    }

    /**
     * The play-when-ready state is saved before release so a rebuilt player resumes in the same
     * state; the field is nulled so later calls become no-ops and initPlayer can run again. The
     * focus initPlayer took for this player is given back with it.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.l();
            player.L();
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
        // Playback is paused but not released here, so returning to the activity keeps the
        // prepared source; release happens only on back or destroy.
        if (player != null) {
            player.e(false);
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
