// Stand-in for the Facebook ad network's ad type; the real SDK is not rebuilt here.
package com.facebook.ads;

public interface Ad {
}
