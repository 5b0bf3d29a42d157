// Stand-in for MoPub's Vungle adapter: only its name is used.
package com.mopub.mobileads;

public class VungleAdapterConfiguration {
}
