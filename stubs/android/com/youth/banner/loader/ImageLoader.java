// Stand-in for Banner 1.x (com.youth.banner) image loader, written for this project.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (path is an element of the list given to Banner.setImages) into a page. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
