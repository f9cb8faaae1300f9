// Replaces com.lcw.library.imagepicker.utils.ImageLoader from the ImagePicker library: the image
// loading engine an app hands to ImagePicker.setImageLoader (ActivityVideoVoice's GlideLoader).
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** Shows a thumbnail of the image or video at imagePath in the list. */
    void loadImage(ImageView imageView, String imagePath);

    /** Shows the image at imagePath at full size (preview). */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
