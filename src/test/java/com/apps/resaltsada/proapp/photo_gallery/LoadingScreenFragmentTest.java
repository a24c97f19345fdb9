/*
 * Adds a LoadingScreenFragment to a bare FragmentActivity and checks that the view it inflates is
 * a FrameLayout whose first child is a ProgressBar, attached to the window.
 */
package com.apps.resaltsada.proapp.photo_gallery;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenFragmentTest {

    @Test
    public void hostedFragmentShowsTheLoadingLayout() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingScreenFragment fragment = new LoadingScreenFragment();
        // commitNow runs the transaction at once, so getView is already set on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FrameLayout root = (FrameLayout) fragment.getView();
        assertTrue(root.getChildAt(0) instanceof ProgressBar);
        assertTrue(root.isAttachedToWindow());
    }
}
