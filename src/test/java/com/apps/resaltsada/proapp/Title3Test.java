/*
 * check drives any text screen that takes "tle" and "der" extras; Title3Test and Book1titleTest
 * both call it. It verifies that underscores become line breaks, the ad template stays empty, and
 * size changes stop at 13 and 50 sp with a toast at each limit. It also checks that sharing sends
 * plain text starting with the text and containing the store link, and that rating views the store
 * page.
 */
package com.apps.resaltsada.proapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Title3Test {
    static final String STORE = "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp";

    @Test
    public void showsTextResizesWithinLimitsSharesAndRates() {
        check(Title3.class);
    }

    static void check(Class<? extends Activity> screen) {
        Intent in = new Intent().putExtra("tle", "one_two_three").putExtra("der", "h_1");
        Activity a = Robolectric.buildActivity(screen, in).setup().get();
        TextView text = a.findViewById(R.id.Ttile);
        assertEquals("one\ntwo\nthree", text.getText().toString());
        // After setup the template container has no children.
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.my_template)).getChildCount());
        // The bar is the parent of R.id.plus, and its buttons are reached by index: 0 enlarges, 1
        // shrinks, 2 shares, 3 rates.
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.plus).getParent();
        // Seven shrink taps reach 13 sp with no toast, and an eighth keeps 13 and shows the first
        // toast. Then 37 enlarge taps take 13 to 50 (one sp per tap) without a new toast, and one
        // more shows the second toast.
        tap(bar, 1, 7, text, 13, 0);
        tap(bar, 1, 1, text, 13, 1);
        assertEquals("لايمكن تصغير الخط اصغر من ذلك", ShadowToast.getTextOfLatestToast());
        tap(bar, 0, 37, text, 50, 1);
        tap(bar, 0, 1, text, 50, 2);
        assertEquals("لايمكن تكبير الخط اكبر من ذلك", ShadowToast.getTextOfLatestToast());

        bar.getChildAt(2).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with a newline before the text, and the message names the whole
        // string if the check fails.
        assertTrue(sent, sent.startsWith("\none\ntwo\nthree\n") && sent.contains(STORE));
        bar.getChildAt(3).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    /**
     * Taps one bar button times times, then checks the size in sp, scaling by scaledDensity
     * because getTextSize is in pixels, and the running toast total.
     */
    private static void tap(ViewGroup bar, int button, int times, TextView text, int size, int toasts) {
        for (int i = 0; i < times; i++) bar.getChildAt(button).performClick();
        assertEquals(size * text.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
