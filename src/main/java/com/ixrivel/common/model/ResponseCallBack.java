/*
 * Single-method callback that delivers a state and a parsed CommonBean.
 */
package com.ixrivel.common.model;

import com.ixrivel.bean.CommonBean;

public interface ResponseCallBack {
    void OnMessageResponse(States type, CommonBean commonBean);
}
