// Stand-in for the MoPub SDK (ad services are not rebuilt here): only the members the app calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
