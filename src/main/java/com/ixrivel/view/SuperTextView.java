package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;

/**
 * A settings-style row: a text on the left (or a top and a bottom line there) and a text on the
 * right. The texts come from the layout (sLeftTextString or android:text, sLeftTopTextString,
 * sLeftBottomTextString, sRightTextString) or from the setters; an empty text is hidden.
 * android:textColor colours the left text.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView leftTopView;
    private final TextView leftBottomView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.super_text_view, this, true);
        leftView = (TextView) findViewById(R.id.super_text_left);
        leftTopView = (TextView) findViewById(R.id.super_text_left_top);
        leftBottomView = (TextView) findViewById(R.id.super_text_left_bottom);
        rightView = (TextView) findViewById(R.id.super_text_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        String left = a.getString(R.styleable.SuperTextView_sLeftTextString);
        setLeftString(left != null ? left : a.getString(R.styleable.SuperTextView_android_text));
        setLeftTopString(a.getString(R.styleable.SuperTextView_sLeftTopTextString));
        setLeftBottomString(a.getString(R.styleable.SuperTextView_sLeftBottomTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        if (a.hasValue(R.styleable.SuperTextView_android_textColor)) {
            leftView.setTextColor(a.getColorStateList(R.styleable.SuperTextView_android_textColor));
        }
        a.recycle();
    }

    public void setLeftString(String text) {
        show(leftView, text);
    }

    public void setLeftTopString(String text) {
        show(leftTopView, text);
    }

    public void setLeftBottomString(String text) {
        show(leftBottomView, text);
    }

    public void setRightString(String text) {
        show(rightView, text);
    }

    private void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
