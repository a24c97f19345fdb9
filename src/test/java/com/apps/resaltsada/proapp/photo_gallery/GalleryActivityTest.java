/*
 * Tests GalleryActivity against a Firestore Photo_Gallery collection of five images with dates 3,
 * 5, 1, 4 and 2. Sorted newest first, this gives b, d, a, e, c. Each test starts from open, which
 * seeds the data, builds the activity and waits for the first page of two rows. Scrolling to the
 * end asks for the next page until all five are shown. The remaining tests tap the buttons of each
 * row: open the viewer, save, like and share.
 */
package com.apps.resaltsada.proapp.photo_gallery;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.apps.resaltsada.proapp.R;
import com.apps.resaltsada.proapp.TestData;
import com.facebook.drawee.view.SimpleDraweeView;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private ActivityController<GalleryActivity> controller;
    private GalleryActivity gallery;
    private RecyclerView list;
    private View progress;

    // FileProvider caches its roots statically, but each test has its own temp dirs.
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is a private static field of FileProvider, so it is reached by reflection.
        // Clearing it makes the next share resolve the roots of this test's temporary folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void open() throws Exception {
        // Also cleared before each test, so that the first test does not see roots left by another
        // test class.
        forgetFileRoots();
        StringBuilder docs = new StringBuilder();
        String[] ids = {"a", "b", "c", "d", "e"};
        int[] dates = {3, 5, 1, 4, 2};
        for (int i = 0; i < 5; i++) {
            docs.append(i > 0 ? "," : "").append(String.format(
                    "'%s':{'imageUrl':'file:///%s.png','id':'%s','date':%d}", ids[i], ids[i], ids[i], dates[i]));
        }
        TestData.firestore("{'Photo_Gallery':{" + docs + "}}");
        controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        gallery = controller.get();
        // Lets the first page query finish before the list is inspected.
        TestData.idle();
        list = gallery.findViewById(R.id.recycler_view);
        progress = gallery.findViewById(R.id.progressBar);
        // The list must be laid out with a real height, or scrollBy cannot reach the end and
        // trigger paging.
        assertTrue(list.getHeight() > 0);
    }

    private void scroll(int dy) {
        list.scrollBy(0, dy);
        TestData.idle();
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so callers
        // must scroll the row into view first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void assertImage(int position, String name) {
        String controller = String.valueOf(((SimpleDraweeView) row(position, R.id.gallery_image)).getController());
        // Matches the URI inside the text of the image controller. The trailing comma stops a.png
        // from also matching a longer name.
        assertTrue(controller, controller.contains("uri=file:///" + name + ".png,"));
    }

    @Test
    public void pagesNewestFirstTwoAtATimeUntilTheEnd() {
        assertEquals(2, list.getAdapter().getItemCount());
        scroll(10000);
        // Each scroll to the end loads two more: 2, then 4, then 5, when only c is left.
        assertEquals(4, list.getAdapter().getItemCount());
        scroll(10000);
        assertEquals(5, list.getAdapter().getItemCount());
        // No idle here, so the progress bar can be seen while the request after the last item is
        // still pending.
        list.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestData.idle();
        assertEquals(View.GONE, progress.getVisibility());
        // Newest first: position 3 is e (date 2) and position 4 is c (date 1), the oldest.
        assertImage(3, "e");
        assertImage(4, "c");
        // After the end has been reached, another scroll to the bottom shows no progress and loads
        // nothing, so the count stays 5.
        scroll(-300);
        list.scrollBy(0, 10000);
        assertEquals(View.GONE, progress.getVisibility());
        TestData.idle();
        assertEquals(5, list.getAdapter().getItemCount());
        scroll(-10000);
        // Back at the top, positions 0 and 1 are b (date 5) and d (date 4).
        assertImage(0, "b");
        assertImage(1, "d");
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextScroll() {
        String file = System.getProperty("firebase.firestore.file");
        // Pointing the Firestore data property at another file makes the next page request fail;
        // the original value is restored below.
        System.setProperty("firebase.firestore.file", file + ".unreachable");
        scroll(10000);
        // A failed page hides the progress and adds no rows.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        System.setProperty("firebase.firestore.file", file);
        // Moving up first lets the next scroll reach the end again, so the page is asked for once
        // more and now succeeds with 4 rows.
        scroll(-300);
        scroll(10000);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void rotationShowsTheImagesAgain() {
        // recreate rebuilds the activity as a rotation would, so the new list must get an adapter
        // again and reload the first two images.
        controller.recreate();
        TestData.idle();
        RecyclerView again = controller.get().findViewById(R.id.recycler_view);
        assertNotNull(again.getAdapter());
        assertEquals(2, again.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheViewerAtThatImage() {
        row(1, R.id.gallery_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = (ViewPager) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer opens at the tapped position 1, and its pager holds only the 2 images loaded
        // so far.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void saveAsksForPermissionElseWritesAFile() {
        // The folder name starts with a space, and the test must match it exactly.
        File folder = new File(Environment.getExternalStorageDirectory(), " رسالة سعادة");
        row(0, R.id.save_image).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Without the permission, the save only asks for it: no folder is made and no toast is
        // shown.
        assertNull(folder.list());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(gallery.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, saving row 1 writes exactly one non-empty file and shows
        // the confirmation toast.
        row(1, R.id.save_image).performClick();
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertEquals("تم الحفظ بنجاح في ذاكره الهاتف ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeOpensTheStoreAndShareSendsAPng() {
        row(0, R.id.like_image).performClick();
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Like opens an ACTION_VIEW on the store details page of this package.
        assertTrue(store.getDataString().endsWith("details?id=com.apps.resaltsada.proapp"));

        row(1, R.id.share_image).performClick();
        // Share starts a chooser. The ACTION_SEND it wraps carries the PNG as a FileProvider
        // content URI under the app's provider authority.
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.apps.resaltsada.proapp.provider", png.getAuthority());
    }
}
