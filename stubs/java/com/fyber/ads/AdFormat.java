// Stand-in for the Fyber SDK (ad services are not rebuilt here): only the members the app calls.
package com.fyber.ads;

public enum AdFormat {
    INTERSTITIAL,
    BANNER
}
