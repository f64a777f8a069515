/*
 * Banner page holder: createView makes one image view and keeps it, then UpdateUI fills it with
 * the banner's picture or, when the picture is empty, the img_zhanshi placeholder.
 */
package com.ixrivel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ixrivel.R;
import com.ixrivel.bean.Banner;
import com.ixrivel.utils.EmptyUtils;

import lib.lhh.fiv.library.FrescoImageView;

public class FristNetworkImageHolderView implements Holder<Banner> {
    /**
     * Set in createView and used by UpdateUI, so createView must run first for each holder.
     */
    private FrescoImageView draweeView;

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        draweeView = new FrescoImageView(context);
        // Scales the image to fit and aligns it to the top-left of the page.
        draweeView.setScaleType(ImageView.ScaleType.FIT_START);

        return draweeView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        // With no picture the load is skipped and the placeholder is shown instead.
        if (EmptyUtils.isNotEmpty(data.getPic())) {
            draweeView.loadView(data.getPic(),
                    R.mipmap.img_zhanshi);
        } else {
            draweeView.setImageResource(R.mipmap.img_zhanshi);
        }
    }
}
