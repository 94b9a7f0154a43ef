// Stand-in for the Facebook ad network's ad error; the real SDK is not rebuilt here.
package com.facebook.ads;

public class AdError {
}
