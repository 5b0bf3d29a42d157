// Stand-in for the MoPub SDK's configuration: it holds what it was given, for the log.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class SdkConfiguration {

    private final String description;

    private SdkConfiguration(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    public static class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> networks = new LinkedHashMap<>();
        private MoPubLog.LogLevel logLevel;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediatedNetworkConfiguration(String adapterClass, Map<String, String> configuration) {
            networks.put(adapterClass, configuration);
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * The stub's build only joins the builder's values into one text, read back through
         * toString, whereas MoPub's SdkConfiguration keeps them for the SDK to use.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration("adUnitId=" + adUnitId + " networks=" + networks + " logLevel=" + logLevel);
        }
    }
}
