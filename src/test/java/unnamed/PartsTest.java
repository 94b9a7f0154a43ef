/*
 * Checks two small parts. ItemClickSupport, attached to a RecyclerView, has to report clicks and
 * long clicks with the adapter position and the row's view. PermissionPrefs has to keep a saved
 * int. The recycler sits in a bare Activity and shows three AppViewHolder cards inflated from
 * view_app_card.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdetec.qr.scanner.R;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void cardsReportClicksAndLongClicksWithPositionAndView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Arrays hold results because the anonymous classes can only capture effectively final
        // locals. holders keeps each bound holder by position; clicked slots 0 and 1 take the
        // click, slots 2 and 3 the long click.
        final AppViewHolder[] holders = new AppViewHolder[3];
        final Object[] clicked = new Object[4];
        ItemClickSupport.of(recycler)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, int position, View view) {
                        clicked[0] = position;
                        clicked[1] = view;
                    }
                })
                .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView recyclerView, int position, View view) {
                        clicked[2] = position;
                        clicked[3] = view;
                        // Returning true consumes the long click, so it does not also count as an
                        // ordinary click.
                        return true;
                    }
                });
        // of returns the same support object for the same recycler, so the listeners set above
        // stay attached to it.
        assertSame(ItemClickSupport.of(recycler), ItemClickSupport.of(recycler));
        // The adapter is set after the listeners, so the support has to handle rows attached
        // later.
        recycler.setAdapter(new RecyclerView.Adapter<AppViewHolder>() {
            @Override
            public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AppViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_app_card, parent, false));
            }

            @Override
            public void onBindViewHolder(AppViewHolder holder, int position) {
                holder.title.setText("app " + position);
                holders[position] = holder;
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(recycler);
        // Idling lets the recycler lay out and bind all three rows before holders[1] is read.
        shadowOf(Looper.getMainLooper()).idle();

        AppViewHolder second = holders[1];
        assertNotNull(second.icon);
        assertNotNull(second.container);
        assertNotNull(second.card);
        assertEquals("app 1", second.title.getText().toString());

        second.itemView.performClick();
        // Position 1 and the row's own itemView have to be what the listener received.
        assertEquals(1, clicked[0]);
        assertSame(second.itemView, clicked[1]);
        second.itemView.performLongClick();
        assertEquals(1, clicked[2]);
        assertSame(second.itemView, clicked[3]);
    }

    @Test
    public void permissionValueIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // In a fresh Robolectric application nothing has been saved yet, so loadValue returns 0;
        // after saveValue(7) it returns 7.
        assertEquals(0, PermissionPrefs.loadValue(context));
        PermissionPrefs.saveValue(context, 7);
        assertEquals(7, PermissionPrefs.loadValue(context));
    }
}
