package unnamed;

import android.view.View;

/**
 * Each callback receives the ActionItem it concerns; onOpenAd also receives the ad error.
 */
public interface ActionCallback {

    void onOpen(ActionItem item) ;
    void onOpenView(ActionItem item, View view) ;
    void onOpenAd(ActionItem item, com.facebook.ads.AdError adError);
    void onClose(ActionItem item) ;
    void onRefresh(ActionItem item) ;
    void onDelete(ActionItem item) ;
}
