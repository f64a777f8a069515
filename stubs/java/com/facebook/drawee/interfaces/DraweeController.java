// Stand-in for Fresco's DraweeController (com.facebook.drawee.interfaces), whose native pipeline cannot run under Robolectric: loads an image into the view it is attached to.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {
    void attach(ImageView view);

    void detach();
}
