/*
 * Banner page holder whose data string selects either a bundled image or a remote one. "1", "2"
 * and "3" pick the three local banner drawables. Any other value, numeric or not, is loaded as an
 * image address with img_zhanshi as placeholder.
 */
package com.ixrivel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ixrivel.R;

import lib.lhh.fiv.library.FrescoImageView;

public class NetworkImageHolderView implements Holder<String> {
    private FrescoImageView draweeView;
    /**
     * Local banners for data values "1", "2" and "3", in that order.
     */
    private int[] image = {R.drawable.common_img_benner,R.drawable.common_img_benner2,R.drawable.common_img_benner3};
    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        draweeView  = new FrescoImageView(context);
        // Scales the image to fit and aligns it to the top-left of the page.
        draweeView.setScaleType(ImageView.ScaleType.FIT_START);
        return draweeView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Stays 0 when parsing fails. "2" gives image[1], while a web address throws, is logged
        // and falls to the final branch.
        Integer i=0;
        try{
            i=Integer.parseInt(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(i==1) {
            draweeView.loadView("", image[0]);
        }else if(i==2){
            draweeView.loadView("", image[1]);
        }else if(i==3){
            draweeView.loadView("", image[2]);
        }
        else{
            // Reached for 0, any number above 3 or below 1, and any non-number; the raw string is
            // loaded as the image source.
            draweeView.loadView(data, R.mipmap.img_zhanshi);
        }
    }
}
