// Stand-in for FrescoImageView (lib.lhh.fiv.library): an ImageView that shows the placeholder, then loads the URL, path or Uri through Glide 3.
package lib.lhh.fiv.library;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FrescoImageView extends ImageView {
    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows placeholderResId; a non-empty url (web address or file path) then replaces it, or leaves it on failure. */
    public void loadView(String url, int placeholderResId) {
        Glide.clear(this);
        setImageResource(placeholderResId);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext().getApplicationContext()).load(url)
                    .placeholder(placeholderResId).error(placeholderResId).into(this);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    /** callerContext only identifies the request in the library; it does not change the image. */
    public void setImageURI(Uri uri, Object callerContext) {
        Glide.clear(this);
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(uri).into(this);
    }
}
