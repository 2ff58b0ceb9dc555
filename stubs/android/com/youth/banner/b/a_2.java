// Stand-in for Banner 1.x (com.youth.banner) image loader, written for this project.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (path is an element of the list given to Banner.b(List)) into a page. */
public abstract class a_2 {
    public abstract void a(Context context, Object path, ImageView imageView);
}
