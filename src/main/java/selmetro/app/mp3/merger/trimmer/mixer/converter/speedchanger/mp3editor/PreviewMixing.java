/*
 * Plays two chosen songs at the same time so the user can hear a mix before saving it. The first
 * two entries of the "MixerList" extra supply the art, titles and durations. Each song gets its
 * own MediaPlayer, prepared in onCreate, with StartOnPreparedListener set as its prepared
 * listener. Each seek bar sets only its own player's volume, on a logarithmic curve. The shortest
 * and longest radio buttons and the mix button hand off to listeners given this activity, and both
 * players are stopped and released on back or destroy.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.Ads;
import app.listeners.LongestAudioCheckedListener;
import app.listeners.StartOnPreparedListener;
import app.listeners.SaveDialogClickListener;
import app.listeners.ShortestAudioCheckedListener;
import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEWaveAnimation;

import java.util.ArrayList;
import java.util.Locale;

public class PreviewMixing extends AppCompatActivity {
    public LinearLayout cancelLayout;
    public AudioManager audioManager;
    public String mixedPath;
    /**
     * In this class both players are null after release or after a failed prepare, and every use
     * checks for null first.
     */
    public MediaPlayer firstPlayer;
    public MediaPlayer secondPlayer;
    public LinearLayout mixLayout;
    public ImageView backImageView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public TextView firstTitleView;
    public TextView secondTitleView;
    public SeekBar firstVolumeSeekBar;
    public SeekBar secondVolumeSeekBar;
    public BMPEWaveAnimation waveAnimation;
    public TextView firstDurationView;
    public TextView secondDurationView;
    public RadioButton shortRadio;
    public RadioButton longestRadio;
    /**
     * Needs at least two songs. Only indexes 0 and 1 are read, and a shorter or missing list
     * throws in onCreate.
     */
    public ArrayList<SongModel> mixerList;
    public String mixMode;
    public static final int defaultValue = 0;

    /**
     * Formats with an English locale so the decimal mark is a dot, then parses back. For example,
     * 0.456f becomes "0.46" and then 0.46f.
     */
    public static float roundToTwoDecimals(float value) {
        return Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", value));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_preview_mixing);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.mixerList = getIntent().getParcelableArrayListExtra("MixerList");
        this.firstImageView = (ImageView) findViewById(R.id.previewImageFirst);
        this.secondImageView = (ImageView) findViewById(R.id.PreviewSecondImageView);
        this.firstTitleView = (TextView) findViewById(R.id.FirstSong_title);
        this.secondTitleView = (TextView) findViewById(R.id.SecondSong_title);
        this.firstVolumeSeekBar = (SeekBar) findViewById(R.id.FirstVolumeSeekbar);
        this.secondVolumeSeekBar = (SeekBar) findViewById(R.id.SecondVolumeSeekbar);
        this.waveAnimation = (BMPEWaveAnimation) findViewById(R.id.visualizer);
        this.mixLayout = (LinearLayout) findViewById(R.id.mixLinearlayout);
        this.cancelLayout = (LinearLayout) findViewById(R.id.CancelLinearlayout);
        this.shortRadio = (RadioButton) findViewById(R.id.ShortRadioButton);
        this.longestRadio = (RadioButton) findViewById(R.id.LongestRadioButton);
        this.backImageView = (ImageView) findViewById(R.id.ToolbarBackImageView);
        this.backImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewMixing.this.onBackPressed();
            }
        });
        this.firstDurationView = (TextView) findViewById(R.id.FirstSongDurationTextView);
        this.secondDurationView = (TextView) findViewById(R.id.SecondSongDurationTextView);
        this.waveAnimation.setColor(getResources().getColor(R.color.colorAccent));
        // The same default image serves as placeholder and as error image, so a song without album
        // art shows it.
        Glide.with(this).load(AppUtils.getAlbumArtUri(this.mixerList.get(0).id, this.mixerList.get(0).albumId).toString())
                .placeholder(getResources().getDrawable(R.drawable.ic_default_image))
                .error(getResources().getDrawable(R.drawable.ic_default_image)).into(this.firstImageView);
        Glide.with(this).load(AppUtils.getAlbumArtUri(this.mixerList.get(1).id, this.mixerList.get(1).albumId).toString())
                .placeholder(getResources().getDrawable(R.drawable.ic_default_image))
                .error(getResources().getDrawable(R.drawable.ic_default_image)).into(this.secondImageView);
        this.firstTitleView.setText(this.mixerList.get(0).getTitle());
        this.secondTitleView.setText(this.mixerList.get(1).getTitle());
        // Progress set from code reports fromUser as false, so both players keep their default
        // volume until the user moves a bar.
        this.firstVolumeSeekBar.setProgress(50);
        this.secondVolumeSeekBar.setProgress(50);
        this.firstDurationView.setText(AppUtils.formatDuration(Long.valueOf(this.mixerList.get(0).duration)));
        this.secondDurationView.setText(AppUtils.formatDuration(Long.valueOf(this.mixerList.get(1).duration)));
        this.firstPlayer = AppUtils.createMediaPlayer(this);
        this.secondPlayer = AppUtils.createMediaPlayer(this);
        this.cancelLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewMixing.this.onBackPressed();
            }
        });
        // The partial wake lock keeps the CPU running for playback while the screen is off.
        this.firstPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.firstPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.firstPlayer.setOnPreparedListener(StartOnPreparedListener.instance);
        this.secondPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.secondPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.secondPlayer.setOnPreparedListener(StartOnPreparedListener.instance);
        // Both players are prepared synchronously on the main thread. If either fails, the error
        // is logged, focus is not requested and both players are let go, as back and save stop
        // held players and stop throws on one that never prepared.
        try {
            this.firstPlayer.setDataSource(this.mixerList.get(0).getPath());
            this.secondPlayer.setDataSource(this.mixerList.get(1).getPath());
            this.firstPlayer.prepare();
            this.secondPlayer.prepare();
            // No focus listener is passed, so later focus changes are not reported to this screen.
            this.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            this.firstPlayer.release();
            this.firstPlayer = null;
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
        this.firstVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Logarithmic curve over the bar's 0..100: volume = 1 - ln(101 - progress)/ln(101).
                    // At progress=0 this gives 0, at progress=50 about 0.15, at progress=100 exactly 1.
                    float volume = (float) (1.0d - (Math.log(101.0d - progress) / Math.log(101.0d)));
                    // The player is null after a failed prepare or after release, and the change
                    // is then ignored.
                    if (PreviewMixing.this.firstPlayer != null) {
                        PreviewMixing.this.firstPlayer.setVolume(volume, volume);
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.secondVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Same curve as the first bar, applied to the second player only.
                    float volume = (float) (1.0d - (Math.log(101.0d - progress) / Math.log(101.0d)));
                    if (PreviewMixing.this.secondPlayer != null) {
                        PreviewMixing.this.secondPlayer.setVolume(volume, volume);
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.shortRadio.setOnCheckedChangeListener(new ShortestAudioCheckedListener(this));
        this.longestRadio.setOnCheckedChangeListener(new LongestAudioCheckedListener(this));
        // Checked after the listeners are attached, so the longest listener runs for the starting
        // choice if the button was unchecked in the layout.
        this.longestRadio.setChecked(true);
        // Saving goes through SaveDialogClickListener, which is given this activity.
        this.mixLayout.setOnClickListener(new SaveDialogClickListener(this));
        if (AppUtils.canShowAds(this)) {
            // Asks Ads to load its command ad. PerformCommand shows Ads.commandAd first whenever
            // it is set when that screen opens.
            Ads.loadCommandAd(this);
        }
    }

    /**
     * Players are nulled after release so the seek bar listeners and onBackPressed skip them and
     * never touch a released player. Every way out ends here, so the focus taken in onCreate is
     * given back here.
     */
    public void onDestroy() {
        super.onDestroy();
        // Focus is abandoned here even when a failed prepare meant it was never requested.
        this.audioManager.abandonAudioFocus(null);
        if (this.firstPlayer != null) {
            this.firstPlayer.stop();
            this.firstPlayer.reset();
            this.firstPlayer.release();
            this.firstPlayer = null;
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.stop();
            this.secondPlayer.reset();
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
    }

    /**
     * Reached from the toolbar back icon and the cancel layout as well as from system back. The
     * players are released and nulled here so onDestroy skips them, and then finish closes the
     * screen.
     */
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        if (this.firstPlayer != null) {
            this.firstPlayer.stop();
            this.firstPlayer.reset();
            this.firstPlayer.release();
            this.firstPlayer = null;
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.stop();
            this.secondPlayer.reset();
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
        finish();
    }
}
