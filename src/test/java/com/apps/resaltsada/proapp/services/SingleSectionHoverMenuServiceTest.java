/*
 * Tests the floating menu shown by SingleSectionHoverMenuService. launch seeds resalt, starts the
 * service and takes the single view it adds to the window manager. Collapsed, the menu's first
 * child is an ImageView tab, and a tap expands it to show the latest message. click expands the
 * menu, presses one button, checks that the menu has collapsed back to the tab and returns the
 * activity it started, or null if none.
 */
package com.apps.resaltsada.proapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.apps.resaltsada.proapp.R;
import com.apps.resaltsada.proapp.ResalatSadaActivity;
import com.apps.resaltsada.proapp.TestData;
import com.google.firebase.database.FirebaseDatabase;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class SingleSectionHoverMenuServiceTest {
    /**
     * The root of the hover window; its first child is the tab while the menu is collapsed.
     */
    private ViewGroup hover;
    private ShadowApplication app;

    @Before
    public void launch() {
        TestData.database("{'resalt':{'b':{'title':'hello'},'c':{'title':'other'}}}");
        SingleSectionHoverMenuService service =
                Robolectric.buildService(SingleSectionHoverMenuService.class).create().startCommand(0, 1).get();
        TestData.idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The service must add exactly one window view, the menu itself.
        assertEquals(1, views.size());
        hover = (ViewGroup) views.get(0);
        app = shadowOf(service.getApplication());
    }

    private Intent click(int id) {
        hover.getChildAt(0).performClick();
        hover.findViewById(id).performClick();
        // Every button must collapse the menu again, whether or not it started anything.
        assertTrue(hover.getChildAt(0) instanceof ImageView);
        return app.getNextStartedActivity();
    }

    @Test
    public void tabExpandsToLatestMessageAndButtonsStartTheirIntents() {
        assertTrue(hover.getChildAt(0) instanceof ImageView);
        hover.getChildAt(0).performClick();
        TextView text = hover.findViewById(R.id.resala_txt);
        assertEquals("hello", text.getText().toString());
        // Adding key 'a' while the menu is expanded updates the shown text live, from "hello" to
        // "newest".
        FirebaseDatabase.getInstance().getReference().child("resalt").child("a").setValue(Map.of("title", "newest"));
        TestData.idle();
        assertEquals("newest", text.getText().toString());

        Intent messages = click(R.id.goToMessages);
        assertEquals(ResalatSadaActivity.class.getName(), messages.getComponent().getClassName());
        // The activity is started from a service context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((messages.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the current message followed by a newline and further text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("newest\n"));
        // Robolectric records it; with checkActivities(true) it throws ActivityNotFoundException, as a device would
        Intent messenger = click(R.id.messanger);
        assertEquals(Intent.ACTION_SEND, messenger.getAction());
        assertEquals("com.facebook.orca", messenger.getPackage());
    }

    @Test
    public void emptyMessagesNodeKeepsTheCachedTitle() {
        HoverMenuScreen.resala = "kept";
        TestData.database("{}");
        Robolectric.buildService(SingleSectionHoverMenuService.class).create().startCommand(0, 1);
        TestData.idle();
        // mHoverView is a static field of the service, so the test expands the newest menu through
        // it without searching for the window.
        SingleSectionHoverMenuService.mHoverView.expand();
        TestData.idle();
        TextView text = SingleSectionHoverMenuService.mHoverView.findViewById(R.id.resala_txt);
        assertEquals("kept", text.getText().toString());
    }

    @Test
    public void whatsappAbsentGivesToastAndFacebookNeedsAnApp() throws Exception {
        // With activity checks on, starting an activity that nothing handles throws. WhatsApp and
        // Messenger are not installed here, so each click starts nothing and shows its own toast.
        app.checkActivities(true);
        assertNull(click(R.id.whatsapp));
        assertEquals("لا يوجد تطبيق واتساب على الهاتف", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.messanger));
        assertEquals("لا يوجد تطبيق ماسنجر على الهاتف", ShadowToast.getTextOfLatestToast());
        // With the checks off, the Facebook share still starts nothing, so the service itself
        // looks for a handling app before starting it.
        app.checkActivities(false);
        assertNull(click(R.id.facebook_share));

        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
        ShadowPackageManager pm = shadowOf(hover.getContext().getPackageManager());
        pm.addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Once an activity handles a default ACTION_SEND of text/plain, the share intent is aimed
        // at that exact component.
        pm.addIntentFilterForActivity(facebook, filter);
        assertEquals(facebook, click(R.id.facebook_share).getComponent());
    }
}
