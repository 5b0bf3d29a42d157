// Stand-in for the MoPub SDK's error codes: only the one that the stand-in gives.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    VIDEO_PLAYBACK_ERROR
}
