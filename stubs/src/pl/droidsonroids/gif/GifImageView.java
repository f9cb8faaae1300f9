// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose native decoder cannot
// load in this JVM. An ImageView whose android:src, when it names a GIF, is shown as a GifDrawable
// (so callers can cast getDrawable() and start() it); any other src stays as ImageView loads it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadGifSrc(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadGifSrc(attrs);
    }

    private void loadGifSrc(AttributeSet attrs) {
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (id == 0) {
            return;
        }
        try {
            setImageDrawable(new GifDrawable(getResources(), id));
        } catch (IOException | Resources.NotFoundException e) {
            // Not a GIF file: keep the drawable ImageView loaded.
        }
    }
}
