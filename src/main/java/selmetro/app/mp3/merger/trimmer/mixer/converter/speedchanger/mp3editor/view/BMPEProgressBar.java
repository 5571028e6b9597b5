package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.AttrIds;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import app.storage.AppUtils;

import java.math.BigDecimal;

/**
 * Range bar with one or two thumbs. Selections are stored normalized to 0..1 and are converted to
 * T only through absoluteMinValue/absoluteMaxValue.
 */
@SuppressWarnings("unused")
public class BMPEProgressBar<T extends Number> extends AppCompatImageView {
    public enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;
    }

    public static final Integer DEFAULT_MINIMUM = 0;
    public static final Integer DEFAULT_MAXIMUM = 100;
    public static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 0xff, 0x99, 0x00);

    public final Paint shadowPaint;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int textAboveThumbsColor;
    public boolean notifyWhileDragging;

    public Bitmap thumbBitmap;
    public Bitmap thumbPressedBitmap;
    public Bitmap thumbDisabledBitmap;
    public float thumbHalfWidth;
    public float thumbHalfHeight;

    public int labelTextSize;
    public int labelOffset;

    /**
     * Changed only through setRange, which also refreshes the cached doubles and numberType.
     */
    public T absoluteMinValue;
    public T absoluteMaxValue;

    public RectF barRect;

    public NumberType numberType;
    public double absoluteMinValuePrim;
    public double absoluteMaxValuePrim;

    /**
     * These hold the normalized selection. selectedMinValue <= selectedMaxValue is kept by the
     * setNormalized* clamps.
     */
    public double selectedMinValue = 0;
    public double selectedMaxValue = 1;
    /**
     * Recomputed in every onDraw. Pixel/value conversions before the first draw use 0.
     */
    public float padding;
    public float innerPadding;
    public int barY;

    public int touchSlop;
    public Thumb pressedThumb = null;
    public boolean dragging;
    public float lastTouchX;
    public int activePointerId = INVALID_POINTER_ID;
    public boolean showLabels;
    public boolean singleThumb;
    public boolean disableFullRangeThumb = false;
    public int activeColor;
    public int inactiveColor;
    public boolean alwaysActive;
    public boolean showShadow;
    public int shadowXOffset, shadowYOffset, shadowRadius;
    public Path thumbShadowPath;
    public Path shadowPathScratch = new Path();
    public Matrix matrix = new Matrix();
    public boolean showMinMaxLabels;

    /**
     * An invalid pointer id.
     */
    private static final int INVALID_POINTER_ID = 255;

    public RangeChangeListener<T> listener;

    /**
     * Creates a new BMPEProgressBar.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public BMPEProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defaultShadowOffsetY, defaultShadowOffsetX, defaultShadowRadius;
        int shadowColor = Color.argb(75, 226, 27, 27);

        defaultShadowOffsetY = AppUtils.dpToPx(context, 2);
        defaultShadowOffsetX = AppUtils.dpToPx(context, 0);
        defaultShadowRadius = AppUtils.dpToPx(context, 2);

        float barHeight;
        if (attrs == null) {
            // Unchecked casts: with no attributes the range is Integer 0..100 whatever T is
            // declared as.
            setRange((T) DEFAULT_MINIMUM, (T) DEFAULT_MAXIMUM);
            innerPadding = AppUtils.dpToPx(context, 8);
            barHeight = AppUtils.dpToPx(context, 7);
            activeColor = DEFAULT_ACTIVE_COLOR;
            inactiveColor = Color.GRAY;
            alwaysActive = false;
            showLabels = true;
            textAboveThumbsColor = Color.WHITE;
            shadowXOffset = defaultShadowOffsetX;
            shadowYOffset = defaultShadowOffsetY;
            shadowRadius = defaultShadowRadius;
            disableFullRangeThumb = false;
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0);
            try {
                // The minimum is read from index 1 and the maximum from index 0 of
                // AttrIds.attrIds.
                setRange(readNumberAttribute(a, 1, DEFAULT_MINIMUM), readNumberAttribute(a, 0, DEFAULT_MAXIMUM));

                showLabels = a.getBoolean(20, false);
                textAboveThumbsColor = a.getColor(11, Color.WHITE);
                singleThumb = a.getBoolean(9, false);
                showMinMaxLabels = a.getBoolean(8, true);
                innerPadding = a.getDimensionPixelSize(7, 8);
                barHeight = a.getDimensionPixelSize(5, 7);
                activeColor = a.getColor(3, DEFAULT_ACTIVE_COLOR);
                inactiveColor = a.getColor(6, Color.parseColor("#80dedee2"));
                alwaysActive = a.getBoolean(4, false);

                Drawable normalDrawable = a.getDrawable(13);
                if (normalDrawable != null) {
                    thumbBitmap = AppUtils.drawableToBitmap(normalDrawable);
                }
                Drawable disabledDrawable = a.getDrawable(12);
                if (disabledDrawable != null) {
                    thumbDisabledBitmap = AppUtils.drawableToBitmap(disabledDrawable);
                }
                Drawable pressedDrawable = a.getDrawable(14);
                if (pressedDrawable != null) {
                    thumbPressedBitmap = AppUtils.drawableToBitmap(pressedDrawable);
                }
                showShadow = a.getBoolean(15, false);
                shadowColor = a.getColor(17, shadowColor);
                shadowXOffset = a.getDimensionPixelSize(18, defaultShadowOffsetX);
                shadowYOffset = a.getDimensionPixelSize(19, defaultShadowOffsetY);
                shadowRadius = a.getDimensionPixelSize(16, defaultShadowRadius);
                disableFullRangeThumb = a.getBoolean(2, false);
            } finally {
                a.recycle();
            }
        }

        // All three thumb states fall back to the same drawable when no attribute supplies one.
        if (thumbBitmap == null)
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_thumb);

        if (thumbPressedBitmap == null)
            thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_thumb);

        if (thumbDisabledBitmap == null)
            thumbDisabledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_thumb);

        // The half sizes come from the normal thumb only. Pressed and disabled bitmaps are assumed
        // to have the same size.
        thumbHalfWidth = 0.5f * thumbBitmap.getWidth();
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();

        updateNumberType();

        labelTextSize = AppUtils.dpToPx(context, 14);
        labelOffset = AppUtils.dpToPx(context, 8);
        // Leaves room above the bar for the value labels, which are drawn at baseline labelOffset
        // + labelTextSize.
        barY = showLabels ? labelTextSize + labelOffset + AppUtils.dpToPx(context,8) : 0;
        float halfBarHeight = barHeight / 2f;


        // Only top and bottom stay fixed here. getWidth() is still 0 during construction, so left
        // and right are rewritten in every onDraw.
        barRect = new RectF(padding, barY + thumbHalfHeight - halfBarHeight,
                getWidth() - padding, barY + thumbHalfHeight + halfBarHeight);

        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        shadowPaint = new Paint();

        if (showShadow) {
            // BlurMaskFilter is not drawn under hardware acceleration, so the view falls back to a
            // software layer when shadows are on.
            setLayerType(LAYER_TYPE_SOFTWARE, null);

            shadowPaint.setColor(shadowColor);
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));

            thumbShadowPath = new Path();
            // The shadow is a circle centered at the origin. drawThumbShadow translates a copy of
            // it to each thumb.
            thumbShadowPath.addCircle(0, 0, thumbHalfHeight, Path.Direction.CW);
        }
    }
    public enum Thumb {
        MIN, MAX;
    }

    public final void drawThumbShadow(float screenCoord, Canvas canvas) {

        matrix.setTranslate(screenCoord + shadowXOffset, barY + thumbHalfHeight + shadowYOffset);
        // Copies into a reused scratch path so the template keeps its origin and onDraw allocates
        // nothing.
        shadowPathScratch.set(thumbShadowPath);
        shadowPathScratch.transform(matrix);
        canvas.drawPath(shadowPathScratch, shadowPaint);

    }

    /**
     * Draws the "normal", "pressed" or "disabled" thumb image on specified x-coordinate.
     *
     * @param screenCoord The x-coordinate in screen space where to draw the image.
     * @param pressed     Is the thumb currently in "pressed" state?
     * @param canvas      The canvas to draw upon.
     */
    public final void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean areSlidersSelectedAtMax) {
        Bitmap buttonToDraw;
        // When the full range is selected, the disabled bitmap wins over the pressed state unless
        // disableFullRangeThumb is set.
        if (!disableFullRangeThumb && areSlidersSelectedAtMax) {
            buttonToDraw = thumbDisabledBitmap;
        } else if (pressed) {
            buttonToDraw = thumbPressedBitmap;
        } else {
            buttonToDraw = thumbBitmap;
        }
        // The bitmap is centered horizontally on screenCoord, and its top edge sits at barY.
        canvas.drawBitmap(buttonToDraw, screenCoord - thumbHalfWidth, barY, paint);
    }

    @SuppressWarnings({"SuspiciousNameCombination", "unchecked"})
    public final T readNumberAttribute(TypedArray a, int index, int defaultValue) {
        TypedValue tv = a.peekValue(index);
        if (tv == null) return (T) Integer.valueOf(defaultValue);
        boolean isFloat = tv.type == TypedValue.TYPE_FLOAT;

        return isFloat ? (T) Float.valueOf(a.getFloat(index, defaultValue)) : (T) Integer.valueOf(a.getInteger(index, defaultValue));
    }

    /**
     * Decides whether the given x-coordinate touches the thumb at the given normalized position.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return True if the thumb has been touched.
     */
    public final boolean isTouchOnThumb(float touchX, double thumbValueNormalized) {

        float thumbPos = valueToPixel(thumbValueNormalized);
        // Only the horizontal distance counts. Any y inside the view can grab a thumb.
        return Math.abs(touchX - thumbPos) <= thumbHalfWidth;
    }

    /**
     * Sets normalized max value to value so that 0 <= value <= 1.
     * The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    private void setNormalizedMaxValue(double value) {
        // Clamps to [selectedMinValue, 1], so the max thumb cannot cross the min thumb.
        selectedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, selectedMinValue)));

        invalidate();
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= 1.
     * The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    private void setNormalizedMinValue(double value) {
        // Clamps to [0, selectedMaxValue], so the min thumb cannot cross the max thumb.
        selectedMinValue = Math.max(0d, Math.min(1d, Math.min(value, selectedMaxValue)));

        invalidate();
    }

    /**
     * Converts a pixel position on the screen to the corresponding normalized
     * position within the progress scale. This involves subtracting the current
     * padding.
     *
     * @param screenCoord The pixel position on the screen where a touch event
     *                    occured.
     * @return Normalized position within the progress scale of the touched
     * position on the screen.
     */
    public final double pixelToNormalized(float screenCoord) {
        // Returns 0 when the view is no wider than both paddings, which also avoids dividing by
        // zero or a negative width.
        if (getWidth() <= 2 * padding) {
            return 0.0d;
        } else {
            float progressWidth = getWidth() - 2 * padding;
            // Example: width 500 and padding 50 give progressWidth 400, so x = 250 maps to 0.5.
            return Math.min(1d, Math.max(0d, (screenCoord - padding) / progressWidth));
        }
    }

    /**
     * Inverse of pixelToNormalized with the same padding. Example: width 500, padding 50, value
     * 0.25 gives 150.
     */
    public final float valueToPixel(double value) {

        double barWidth = getWidth() - padding * 2;
        return (float) (padding + value * barWidth);
    }

    @SuppressWarnings("ConstantConditions")
    public final void updateNumberType() {
        absoluteMinValuePrim = absoluteMinValue.doubleValue();
        absoluteMaxValuePrim = absoluteMaxValue.doubleValue();
        if (absoluteMinValue instanceof Long) {
            numberType = NumberType.LONG;
        } else if (absoluteMinValue instanceof Double) {
            numberType = NumberType.DOUBLE;
        } else if (absoluteMinValue instanceof Integer) {
            numberType = NumberType.INTEGER;
        } else if (absoluteMinValue instanceof Float) {
            numberType = NumberType.FLOAT;
        } else if (absoluteMinValue instanceof Short) {
            numberType = NumberType.SHORT;
        } else if (absoluteMinValue instanceof Byte) {
            numberType = NumberType.BYTE;
        } else if (absoluteMinValue instanceof BigDecimal) {
            numberType = NumberType.BIG_DECIMAL;
        } else {
            throw new IllegalArgumentException("Number class '" + absoluteMinValue.getClass().getName() + "' is not supported");
        }
    }

    public final void moveThumbToTouch(MotionEvent e) {
        // activePointerId must belong to a pointer in this event. It is set on ACTION_DOWN and
        // ACTION_POINTER_DOWN.
        int index = e.findPointerIndex(activePointerId);
        float coord = e.getX(index);

        // In single-thumb mode the min thumb never moves, even if it was hit.
        if (Thumb.MIN.equals(pressedThumb) && !singleThumb) {
            setNormalizedMinValue(pixelToNormalized(coord));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(coord));
        }


    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. The key names in both methods must
        // match.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        // Normalized positions are restored. If the range changes in between, they map to
        // different absolute values.
        selectedMinValue = bundle.getDouble("MIN");
        selectedMaxValue = bundle.getDouble("MAX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", selectedMinValue);
        bundle.putDouble("MAX", selectedMaxValue);
        return bundle;
    }

    /**
     * Returns the absolute maximum value of the range that has been set at
     * construction time.
     *
     * @return The absolute maximum value of the range.
     */
    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Returns the absolute minimum value of the range that has been set at
     * construction time.
     *
     * @return The absolute minimum value of the range.
     */
    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Returns the currently selected min value.
     *
     * @return The currently selected min value.
     */
    public T getSelectedLeftValue() {
        return normalizedToValue(selectedMinValue);
    }

    /**
     * Returns the currently selected max value.
     *
     * @return The currently selected max value.
     */
    public T getSelectedRightValue() {
        return normalizedToValue(selectedMaxValue);
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on
     * certain events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (!isEnabled())
            return false;

        int pointerIndex;

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                pointerIndex = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);

                // When both thumbs are hit, take the one that can still move towards the touch side
                Thumb closestThumb = lastTouchX / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
                pressedThumb =
                        (isTouchOnThumb(lastTouchX, selectedMinValue) && isTouchOnThumb(lastTouchX, selectedMaxValue))
                                ? closestThumb
                                : (isTouchOnThumb(lastTouchX, selectedMinValue)
                                ? Thumb.MIN
                                : (isTouchOnThumb(lastTouchX, selectedMaxValue)
                                ? Thumb.MAX
                                : null));

                // A touch that misses both thumbs goes to the default handling and starts no drag.
                if (pressedThumb == null) {
                    return super.onTouchEvent(ev);
                }

                setPressed(true);
                invalidate();

                dragging = true;
                moveThumbToTouch(ev);

                if (getParent() != null) {
                    // Stops scrolling parents from taking over the gesture while a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {

                    if (dragging) {
                        moveThumbToTouch(ev);
                    } else {
                        // Scroll to follow the motion event
                        pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);

                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            dragging = true;

                            moveThumbToTouch(ev);

                            // Temporarily disallow parent views from intercepting touch events
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    // During a drag the listener is called only when notifyWhileDragging is set.
                    // It is always called on ACTION_UP.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeChanged(this, getSelectedLeftValue(), getSelectedRightValue());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveThumbToTouch(ev);
                    dragging = false;

                    // Set pressed state to false once a new progress value has been
                    // set. We need this in order for the state list to be redrawn.
                    setPressed(false);
                } else {
                    // A tap without movement still moves the pressed thumb to the release point.
                    dragging = true;
                    moveThumbToTouch(ev);
                    dragging = false;
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, getSelectedLeftValue(), getSelectedRightValue());
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                }
                invalidate();

                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(index);

                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking moves to another remaining pointer:
                    // index 1 if index 0 lifted, otherwise index 0.
                    final int newPointerIndex = index == 0 ? 1 : 0;

                    lastTouchX = ev.getX(newPointerIndex);

                    activePointerId = ev.getPointerId(newPointerIndex);
                }

                invalidate();

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);

                invalidate();

                break;
        }
        return true;
    }

    public final double valueToNormalized(T value) {
        // A zero-width range maps every value to 0. Values outside the range give results below 0
        // or above 1, which the setters clamp.
        if (0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            // prevent division by zero, simply return 0.
            return 0d;
        }
        return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    /**
     * Converts the given normalized value to a value between min and max.
     *
     * @param value The normalized value.
     * @return The denormalized (absolute) value.
     */

    public final T normalizedToValue(double value) {
        // Rounds to two decimals before boxing. Example: range 0..100 and value 0.12345 give
        // 12.345, which rounds to 12.35. The INTEGER, LONG, SHORT and BYTE casts then truncate
        // toward zero, so INTEGER gives 12.
        double v = absoluteMinValuePrim + value * (absoluteMaxValuePrim - absoluteMinValuePrim);
        double rounded = ((double) Math.round(v * 100)) / 100;
        //noinspection unchecked
        switch (numberType) {
            case LONG:
                return (T) new Long((long) rounded);
            case DOUBLE:
                return (T) new Double(rounded);
            case INTEGER:
                return (T) new Integer((int) rounded);
            case FLOAT:
                return (T) new Float((float) rounded);
            case SHORT:
                return (T) new Short((short) rounded);
            case BYTE:
                return (T) new Byte((byte) rounded);
            case BIG_DECIMAL:
                return (T) BigDecimal.valueOf(rounded);
        }
        throw new InstantiationError("can't convert " + numberType + " to a Number object");
    }

    /**
     * Sets the absolute minimum and maximum values of the range.
     *
     * @param minValue The new absolute minimum value.
     * @param maxValue The new absolute maximum value.
     * @throws IllegalArgumentException Will be thrown if the number type is not supported.
     */
    public void setRange(T minValue, T maxValue) {
        // Selections stay normalized, so after a range change the same thumb positions stand for
        // new absolute values.
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        updateNumberType();
    }

    /**
     * Sets the currently selected minimum value. This will be clamped to be
     * less than the currently selected maximum value.
     *
     * @param value The new selected minimum value.
     */
    public void setSelectedLeftValue(T value) {
        // With a zero-width range the min thumb goes to the left edge.
        if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            // prevent division by zero, simply use 0.
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Sets the currently selected maximum value. This will be clamped to be
     * greater than the currently selected minimum value.
     *
     * @param value The new selected maximum value.
     */
    public void setSelectedRightValue(T value) {
        // With a zero-width range the max thumb goes to the right edge.
        if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            // prevent division by zero, simply use 1.
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }


    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb? Default is false.
     *
     * @param flag True to notify while dragging.
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Set a color for the text that is displayed above the min and max thumbs
     *
     * @param color Color constant to set.
     */
    public void setTextAboveThumbsColor(int color) {
        textAboveThumbsColor = color;
        invalidate();
    }

    /**
     * Set a path for the thumb shadow.
     *
     * @param path Path to set.
     */
    public void setThumbShadowPath(Path path) {
        thumbShadowPath = path;
    }

    /**
     * Callback listener interface to notify about changed range values.
     *
     * @param <T> The Number type the BMPEProgressBar has been declared with.
     */
    public interface RangeChangeListener<T extends Number> {
        void onRangeChanged(BMPEProgressBar<T> bar, T minValue, T maxValue);
    }

    /**
     * Set the range listener.
     */
    public void setOnRangeSeekBarChangeListener(RangeChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onMeasure(
            int widthMeasureSpec, int heightMeasureSpec) {

        int width = 200;
        // The width defaults to 200 px only when the parent imposes no constraint.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        // Height is the thumb height, plus 50dp for labels and the shadow's offset and radius when
        // those are shown.
        int height = thumbBitmap.getHeight();

        int labelsHeight = showLabels ? AppUtils.dpToPx(getContext(), 50) : 0;
        int shadowHeight = showShadow ? shadowYOffset + shadowRadius : 0;
        height += labelsHeight + shadowHeight;

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The parent's size only ever shrinks the height, even for EXACTLY, so the view can
            // end up shorter than requested.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTextSize(labelTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inactiveColor);
        paint.setAntiAlias(true);


        float maxTextWidth = 0;

        if (showMinMaxLabels) {
            String minText = getContext().getString(R.string.demo_min_label);
            String maxText = getContext().getString(R.string.demo_max_label);
            // This is integer division. Example: a label size of 42 px gives 14.
            float textBaselineOffset = labelTextSize / 3;

            maxTextWidth = Math.max(paint.measureText(minText), paint.measureText(maxText));
            canvas.drawText(minText, 0f, barY + thumbHalfHeight + textBaselineOffset, paint);
            canvas.drawText(maxText, getWidth() - maxTextWidth,
                    barY + thumbHalfHeight + textBaselineOffset, paint);
        }

        // This padding also drives pixelToNormalized and valueToPixel, so touch mapping follows
        // the layout of the last draw.
        padding = innerPadding + maxTextWidth + thumbHalfWidth;

        barRect.left = padding;
        barRect.right = getWidth() - padding;

        // draw seek bar background line
        canvas.drawRect(barRect, paint);

        // Number.equals compares the boxed class as well as the value. The left/right values are
        // boxed by numberType.
        boolean areSlidersSelectedAtMax = getSelectedLeftValue().equals(getAbsoluteMinValue()) && getSelectedRightValue().equals(getAbsoluteMaxValue());
        // The active range and thumbs turn gray only when the full range is selected and neither
        // alwaysActive nor disableFullRangeThumb is set.
        int colorToUseForButtonsAndHighlightedLine = alwaysActive || disableFullRangeThumb || !areSlidersSelectedAtMax ?
                activeColor : inactiveColor; //use the inactive color when the full range is selected

        // draw seek bar active range line
        barRect.left = valueToPixel(selectedMinValue);
        barRect.right = valueToPixel(selectedMaxValue);

        paint.setColor(colorToUseForButtonsAndHighlightedLine);
        canvas.drawRect(barRect, paint);

        // draw minimum thumb (& shadow if requested)
        if (!singleThumb) {
            if (showShadow) drawThumbShadow(valueToPixel(selectedMinValue), canvas);
            drawThumb(valueToPixel(selectedMinValue), Thumb.MIN.equals(pressedThumb), canvas, areSlidersSelectedAtMax);
        }

        // draw maximum thumb (& shadow if requested)
        if (showShadow) drawThumbShadow(valueToPixel(selectedMaxValue), canvas);
        drawThumb(valueToPixel(selectedMaxValue), Thumb.MAX.equals(pressedThumb), canvas, areSlidersSelectedAtMax);

        // draw the text if sliders have moved from default edges
        if (showLabels && (disableFullRangeThumb || !areSlidersSelectedAtMax)) {
            // draw labels
            paint.setTextSize(labelTextSize);
            paint.setColor(textAboveThumbsColor);

            String startLabel = String.valueOf(getSelectedLeftValue());
            String endLabel = String.valueOf(getSelectedRightValue());

            int additionalOffset = AppUtils.dpToPx(getContext(), 3);

            // The extra 3dp widens the measured text before halving, so each label is centered
            // slightly left of its thumb.
            float startLabelWidth = paint.measureText(startLabel) + additionalOffset;
            float endLabelWidth = paint.measureText(endLabel) + additionalOffset;

            if (!singleThumb) {
                canvas.drawText(startLabel, valueToPixel(selectedMinValue) -
                        startLabelWidth * 0.5f, labelOffset + labelTextSize, paint);
            }

            canvas.drawText(endLabel, valueToPixel(selectedMaxValue) -
                    endLabelWidth * 0.5f, labelOffset + labelTextSize, paint);
        }
    }

}
