/*
 * Plays a song passed in the intent under the "songmodel" key and shows its bit rate on a range
 * bar, whose right thumb picks a new rate in kilobits per second. onCreate reads the rate from the
 * file's first track with MediaExtractor and falls back to FFprobe metadata. It then fills in the
 * title, duration and album art and hands this activity to the listeners for seeking, play and
 * pause, saving and going back. startPlayback prepares a MediaPlayer, requests transient audio
 * focus and posts progressUpdater to keep the seek bar and time text in step.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFprobeKit;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

import app.ads.Ads;
import app.listeners.AudioBitrateBackListener;
import app.listeners.AudioBitrateDismissListener;
import app.listeners.AudioBitrateImageTarget;
import app.listeners.StartOnPreparedListener;
import app.listeners.AudioBitrateRangeListener;
import app.listeners.PlayPauseListener;
import app.listeners.ProgressSeekListener;
import app.listeners.SaveFileDialogListener;
import app.storage.AppUtils;

import org.json.JSONObject;

import java.io.IOException;

public class AudioBitrateActivity extends AppCompatActivity {

	/**
	 * Index of the track whose format supplies the bit rate; only the first track in the file is
	 * read.
	 */
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Set by pausePlayback and cleared on back press.
	 */
	public boolean isPaused;
	public SongModel song;
	public SeekBar progressSeekBar;

	public TextView songNameText, subtitleText, currentTimeText, totalTimeText;
	public TextView changeBitrateText, newBitrateText, originalBitrateText;

	public ImageView playPauseButton, albumArt, backButton;

	public BMPEProgressBar bitrateRangeBar;

	public MediaPlayer mediaPlayer;
	public AudioManager audioManager;

	public AdView adView;
	public LinearLayout topBannerAdLayout;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_bitrate);
		Mp3EditorApplication.prepareActivity(this);

		song = getIntent().getParcelableExtra("songmodel");

		// A missing extra skips all view binding, so every view, player and ad field stays null
		// and the later lifecycle methods check for that.
		if (song != null) {

			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			albumArt = (ImageView) findViewById(R.id.AudioAlbumArt);
			progressSeekBar = (SeekBar) findViewById(R.id.MusicProgressSeekbar);
			currentTimeText = (TextView) findViewById(R.id.currentplaytime);
			totalTimeText = (TextView) findViewById(R.id.totaltime);
			songNameText = (TextView) findViewById(R.id.SongNameTextView);
			subtitleText = (TextView) findViewById(R.id.SongSubTitleTextView);
			playPauseButton = (ImageView) findViewById(R.id.playpausefloating);
			topBannerAdLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);

			bitrateRangeBar = (BMPEProgressBar) findViewById(R.id.NewBitrateRangeSeekbar);
			backButton = (ImageView) findViewById(R.id.ToolbarBackImageView);
			changeBitrateText = (TextView) findViewById(R.id.ChangeBitrateTextView);
			newBitrateText = (TextView) findViewById(R.id.NewBitrateTextView);
			originalBitrateText = (TextView) findViewById(R.id.OriginalBitrateTextView);

			// When ads may be shown, a command ad is loaded and a banner is created; a null banner
			// leaves the ad area as the layout sets it.
			if (AppUtils.canShowAds(this)) {
				Ads.loadCommandAd(this);

				adView = Ads.createBanner(this);
				if (adView != null) {

					findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
					topBannerAdLayout.addView(adView);
				}
			}

			MediaExtractor extractor = new MediaExtractor();
			try {
				extractor.setDataSource(song.getPath());
				// KEY_BIT_RATE is in bits per second, and integer division by 1000 truncates to
				// kilobits, so 128000 becomes 128 and 127999 becomes 127.
				int bitrate = extractor.getTrackFormat(DEFAULT_INDEX).getInteger(MediaFormat.KEY_BIT_RATE)/1000;
				newBitrateText.setText(bitrate + " Kb/s");
				originalBitrateText.setText(bitrate + " Kb/s");
				bitrateRangeBar.setRange(0, song.duration);
				bitrateRangeBar.setNotifyWhileDragging(true);
				bitrateRangeBar.setSelectedRightValue(song.duration);
				// These later calls leave the bar set to span 0 to the original bit rate, with its
				// right thumb placed at that rate.
				bitrateRangeBar.setRange(0, bitrate);
				bitrateRangeBar.setNotifyWhileDragging(true);
				bitrateRangeBar.setSelectedRightValue(bitrate);

			} catch (IOException | NullPointerException e1) {

				e1.printStackTrace();
				// Fallback used when the extractor cannot open the file or its track has no
				// bit-rate key; reads bit_rate from the format metadata.
				try
				{
					// Retrieving the metadata of the music file
					final JSONObject mediaInfo = FFprobeKit.getMediaInformation("" + song.getPath()).mediaInformation.jsonObject;
					// optJSONObject yields null when there is no "format" entry; getString then
					// throws, and the inner catch only logs, leaving the texts from the layout.
					JSONObject format = mediaInfo.optJSONObject("format");
					// bit_rate arrives as a string of bits per second, so "320000" parses to
					// 320000 and becomes 320.
					int bitrate = Integer.parseInt(format.getString("bit_rate"))/1000;

					newBitrateText.setText(bitrate + " Kb/s");
					originalBitrateText.setText(bitrate + " Kb/s");
					bitrateRangeBar.setRange(0, song.duration);
					bitrateRangeBar.setNotifyWhileDragging(true);
					bitrateRangeBar.setSelectedRightValue(song.duration);
					bitrateRangeBar.setRange(0, bitrate);
					bitrateRangeBar.setNotifyWhileDragging(true);
					bitrateRangeBar.setSelectedRightValue(bitrate);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			catch (Exception e1) {

				// Any other failure is only logged, so the bit-rate texts and range bar keep their
				// layout values.
				e1.printStackTrace();
			} finally {
				// Runs after every path, including the fallback, so the extractor is released
				// whether or not it opened the file.
				extractor.release();
			}

			songNameText.setText(song.getTitle());
			subtitleText.setText(song.getSubTitle());
			// The seek bar later uses song.duration as its maximum against MediaPlayer positions,
			// which are milliseconds, so the duration is read on that same scale.
			totalTimeText.setText(AppUtils.formatDuration((long) song.duration));

			try {
				// The art is looked up from the song and album ids; any exception is only logged
				// and the image view keeps its layout drawable.
				Glide.with(this).asBitmap().load(AppUtils.getAlbumArtUri(song.id, song.albumId).toString())
						.into(new AudioBitrateImageTarget(this));
			} catch (Exception e) {
				e.printStackTrace();
			}

			progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
			bitrateRangeBar.setOnRangeSeekBarChangeListener(new AudioBitrateRangeListener(this));
			changeBitrateText.setOnClickListener(new SaveFileDialogListener(this));
			playPauseButton.setOnClickListener(new PlayPauseListener(this));
			backButton.setOnClickListener(new AudioBitrateBackListener(this));

			// Playback starts only after the bit rate, texts and listeners are set up.
			startPlayback();
		} else {
			// Without a song, the activity shows only a warning whose dismissal is handled by
			// AudioBitrateDismissListener.
			String msg = getResources().getString(R.string.wrong_warning);
			AppUtils.showWarningDialog(this, msg, new AudioBitrateDismissListener(this));
		}
	}

	
	public final void startPlayback() {

		mediaPlayer = AppUtils.createMediaPlayer(this);
		// A partial wake lock keeps the CPU running during playback, for example with the screen
		// off.
		mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// The seek bar restarts at zero and the button shows the pause icon, because playback is
		// expected to begin once the player is prepared.
		progressSeekBar.setProgress(0);

		playPauseButton.setImageResource(R.drawable.ic_paus_player);

		// Set the progress bar limit to this song
		progressSeekBar.setMax(song.duration);

		// MediaPlayer.OnPrepared implementation
		mediaPlayer.setOnPreparedListener(StartOnPreparedListener.instance);

		// Try to setup the data source
		try {
			mediaPlayer.setDataSource(song.getPath());
			// Synchronous prepare blocks until the file is readable; on a failure the player is
			// let go, as back and save stop a held player and stop throws on one never prepared.
			mediaPlayer.prepare();
			// Removes any pending updater first so repeated starts do not stack callbacks. Posted
			// after prepare, which queues the callback that starts playback, so the updater finds
			// the player playing.
			progressSeekBar.removeCallbacks(progressUpdater);
			// With a 1 ms delay, the updater runs about as often as the main thread allows while
			// the song plays.
			progressSeekBar.postDelayed(progressUpdater, 1);

			// Request audio focus
			audioManager.requestAudioFocus(focusChangeListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

		} catch (Exception e) {
			// After a failure, mediaPlayer is null and audio focus was never requested, which is
			// why the focus listener checks for null.
			Log.e("MUSIC SERVICE", "Error setting data source", e);
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	public final void setBitrateText(Number value){
		// The Number's own text form is used, so 96 shows as "96 kb/s" and a fractional value
		// keeps its decimals.
		newBitrateText.setText(value + " kb/s");
	}

	/**
	 * Pause playback.
	 */
	public void pausePlayback() {
		// Calls pause directly, so mediaPlayer must be non-null; progressUpdater then sees the
		// player not playing and removes itself.
		isPaused = true;
		playPauseButton.setImageResource(R.drawable.ic_play_player);
		mediaPlayer.pause();
	}

	/**
	 * Blurs an album-art bitmap off the main thread and shows the result in albumArt, using only
	 * the first bitmap passed. If blurring throws, null is returned and onPostExecute leaves the
	 * image unchanged.
	 */
	public class AlbumArtLoadTask extends AsyncTask<Bitmap, Object, Object> {

		@Override
		public Object doInBackground(Bitmap... bitmap) {
			Drawable d = null;
			try {
				d = AppUtils.blurBitmap(bitmap[0], AudioBitrateActivity.this, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return d;
		}

		@Override
		public void onPostExecute(Object result) {
			Drawable d = (Drawable) result;

			if (d != null) {
				if (albumArt.getDrawable() != null) {
					// The current image stays as the first layer, so the blurred one comes in
					// through a transition rather than a plain swap.
					TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{albumArt.getDrawable(), d});
					albumArt.setImageDrawable(transitionDrawable);
					transitionDrawable.startTransition(0);
				} else {
					albumArt.setImageDrawable(d);
				}
			}
		}

		@Override
		public void onPreExecute() {}
	}

	//audio focus management.
	public AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// Only a permanent loss pauses playback; transient losses and regained focus fall
			// through untouched, so playback is never resumed here.
			switch (focusChange) {

				case AudioManager.AUDIOFOCUS_LOSS:
					// Lost focus for an unbounded amount of time -> pause playback
					if (mediaPlayer != null)
						pausePlayback();


					break;
			}
		}
	};

	// Updates the seek bar and the current play time while playing
	public Runnable progressUpdater = new Runnable() {

		@Override
		public void run() {
			// If the player was released or never created, the runnable does nothing and does not
			// repost, which ends the loop.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {

					// Reposts itself before updating, so the loop continues every millisecond
					// while playing; once the player stops, the else branch removes it, and it
					// must be posted again to restart.
					progressSeekBar.postDelayed(progressUpdater, 1);
					progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
					currentTimeText.setText(AppUtils.formatDuration((long)mediaPlayer.getCurrentPosition()));

				} else {
					progressSeekBar.removeCallbacks(progressUpdater);
				}
			}
		}
	};

	@Override
	public void onBackPressed() {

		// progressSeekBar is null when no song was passed, since views are bound only on that
		// path.
		if(progressSeekBar != null)
		progressSeekBar.removeCallbacks(progressUpdater);

		if(mediaPlayer != null)
		{
			// Stops, resets and releases the player, then clears the field so onDestroy finds null
			// and does not release it a second time.
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			isPaused = false;
		}

		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {

			adView.destroy();
		}
		// Back press has already released and cleared the player; any other way out lands here.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (audioManager != null) {
			// Gives up the focus requested in startPlayback; audioManager is null only when no
			// song was passed.
			audioManager.abandonAudioFocus(focusChangeListener);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the banner is paused here; the media player's state is not touched.
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the banner is resumed; playback is not restarted here.
		if (adView != null) {
			adView.resume();
		}
	}
}
