/*
 * Adds per-item click and long-click callbacks to a RecyclerView. of() stores one instance in the
 * view's tag so later calls reuse it. The instance registers a child-attach listener that puts
 * shared click handlers on each child as it attaches, and those handlers turn the clicked view
 * into its adapter position before calling the registered listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import galdetec.qr.scanner.R;

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * The constructor sets the item_click_support tag, so a second call for the same RecyclerView
     * finds and returns the first instance instead of adding another attach listener.
     */
    public static ItemClickSupport of(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);

        if (support == null) {
            support = new ItemClickSupport(recyclerView);
        }

        return support;
    }

    /**
     * Handlers are installed only when a child attaches, so set listeners before rows appear; a
     * row that attached while no listener was set gets no click handler until it reattaches.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View view);
    }

    /**
     * The listener is read at click time, so replacing it takes effect at once for rows that
     * already carry this handler. getAdapterPosition can return RecyclerView.NO_POSITION (-1)
     * while the adapter's data is changing.
     */
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    /**
     * Returns false when no long-click listener is set, so the event is not consumed; otherwise
     * the listener's return value decides.
     */
    private View.OnLongClickListener viewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    // Attaches the click listeners to each child view as it is added
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(viewClickListener);
            }

            if (itemLongClickListener != null) {
                view.setOnLongClickListener(viewLongClickListener);
            }
        }

        // Handlers stay on detached views, so recycled views still have them when they attach
        // again.
        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };
}
