/*
 * Caches the icon, title, container layout and card views of one list row so a RecyclerView
 * adapter can bind data without repeating the lookups.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdetec.qr.scanner.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public RelativeLayout container;
    public CardView card;

    public AppViewHolder(View itemView) {
        super(itemView);
        // Each lookup assumes the inflated row layout defines that ID; findViewById returns null
        // for a missing ID, and the field then stays null.
        icon = (ImageView) itemView.findViewById(R.id.appicon);
        // The animation is configured as a local: a 0-to-1 alpha fade of 500 ms that starts after
        // 20 ms and reverses endlessly.
        final Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); 
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        title = (TextView) itemView.findViewById(R.id.appname);
        container = (RelativeLayout) itemView.findViewById(R.id.rel_cardList);
        card = (CardView) itemView.findViewById(R.id.card_item);
    }
}
