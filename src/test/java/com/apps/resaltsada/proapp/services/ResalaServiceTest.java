/*
 * Tests ResalaService, which watches the resalt messages in the realtime database. The service
 * keeps the current title in the static HoverMenuScreen.resala and starts
 * SingleSectionHoverMenuService. The first load only stores the title. A later message also posts
 * a notification on channel CH_ID that opens MainActivity. Destroying the service starts it again
 * and stops it from reacting to further writes.
 */
package com.apps.resaltsada.proapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.apps.resaltsada.proapp.MainActivity;
import com.apps.resaltsada.proapp.TestData;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ResalaServiceTest {

    @Test
    public void firstTitleIsKeptLaterChangesNotifyAndItRestarts() {
        TestData.database("{'resalt':{'b':{'title':'first'},'c':{'title':'second'}}}");
        ServiceController<ResalaService> controller = Robolectric.buildService(ResalaService.class).create();
        ResalaService service = controller.get();
        ShadowService shadow = shadowOf(service);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // After the first load, resala holds 'first', the title of b, the lower of the keys b and
        // c, and no notification is posted for it.
        TestData.idle();
        assertEquals("first", HoverMenuScreen.resala);
        assertEquals(0, notifications.size());
        assertEquals(SingleSectionHoverMenuService.class.getName(),
                shadow.getNextStartedService().getComponent().getClassName());

        // Key 'a' sorts before 'b', so its title becomes the current one and posts the first
        // notification.
        FirebaseDatabase.getInstance().getReference().child("resalt").child("a").setValue(Map.of("title", "new"));
        TestData.idle();
        assertEquals("new", HoverMenuScreen.resala);
        Notification notification = notifications.getNotification(0);
        assertEquals("new", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CH_ID", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cleared so that the next started service can only be the one that destroy starts.
        shadow.clearStartedServices();
        controller.destroy();
        assertEquals(ResalaService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        // Key '0' sorts before 'a'. It would take over if the destroyed service were still
        // listening, but the title and the notification stay "new".
        FirebaseDatabase.getInstance().getReference().child("resalt").child("0").setValue(Map.of("title", "later"));
        TestData.idle();
        assertEquals("new", HoverMenuScreen.resala);
        assertEquals("new", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void emptyMessagesNodeKeepsTheCachedTitle() {
        // Set before the service starts, to show that a child without a title does not overwrite
        // the cached value.
        HoverMenuScreen.resala = "kept";
        TestData.database("{'resalt':{'a':'not a message'}}");
        Robolectric.buildService(ResalaService.class).create();
        TestData.idle();
        assertEquals("kept", HoverMenuScreen.resala);
    }
}
