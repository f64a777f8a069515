// Stand-in for JieCao's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib), a video player: a view that takes the URL and shows its thumbnail; it plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends FrameLayout {
    public final ImageView thumbImageView;
    public boolean looping;
    private String url;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the video; false when it is the one already set. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url)) {
            return false;
        }
        this.url = url;
        return true;
    }

    /** Nothing ever plays, so there is nothing to release. */
    public static void releaseAllVideos() {
    }

    /** Never in full screen, so Back is not consumed. */
    public static boolean backPress() {
        return false;
    }
}
