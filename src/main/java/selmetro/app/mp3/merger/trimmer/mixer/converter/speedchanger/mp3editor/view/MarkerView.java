/*
 * A focusable image marker that moves one end of a trim selection held by an Mp3Trimmer, by D-pad
 * keys or by dragging. Key and touch handlers write startPos and endPos straight onto that
 * trimmer, clamp them, then call its moved callbacks and updateDisplay. The start marker shifts
 * the whole selection, while moving the end marker left or dragging it holds it at or after the
 * start. Every handler casts the listener to Mp3Trimmer.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

@SuppressLint("AppCompatCustomView")
public class MarkerView extends ImageView {

    /**
     * Empty marker type: the handlers cast whatever is set to Mp3Trimmer, so any other
     * implementation throws ClassCastException on first use.
     */
    public interface Listener {
    }

    public Listener listener;
    /**
     * Counts key-down events since the last key up, auto-repeats included, and sets the step size
     * in onKeyDown.
     */
    public int keyPressCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        keyPressCount = 0;
        listener = null;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {

        if (gainFocus) {
            if (listener != null)
                ((Mp3Trimmer) listener).onMarkerFocused(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyPressCount++;

        // Step grows with the square root of the press count, using integer division: count 1
        // gives sqrt(1)=1, count 6 gives sqrt(4)=2, count 16 gives sqrt(9)=3, so holding a key
        // speeds the marker up.
        int delta = (int) Math.sqrt(1 + (keyPressCount / 2));

        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                ((Mp3Trimmer) listener).keyPressed = true;

                // Moving the start left shifts end by the distance start actually moved after
                // clamping, so the selection keeps its length unless end is clamped too.
                if (this == ((Mp3Trimmer) listener).startMarker) {

                    Mp3Trimmer trimmer = (Mp3Trimmer) listener;
                    int oldStart = trimmer.startPos;
                    trimmer.startPos = trimmer.clampPos(trimmer.startPos - delta);
                    trimmer.endPos = trimmer.clampPos(trimmer.endPos - (oldStart - trimmer.startPos));
                    trimmer.onStartMarkerMoved();
                }

                if (this == ((Mp3Trimmer) listener).endMarker) {

                    Mp3Trimmer trimmer = (Mp3Trimmer) listener;
                    // When the markers coincide both move together, so end is not left behind
                    // start; a step larger than the gap stops end at start.
                    if (trimmer.endPos == trimmer.startPos) {
                        trimmer.startPos = trimmer.clampPos(trimmer.startPos - delta);
                        trimmer.endPos = trimmer.startPos;
                    } else {
                        trimmer.endPos = trimmer.clampPos(trimmer.endPos - delta);
                        if (trimmer.endPos < trimmer.startPos) {
                            trimmer.endPos = trimmer.startPos;
                        }
                    }
                    trimmer.onEndMarkerMoved();
                }

                ((Mp3Trimmer) listener).updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                Mp3Trimmer trimmer = (Mp3Trimmer) listener;
                trimmer.keyPressed = true;

                if (this == trimmer.startMarker) {

                    int oldStart = trimmer.startPos;
                    // Start is capped at maxPos, then end moves by the same actual change and is
                    // capped too; e.g. start 95, end 98, maxPos 100, delta 3 gives start 98 and
                    // end 100.
                    trimmer.startPos += delta;
                    if (trimmer.startPos > trimmer.maxPos) {
                        trimmer.startPos = trimmer.maxPos;
                    }
                    trimmer.endPos += (trimmer.startPos - oldStart);
                    if (trimmer.endPos > trimmer.maxPos) {
                        trimmer.endPos = trimmer.maxPos;
                    }
                    trimmer.onStartMarkerMoved();
                }

                if (this == trimmer.endMarker) {

                    trimmer.endPos += delta;
                    if (trimmer.endPos > trimmer.maxPos) {
                        trimmer.endPos = trimmer.maxPos;
                    }
                    trimmer.onEndMarkerMoved();
                }
                trimmer.updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Centre is consumed without effect; with no listener every key goes to super.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the step, so the next press moves by 1 again, and clears
        // keyPressed before the display refresh.
        keyPressCount = 0;
        if (listener != null) {
            ((Mp3Trimmer) listener).keyPressed = false;
            ((Mp3Trimmer) listener).updateDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // listener is cast here without a null check, so it must be set before the marker can
            // be touched.
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                ((Mp3Trimmer) listener).touchDragging = true;
                ((Mp3Trimmer) listener).touchStartX = event.getRawX();
                ((Mp3Trimmer) listener).touchInitialStart = ((Mp3Trimmer) listener).startPos;
                ((Mp3Trimmer) listener).touchInitialEnd = ((Mp3Trimmer) listener).endPos;
                break;
            case MotionEvent.ACTION_MOVE:
                Mp3Trimmer trimmer = (Mp3Trimmer) listener;
                // Positions come from the snapshot taken on down plus the total raw-pixel offset,
                // not from the last move, so rounding never builds up; e.g. initial start 100, end
                // 250 and a diff of -30.6 give 69 and 219 before clamping.
                float diff = event.getRawX() - trimmer.touchStartX;
                if (this == trimmer.startMarker) {
                    trimmer.startPos = trimmer.clampPos((int) (trimmer.touchInitialStart + diff));
                    trimmer.endPos = trimmer.clampPos((int) (trimmer.touchInitialEnd + diff));
                } else {
                    // Any marker other than the start moves only end here, held at or after start.
                    trimmer.endPos = trimmer.clampPos((int) (trimmer.touchInitialEnd + diff));
                    if (trimmer.endPos < trimmer.startPos) {
                        trimmer.endPos = trimmer.startPos;
                    }
                }
                trimmer.updateDisplay();
                break;
            // Moved callbacks fire once on release; each move only refreshes the display.
            case MotionEvent.ACTION_UP:
                ((Mp3Trimmer) listener).touchDragging = false;
                if (this == ((Mp3Trimmer) listener).startMarker)
                    ((Mp3Trimmer) listener).onStartMarkerMoved();
                else
                    ((Mp3Trimmer) listener).onEndMarkerMoved();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
