/*
 * Base for the models: it keeps the context and supplies an empty OnMessageResponse that
 * subclasses override to receive results.
 */
package com.ixrivel.common.model;

import android.content.Context;

import com.ixrivel.bean.CommonBean;

public class BaseModel implements ResponseCallBack {
    public Context mContext;

    public BaseModel(Context context) {
        mContext = context;
    }

    @Override
    public void OnMessageResponse(States states, CommonBean commonBean) {

    }
}
