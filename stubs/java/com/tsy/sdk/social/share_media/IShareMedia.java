// Stand-in for the tsy social SDK's IShareMedia (com.tsy.sdk.social.share_media): something that can be shared.
package com.tsy.sdk.social.share_media;

public interface IShareMedia {
}
