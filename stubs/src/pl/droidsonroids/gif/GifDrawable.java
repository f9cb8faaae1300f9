// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable), whose native decoder cannot
// load in this JVM. Decodes the GIF in Java with Glide's StandardGifDecoder (served with Glide):
// shows the first frame, and start() plays the frames in a loop with their own delays.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the whole GIF up front and keeps only the current frame, which a main-thread runnable
 * replaces on each tick. Unlike the library's GifDrawable, which stops after the loop count the
 * GIF sets, this stub never reads that count and repeats the frames until stop() is called.
 */
public class GifDrawable extends Drawable implements Animatable {
    private static final int MIN_DELAY_MS = 20;

    private final StandardGifDecoder mDecoder;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Bitmap mFrame;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mDecoder.advance();
            mFrame = mDecoder.getNextFrame();
            invalidateSelf();
            mHandler.postDelayed(this, Math.max(MIN_DELAY_MS, mDecoder.getNextDelay()));
        }
    };

    /** Reads a GIF resource (res/drawable or res/raw); IOException when it is not a GIF. */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        mDecoder = new StandardGifDecoder(new SimpleBitmapProvider());
        if (mDecoder.read(data) != GifDecoder.STATUS_OK || mDecoder.getFrameCount() <= 0) {
            throw new IOException("not a GIF: " + res.getResourceName(id));
        }
        mDecoder.advance();
        mFrame = mDecoder.getNextFrame();
    }

    @Override
    public void start() {
        mHandler.post(() -> {
            if (mRunning) {
                return;
            }
            mRunning = true;
            mHandler.postDelayed(mNextFrame, Math.max(MIN_DELAY_MS, mDecoder.getNextDelay()));
        });
    }

    @Override
    public void stop() {
        mHandler.post(() -> {
            mRunning = false;
            mHandler.removeCallbacks(mNextFrame);
        });
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFrame != null) {
            canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Plain allocation; frames are left to the garbage collector. */
    private static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
