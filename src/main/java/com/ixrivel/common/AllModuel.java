/*
 * Subclass of BaseModel that only passes the context through and adds nothing else.
 */
package com.ixrivel.common;

import android.content.Context;

import com.ixrivel.common.model.BaseModel;

public class AllModuel extends BaseModel {
    public AllModuel(Context context) {
        super(context);
    }
}
