/*
 * Shows one zoomable image inside a pager page. newInstance stores a URL and an img marker in the
 * fragment arguments; initView reads them back and builds the final address, and initData hands it
 * to a Fresco controller on the PhotoDraweeView. When the final image arrives, its size is passed
 * to the view so zooming works against the real dimensions. An empty address shows a failure toast
 * instead.
 */
package com.ixrivel.ui.loupan;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.luck.custom.toast.T;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageDetailFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and initView.
     */
    public static String URL = "url";
    public static String IMG = "img";
    @InjectView(R.id.photoView)
    PhotoDraweeView photoView;

    public static ImageDetailFragment newInstance(String url, String img) {
        final ImageDetailFragment meiziDetailFragment = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(IMG, img);
        meiziDetailFragment.setArguments(args);
        return meiziDetailFragment;
    }

    @Override
    protected void loadDate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String urls = getArguments().getString(URL);
        String img = getArguments().getString(IMG);
        // An empty img means url is already complete; otherwise it is a relative path, e.g. url
        // "a/b.jpg" becomes Contents.HTTPS + "/a/b.jpg".
        if (EmptyUtils.isEmpty(img)) {
            initData(urls);
        } else {
            initData(Contents.HTTPS + "/" + urls);
        }
    }

    private void initData(String img_url) {

        if (!TextUtils.isEmpty(img_url)) {
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(img_url);
            // Passing the old controller lets Fresco reuse it where it can rather than always
            // starting fresh.
            controller.setOldController(photoView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // photoView is null after the injector's reset, so a callback arriving after
                    // the view is gone stops here.
                    if (imageInfo == null || photoView == null) {
                        return;
                    }
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoView.setController(controller.build());
        } else {
            T.showAnimToast(getActivity(), "图片获取失败");
        }
    }
}
