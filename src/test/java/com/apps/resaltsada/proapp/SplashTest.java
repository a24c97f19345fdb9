/*
 * Tests Splash in three cases. With overlay permission it opens MainActivity after five seconds
 * and finishes. Backing out and destroying first means nothing opens after the delay. Without the
 * permission, a dialog's positive button opens this package's overlay permission settings.
 */
package com.apps.resaltsada.proapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensMainActivityAfterFiveSeconds() {
        // With overlay permission granted, no dialog should appear and only the timed start runs.
        ShadowSettings.setCanDrawOverlays(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // Advancing the main looper by 5 s runs the delayed start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheTimeoutOpensNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Back is pressed and the activity destroyed before the delay ends, so after 5 s no start
        // may be queued.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void withoutOverlayPermissionTheDialogSendsToTheSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work the click posted before the settings intent is read.
        shadowOf(getMainLooper()).idle();

        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The data uri names this package, so the settings page opens for this app.
        assertEquals("package:com.apps.resaltsada.proapp", settings.getDataString());
    }
}
