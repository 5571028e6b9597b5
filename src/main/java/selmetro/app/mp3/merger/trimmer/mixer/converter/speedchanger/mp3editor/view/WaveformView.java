package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.listeners.audio.SoundFile;

/**
 * Draws the loaded file's frame gains, the selection and the playback position. Positions are in
 * pixels at the current zoom level: level 2 is one pixel per frame, each level up doubles it.
 */
public class WaveformView extends View {

    /** Told after every draw, so the owner can keep animating while playing or scrolling. */
    public interface Listener {
        void waveformDraw();
    }

    /**
     * Zoom runs from level 0 to level 4. At level 0 a pixel covers four frames; at level 4 a frame
     * spans four pixels.
     */
    private static final int MAX_ZOOM_LEVEL = 4;

    public Listener listener;
    private SoundFile soundFile;
    private int zoomLevel = 2;
    private int start, end, offset;
    private int playbackPos = -1;
    private float density = 1.0f;
    /**
     * Starting at 1 keeps the divide in onDraw away from zero even when every gain is 0.
     */
    private int maxGain = 1;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(0xFF, 0x6F, 0x00));
        unselectedPaint.setColor(Color.GRAY);
        playbackPaint.setColor(Color.BLACK);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            // maxGain only ever grows, so it keeps the largest gain of any file set on this view.
            maxGain = Math.max(maxGain, soundFile.getFrameGains()[i]);
        }
    }

    public void setDensity(float density) {
        this.density = density;
    }

    /** Takes a new display density and redraws. */
    public void refresh(float density) {
        setDensity(density);
        invalidate();
    }

    private double pixelsPerFrame() {
        // Level 0 gives 0.25, level 2 gives 1, level 4 gives 4.
        return Math.pow(2, zoomLevel - 2);
    }

    private double framesPerSecond() {
        // E.g. 44100 Hz with 1024 samples per frame is about 43.07 frames per second.
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
    }

    public int getMaxPos() {
        return (int) (soundFile.getNumFrames() * pixelsPerFrame());
    }

    public int secondsToPixels(double seconds) {
        // Rounds to the nearest pixel. At 43.07 fps and level 2, 2 s gives 86.13 + 0.5, which
        // becomes 86.
        return (int) (seconds * framesPerSecond() * pixelsPerFrame() + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / (framesPerSecond() * pixelsPerFrame());
    }

    public int millisToPixels(int millis) {
        return secondsToPixels(millis / 1000.0);
    }

    public int pixelsToMillis(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Sets the zoom level as it was saved, without rescaling the selection. */
    public void setZoomLevel(int zoomLevel) {
        // Leaves start, end and offset untouched, so the caller must supply values for this level
        // through setParameters.
        this.zoomLevel = zoomLevel;
    }

    /** One level in: the selection and the centre of the view double. */
    public void zoomIn() {
        if (zoomLevel < MAX_ZOOM_LEVEL) {
            zoomLevel++;
            start *= 2;
            end *= 2;
            // Keeps the same audio under the view centre. With width 1000 and offset 300, the
            // centre 800 becomes 1600, so the offset becomes 1100. Clamped at 0.
            offset = Math.max(0, (offset + getWidth() / 2) * 2 - getWidth() / 2);
            invalidate();
        }
    }

    /** One level out: the selection and the centre of the view halve. */
    public void zoomOut() {
        if (zoomLevel > 0) {
            zoomLevel--;
            // Integer halving drops an odd pixel, e.g. 7 becomes 3, so zooming out and back in can
            // shift the selection edges by one.
            start /= 2;
            end /= 2;
            // Width 1000, offset 300: the centre 800 becomes 400, giving -100, which is clamped to
            // 0.
            offset = Math.max(0, (offset + getWidth() / 2) / 2 - getWidth() / 2);
            invalidate();
        }
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** The playback position in pixels, or -1 for none. */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no file set, nothing is drawn and the listener is not told.
        if (soundFile == null) {
            return;
        }
        int center = getHeight() / 2;
        int maxPos = getMaxPos();
        playbackPaint.setStrokeWidth(density);
        // Stops at the view's right edge or at the end of the audio, whichever comes first.
        for (int x = 0; x < getWidth() && offset + x < maxPos; x++) {
            int pos = offset + x;
            // Dividing by pixels per frame maps the pixel back to its frame. At level 0 only every
            // fourth frame is drawn.
            int gain = soundFile.getFrameGains()[(int) (pos / pixelsPerFrame())];
            // Multiplying before dividing keeps small gains from truncating to 0. A gain equal to
            // maxGain fills the full height.
            int h = gain * center / maxGain;
            // The selection covers start through end - 1; the end pixel itself is drawn
            // unselected.
            canvas.drawLine(x, center - h, x, center + h, pos >= start && pos < end ? selectedPaint : unselectedPaint);
            if (pos == playbackPos) {
                canvas.drawLine(x, 0, x, getHeight(), playbackPaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
