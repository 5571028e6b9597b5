/*
 * Draws a row of 27 filled bars whose heights are picked again at random about every 150 ms,
 * giving an animated level-meter look. The constructor starts a runnable that reposts itself and
 * calls invalidate, and each onDraw that follows picks new heights. onWindowVisibilityChanged
 * restarts the loop when the window becomes visible and cancels it when the window becomes gone.
 * setColor changes the one Paint used for every bar.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

public class BMPEWaveAnimation extends View {

    /**
     * Shared by every bar; its colour stays the Paint default, black, until setColor is called.
     */
    public Paint paint = new Paint();
    /**
     * One generator reused across frames; each onDraw takes 27 values from it.
     */
    public Random random = new Random();

    public BMPEWaveAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reposts itself before invalidating, so once started it asks for a redraw every 150 ms
        // until removeCallbacks cancels it.
        frameRunnable = new Runnable() {
            @Override
            public void run() {
                postDelayed(this, 150L);
                invalidate();
            }
        };

        // Removing first keeps at most one copy of the runnable queued; two copies would double
        // the redraw rate.
        removeCallbacks(frameRunnable);
        post(frameRunnable);
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero; e.g. 7 dp at
     * density 2.75 is 19.25 px, returned as 19.
     */
    public final int dpToPx(int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return (int) px;
    }

    /**
     * Set in the constructor and cancelled or reposted by onWindowVisibilityChanged; every post is
     * preceded by removeCallbacks so only one loop runs.
     */
    public Runnable frameRunnable;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);

        // Each bar rises from the bottom edge to a random top
        int barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        // Heights fall in 20 to (int)(height / 1.5) px, measured up from the bottom: with a height
        // of 300, nextInt(181) gives 0..180, plus 20 is 20..200, so the top lands between 100 and
        // 280. nextInt needs a positive bound, so the view must be at least 30 px tall when it
        // draws.
        canvas.drawRect(dpToPx(0), barTop, dpToPx(7), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        // Bars are 7 dp wide on a 10 dp pitch, leaving 3 dp gaps; the 27 bars span 0 to 267 dp
        // from the left edge.
        canvas.drawRect(dpToPx(10), barTop, dpToPx(17), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(20), barTop, dpToPx(27), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(30), barTop, dpToPx(37), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(40), barTop, dpToPx(47), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(50), barTop, dpToPx(57), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(60), barTop, dpToPx(67), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(70), barTop, dpToPx(77), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(80), barTop, dpToPx(87), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(90), barTop, dpToPx(97), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(100), barTop, dpToPx(107), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(110), barTop, dpToPx(117), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(120), barTop, dpToPx(127), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(130), barTop, dpToPx(137), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(140), barTop, dpToPx(147), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(150), barTop, dpToPx(157), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(160), barTop, dpToPx(167), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(170), barTop, dpToPx(177), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(180), barTop, dpToPx(187), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(190), barTop, dpToPx(197), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(200), barTop, dpToPx(207), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(210), barTop, dpToPx(217), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(220), barTop, dpToPx(227), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(230), barTop, dpToPx(237), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(240), barTop, dpToPx(247), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        canvas.drawRect(dpToPx(250), barTop, dpToPx(257), getHeight(), paint);

        barTop = getHeight() - (random.nextInt((int) (getHeight() / 1.5f) - 19) + 20);
        // Last bar; its right edge at 267 dp is the width the whole row needs.
        canvas.drawRect(dpToPx(260), barTop, dpToPx(267), getHeight(), paint);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts the loop, removing any pending copy first so it is not
        // doubled.
        if (visibility == View.VISIBLE) {
            removeCallbacks(frameRunnable);
            post(frameRunnable);
        } else if (visibility == View.GONE) {
            // Only GONE stops the loop; INVISIBLE matches neither branch, so the loop keeps
            // whatever state it had.
            removeCallbacks(frameRunnable);
        }
    }

    /**
     * Applies to all bars and invalidates at once, so the change shows without waiting for the
     * next 150 ms tick.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
