// Stand-in for the Facebook ad network's interstitial listener; the real SDK is not rebuilt here.
package com.facebook.ads;

public interface k {
    void a(a ad);

    void a(a ad, c adError);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
