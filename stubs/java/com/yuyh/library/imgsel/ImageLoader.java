// Stand-in for imgsel's ImageLoader (com.yuyh.library.imgsel): the app's way of drawing a local image file into a picker cell.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
