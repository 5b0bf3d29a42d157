// Stand-in for the MoPub SDK's reward: the stand-in grants one with each completed video.
package com.mopub.common;

public class MoPubReward {
}
