// Stand-in for MoPub's IronSource adapter: only its name is used.
package com.mopub.mobileads;

public class IronSourceAdapterConfiguration {
}
