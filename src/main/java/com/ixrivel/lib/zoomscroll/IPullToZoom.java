package com.ixrivel.lib.zoomscroll;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Contract for a pull-to-zoom container. T is the scrollable root returned by getPullRootView.
 */
public interface IPullToZoom<T extends View> {

    /**
     * @return Header View
     */
    public View getHeaderView();

    /**
     * @return Pull Root View
     */
    public T getPullRootView();

    /**
     * Get Zoom View
     * 
     * @return View
     */
    public View getZoomView();

    /**
     * 处理自定义属性
     * 
     * @param localTypedArray
     */
    public void handleStyledAttributes(TypedArray localTypedArray);

    /**
     * 是否隐藏顶部Header｜若为True则头部Header不可见
     * 
     * @return Boolean
     */
    public boolean isHideHeader();

    /**
     * 是否支持视差滚动
     * 
     * @return Boolean
     */
    public boolean isParallax();

    /**
     * 是否支持下拉放大
     * 
     * @return Boolean
     */
    public boolean isPullToZoomEnabled();

    /**
     * 是否处于放大状态
     * 
     * @return Boolean
     */
    public boolean isZooming();

}
