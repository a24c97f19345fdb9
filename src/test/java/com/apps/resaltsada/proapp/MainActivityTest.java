/*
 * Builds MainActivity and checks that the message service started and that each of the six menu
 * entries starts its own screen.
 */
package com.apps.resaltsada.proapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.apps.resaltsada.proapp.photo_gallery.GalleryActivity;
import com.apps.resaltsada.proapp.services.ResalaService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreenAndTheServiceStarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // The service is requested during setup, so it is the first queued service before any tap.
        assertEquals(ResalaService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        int[] ids = {R.id.messages, R.id.articles, R.id.quotes, R.id.book_one, R.id.books, R.id.gallery};
        Class<?>[] screens = {ResalatSadaActivity.class, Title2.class, Titleeqtbsat.class, Book1.class,
                Book.class, GalleryActivity.class};
        // ids and screens are parallel arrays: entry i must open screens[i], and each tap consumes
        // exactly one queued intent.
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
