// Stand-in for the MoPub SDK's log settings.
package com.mopub.common.logging;

public class MoPubLog {
    /**
     * This stub has only INFO; MoPub's LogLevel also has DEBUG and NONE.
     */
    public enum LogLevel { INFO }
}
