// Stand-in for Fresco's PipelineDraweeController (com.facebook.drawee.backends.pipeline): once attached to a view it loads the uri through Glide 3 and reports the image size to its listener.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeController implements DraweeController {
    private static int counter;

    private final String id = "controller_" + (++counter);
    private String uri;
    private ControllerListener<? super ImageInfo> listener;
    private SimpleTarget<Bitmap> target;

    void initialize(String uri, ControllerListener<? super ImageInfo> listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void attach(final ImageView view) {
        detach();
        target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                view.setImageBitmap(bitmap);
                if (listener != null) {
                    listener.onFinalImageSet(id, new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return bitmap.getWidth();
                        }

                        @Override
                        public int getHeight() {
                            return bitmap.getHeight();
                        }
                    }, null);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onFailure(id, e);
                }
            }
        };
        Glide.with(view.getContext().getApplicationContext()).load(uri).asBitmap().into(target);
    }

    @Override
    public void detach() {
        if (target != null) {
            Glide.clear(target);
            target = null;
        }
    }
}
