package com.mimeza.voicetool.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Trim/split editor: a track for the whole audio, two range thumbs (start and end) and a play
 * cursor. The thumbs and the cursor are dragged by touch; the cursor also follows playback
 * (updateCursor). In cut model (split) the thumbs stay at both ends and only the cursor moves.
 * Positions are kept as fractions of the track, so times follow the duration; px are x within
 * this view, the track running from the left padding to the right padding.
 */
public class AudioEditView extends View {

    private static final int TARGET_NONE = 0;
    private static final int TARGET_START = 1;
    private static final int TARGET_END = 2;
    private static final int TARGET_CURSOR = 3;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int duration;
    private float start = 0f;
    private float end = 1f;
    private float index = 0f;
    private boolean cutModel = false;
    private int target = TARGET_NONE;
    private boolean cursorPushed;
    private OnScrollListener onScrollListener;

    public AudioEditView(Context context) {
        super(context);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E3E8F0"));
        rangePaint.setColor(Color.parseColor("#553F7CF0"));
        thumbPaint.setColor(Color.parseColor("#3F7CF0"));
        thumbPaint.setStrokeWidth(3 * density);
        cursorPaint.setColor(Color.parseColor("#F04A3F"));
        cursorPaint.setStrokeWidth(2 * density);
    }

    /**
     * Total length in ms. Thumbs and cursor keep their place on the track.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
        notifyThumb(false);
    }

    /**
     * Moves the cursor to time ms (playback), kept between the thumbs, and reports it through
     * onScrollThumb with isScolled = scrolled.
     */
    public void updateCursor(int time, boolean scrolled) {
        if (duration <= 0) {
            return;
        }
        index = Math.max(start, Math.min(end, (float) time / duration));
        invalidate();
        notifyThumb(scrolled);
    }

    /**
     * true: split mode, only the cursor (the split point) is shown and moved.
     */
    public void setCutModel(boolean cutModel) {
        this.cutModel = cutModel;
        start = 0f;
        end = 1f;
        invalidate();
    }

    /**
     * Thumbs back to the whole range, cursor to the start.
     */
    public void resetView() {
        start = 0f;
        end = 1f;
        index = 0f;
        invalidate();
        notifyThumb(false);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toPx(float fraction) {
        return getPaddingLeft() + fraction * trackWidth();
    }

    private float toFraction(float x) {
        return Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / trackWidth()));
    }

    private ScrollInfo info(boolean scrolled) {
        ScrollInfo info = new ScrollInfo();
        info.startTime = (int) (start * duration);
        info.endTime = (int) (end * duration);
        info.indexTime = (int) (index * duration);
        info.startPx = toPx(start);
        info.endPx = toPx(end);
        info.indexPx = toPx(index);
        info.scolled = scrolled;
        return info;
    }

    private void notifyThumb(boolean scrolled) {
        if (onScrollListener != null) {
            onScrollListener.onScrollThumb(info(scrolled));
        }
    }

    private void notifyCursor(boolean scrolled) {
        if (onScrollListener != null) {
            onScrollListener.onScrollCursor(info(scrolled));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted: the listener moves labels, which must not ask for layout inside this pass.
        post(() -> notifyThumb(false));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float startX = toPx(start);
        float endX = toPx(end);
        float indexX = toPx(index);
        canvas.drawRect(toPx(0f), top, toPx(1f), bottom, trackPaint);
        if (!cutModel) {
            canvas.drawRect(startX, top, endX, bottom, rangePaint);
            float handle = thumbPaint.getStrokeWidth() * 3;
            canvas.drawLine(startX, top, startX, bottom, thumbPaint);
            canvas.drawLine(endX, top, endX, bottom, thumbPaint);
            canvas.drawRect(startX - handle, bottom - handle * 2, startX + handle, bottom, thumbPaint);
            canvas.drawRect(endX - handle, bottom - handle * 2, endX + handle, bottom, thumbPaint);
        }
        canvas.drawLine(indexX, top, indexX, bottom, cursorPaint);
        canvas.drawCircle(indexX, top + cursorPaint.getStrokeWidth() * 2, cursorPaint.getStrokeWidth() * 2, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) {
            return false;
        }
        float x = event.getX();
        float f = toFraction(x);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target = pickTarget(x);
                cursorPushed = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                move(f, false);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(f, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(f, true);
                target = TARGET_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A touch near a thumb (not in cut model) takes that thumb, anything else takes the cursor.
     */
    private int pickTarget(float x) {
        if (!cutModel) {
            float slop = 24 * getResources().getDisplayMetrics().density;
            float toStart = Math.abs(x - toPx(start));
            float toEnd = Math.abs(x - toPx(end));
            if (Math.min(toStart, toEnd) <= slop) {
                return toStart <= toEnd ? TARGET_START : TARGET_END;
            }
        }
        return TARGET_CURSOR;
    }

    /**
     * Applies the drag. A thumb that pushes the cursor along also reports the cursor move (and its
     * end when the finger is lifted), so the player follows.
     */
    private void move(float f, boolean scrolled) {
        float oldIndex = index;
        switch (target) {
            case TARGET_START:
                start = Math.min(f, end);
                index = Math.max(start, Math.min(end, index));
                break;
            case TARGET_END:
                end = Math.max(f, start);
                index = Math.max(start, Math.min(end, index));
                break;
            case TARGET_CURSOR:
                index = Math.max(start, Math.min(end, f));
                break;
            default:
                return;
        }
        invalidate();
        cursorPushed |= index != oldIndex;
        if (target == TARGET_CURSOR || index != oldIndex || scrolled && cursorPushed) {
            notifyCursor(scrolled);
        }
        notifyThumb(scrolled);
    }

    public interface OnScrollListener {
        /**
         * Thumbs or cursor moved (drag or playback): all positions.
         */
        void onScrollThumb(ScrollInfo scrollInfo);

        /**
         * The cursor was dragged; isScolled() once the finger is lifted.
         */
        void onScrollCursor(ScrollInfo scrollInfo);
    }

    /**
     * Times in ms, px as x within the view.
     */
    public static class ScrollInfo {
        private int startTime;
        private int endTime;
        private int indexTime;
        private float startPx;
        private float endPx;
        private float indexPx;
        private boolean scolled;

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getIndexTime() {
            return indexTime;
        }

        public float getStartPx() {
            return startPx;
        }

        public float getEndPx() {
            return endPx;
        }

        public float getIndexPx() {
            return indexPx;
        }

        public boolean isScolled() {
            return scolled;
        }
    }
}
