// Stand-in for the ad SDK (com.facebook.ads), which is not rebuilt here: only the members that the
// app calls, with no network.
package com.facebook.ads;

public interface Ad {
}
