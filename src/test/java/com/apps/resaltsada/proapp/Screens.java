/*
 * Static helpers for the list-screen tests. They cut the network, lay out a RecyclerView to reach
 * a row, and read a row's text or the adapter's item count. ToastWithView is a Robolectric shadow
 * that a test switches on through @Config.
 */
package com.apps.resaltsada.proapp;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Shared by the list screens' tests: offline network, a toast view, laid-out rows. */
final class Screens {
    private Screens() {
    }

    /** Text toasts carry a TextView, as on the platform for apps targeting SDK 29. */
    @Implements(Toast.class)
    public static class ToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Delegates to the normal shadow so ShadowToast still records the text and the count,
            // then attaches a TextView so code that styles toast.getView() finds a view.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }

    static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are marked DISCONNECTED, so neither transport reports a
        // connection.
        for (int type : new int[] {TYPE_MOBILE, TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    static View row(RecyclerView rows, int position) {
        // Scrolls first so the position is among the laid-out rows, then measures with EXACTLY
        // 480x800 specs and lays out. Without this step findViewHolderForAdapterPosition returns
        // null, and reading itemView throws.
        rows.scrollToPosition(position);
        rows.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /**
     * Counts all adapter items, including rows not laid out, unlike getChildCount.
     */
    static int count(RecyclerView rows) {
        return rows.getAdapter().getItemCount();
    }
}
