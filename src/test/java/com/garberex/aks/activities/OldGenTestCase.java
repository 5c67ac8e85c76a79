/*
 * Shared helpers for the old-generation tests, whose screens all hang off MainActivity. They start
 * it, reach its tabs by fragment tag, find views after forcing a layout, collect shown texts, and
 * poll and tap RecyclerView rows. find lays the whole tree out at 1080x8000 on every call, which
 * makes RecyclerViews bind their rows. rowIn, clickRow and awardDetail rely on that, so a row is
 * visible to them only after a find on its list.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.adapters.LoadMoreAdater;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the old generation, whose screens hang off MainActivity (started by the host). */
abstract class OldGenTestCase extends AppTestCase {

    /** MainActivity as the host starts it; tabs AwardFragment, TaskFragment (a TjFragment), MineFragment. */
    static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its tab fragments are
        // attached when tab() looks them up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static View tab(MainActivity main, String tag) {
        // Throws NullPointerException when no fragment carries the tag, so callers must pass one
        // of the tags MainActivity adds.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static View root(Activity activity) {
        // The decor view roots the whole window, so finds by id reach any view the activity shows.
        return activity.getWindow().getDecorView();
    }

    /** Lays the views out (lists place their rows then), then finds one. */
    static <T extends View> T find(View root, int id) {
        // An exact 1080 by 8000 pixel layout gives lists room to bind many rows at once; rows
        // below that height stay unbound and rowIn returns null for them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        T view = root.findViewById(id);
        // A missing id fails the test here instead of returning null to the caller.
        assertNotNull(view);
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /** All texts shown under a view, each followed by '|'. */
    static String texts(View view) {
        // Depth-first: a TextView's own text comes first, then each child's texts; a group adds
        // nothing itself. A group holding TextViews "a" and "b" gives "a|b|".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        // The loop condition is false at once for a plain View, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Accepts the confirm dialog (an AlertDialog) last shown. */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static View rowIn(View root, int listId, int position) {
        // findViewHolderForAdapterPosition returns null while the position is not bound, for
        // example while the page is still loading, and the method passes that on as null.
        RecyclerView.ViewHolder holder = ((RecyclerView) find(root, listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits until the list under root shows a row at the adapter position (headers count; a load-more footer doesn't), then taps it. */
    static void clickRow(View root, int listId, int position) {
        // The footer check stops the tap from landing on the load-more placeholder that can sit at
        // a position while a page is loading.
        waitFor(() -> rowIn(root, listId, position) != null
                && ((RecyclerView) find(root, listId)).getAdapter().getItemViewType(position) != LoadMoreAdater.TYPE_FOOTER);
        rowIn(root, listId, position).performClick();
        // Idling the main looper runs the work the click posted, such as starting an activity,
        // before the caller goes on to next().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Award tab -> "about to draw" -> the first task (the seed's running lottery) -> its detail. */
    static AwardDetailActivity awardDetail(MainActivity main) {
        find(tab(main, "AwardFragment"), R.id.btn_jj_task).performClick();
        RightNowFinishTaskActivity tasks = next(main, RightNowFinishTaskActivity.class);
        clickRow(root(tasks), R.id.list, 0);
        // A running task shows a countdown, with an optional "N天 " day part before hh:mm:ss, e.g.
        // "2天 03:04:05" or "03:04:05".
        assertTrue(text(rowIn(root(tasks), R.id.list, 0), R.id.action_time).matches("(\\d+天 )?\\d\\d:\\d\\d:\\d\\d"));
        AwardDetailActivity detail = next(tasks, AwardDetailActivity.class);
        // ly_content becomes visible only once the detail has loaded, so the returned screen is
        // ready to use.
        waitFor(() -> detail.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        return detail;
    }
}
