// Stand-in for imgsel's ImgSelConfig (com.yuyh.library.imgsel): how the image picker looks and what it lets the user pick.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Color;

public class ImgSelConfig {
    final ImageLoader loader;
    boolean multiSelect = true;
    int maxNum = 9;
    boolean needCamera = true;
    boolean needCrop;
    int aspectX = 1;
    int aspectY = 1;
    int outputX = 400;
    int outputY = 400;
    int btnTextColor = Color.WHITE;
    int statusBarColor = Color.BLACK;
    int backResId;
    String title = "";
    int titleColor = Color.WHITE;
    int titleBgColor = Color.BLACK;
    String allImagesText = "";

    private ImgSelConfig(ImageLoader loader) {
        this.loader = loader;
    }

    public static class Builder {
        private final ImgSelConfig config;

        /**
         * The context argument is ignored, so title and allImagesText stay empty unless set; the
         * library's builder reads default texts from the context's resources.
         */
        public Builder(Context context, ImageLoader loader) {
            config = new ImgSelConfig(loader);
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder allImagesText(String text) {
            config.allImagesText = text;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}
