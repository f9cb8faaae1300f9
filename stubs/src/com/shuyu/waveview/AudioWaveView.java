// Stand-in for com.shuyu.waveview.AudioWaveView (GSYRecordWave), which is not served here. Written
// from the app's call sites: the recorder and the player put amplitude samples into getRecList();
// while started, the view redraws them as vertical bars, one per dp, newest on the right, their
// height scaled to the loudest sample shown.
package com.shuyu.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioWaveView extends View {
    private static final long FRAME_MS = 50;

    private final ArrayList<Short> mRecList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private boolean mPause;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (mRunning && !mPause) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF3F8EFC);
        mPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2f));
    }

    /** The live sample list; writers add to it from their own threads. */
    public ArrayList<Short> getRecList() {
        return mRecList;
    }

    public void startView() {
        mRunning = true;
        mPause = false;
        removeCallbacks(mRefresh);
        post(mRefresh);
    }

    public void stopView() {
        mRunning = false;
        removeCallbacks(mRefresh);
        invalidate();
    }

    public void setPause(boolean pause) {
        mPause = pause;
        removeCallbacks(mRefresh);
        if (mRunning && !pause) {
            post(mRefresh);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRefresh);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // toArray copies without iterating, so concurrent writers cannot break the draw.
        Object[] samples = mRecList.toArray();
        int max = 1;
        for (Object s : samples) {
            if (s != null) {
                max = Math.max(max, Math.abs((Short) s));
            }
        }
        float step = getResources().getDisplayMetrics().density;
        float centerY = getHeight() / 2f;
        float x = getWidth() - step / 2f;
        for (int i = samples.length - 1; i >= 0 && x >= 0; i--, x -= step) {
            if (samples[i] == null) {
                continue;
            }
            float half = Math.abs((Short) samples[i]) * centerY / max;
            canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
        }
    }
}
