/*
 * The fragment inflates share_dialog and sends all six buttons to one onClick. In onStart it
 * stretches its window to full width at the bottom. onClick maps the tapped id to a PlatformType,
 * dismisses, and only then calls the listener. The cancel button maps to no platform, so it only
 * closes the sheet.
 */
package com.ixrivel.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrivel.R;
import com.tsy.sdk.social.PlatformType;

/**
 * Bottom sheet of share targets. Picking one closes the sheet and hands the platform to the
 * OnclickShare set by the screen, which does the share.
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    public interface OnclickShare {
        void onComplete(PlatformType platform_type);
    }

    /**
     * Held only in this field, so set it before showing; while it is null, every choice just
     * closes the sheet.
     */
    private OnclickShare onclickShare;

    public void setShare(OnclickShare onclickShare) {
        this.onclickShare = onclickShare;
    }

    public void show(FragmentManager manager) {
        // Uses the fixed tag "ShareDialog", so the fragment can be found again by that tag.
        show(manager, "ShareDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar before the content is inflated, leaving only the sheet's
        // own layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.share_dialog, container, false);
        view.findViewById(R.id.share_weixin).setOnClickListener(this);
        view.findViewById(R.id.share_weixin_circle).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Set in onStart, after the dialog window exists, so these values replace the window's
        // default centred size.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cancel button and any unmapped id, which skips the listener.
        PlatformType platform = null;
        switch (v.getId()) {
            case R.id.share_weixin:
                platform = PlatformType.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                platform = PlatformType.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                platform = PlatformType.QQ;
                break;
            case R.id.share_qzone:
                platform = PlatformType.QZONE;
                break;
            case R.id.share_sina:
                platform = PlatformType.SINA_WB;
                break;
        }
        // Dismissed before the callback, so the sheet is closed even if the listener opens another
        // screen or throws.
        dismiss();
        if (platform != null && onclickShare != null) {
            onclickShare.onComplete(platform);
        }
    }
}
