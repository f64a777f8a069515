// Stand-in for the tsy social SDK's ShareTextMedia (com.tsy.sdk.social.share_media): a text to share.
package com.tsy.sdk.social.share_media;

public class ShareTextMedia implements IShareMedia {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
