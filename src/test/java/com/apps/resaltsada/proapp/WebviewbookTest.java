/*
 * Opens the Webviewbook activity with a book URL in the "urlread" extra and checks that its
 * WebView loads that URL. The test then drives the installed WebViewClient by hand. A plain link
 * is refused and the view goes back to the book. A redirect is let through. A finished page hides
 * the loading animation.
 */
package com.apps.resaltsada.proapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WebviewbookTest {
    @Test
    public void loadsTheBookKeepsLinksOnItAndHidesTheAnimation() {
        String book = "https://books.example/b1";
        Webviewbook a = Robolectric.buildActivity(Webviewbook.class,
                new Intent().putExtra("urlread", book)).setup().get();
        WebView web = a.findViewById(R.id.webbookview);
        // The first load must be exactly the extra passed in the intent.
        assertEquals(book, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        web.loadUrl("https://other.example/x");
        // For a request that is not a redirect, the client returns true and reloads the book, so
        // the last loaded URL goes back from the other page to the book.
        assertTrue(client.shouldOverrideUrlLoading(web, request(false)));
        assertEquals(book, shadowOf(web).getLastLoadedUrl());
        web.loadUrl("https://books.example/moved");
        // For a redirect, the client returns false and does not reload, so the moved URL stays the
        // last one loaded.
        assertFalse(client.shouldOverrideUrlLoading(web, request(true)));
        assertEquals("https://books.example/moved", shadowOf(web).getLastLoadedUrl());

        View animation = a.findViewById(R.id.animation_view);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // onPageFinished is what hides the animation. It sets INVISIBLE, not GONE, so the view
        // keeps its space.
        client.onPageFinished(web, book);
        assertEquals(View.INVISIBLE, animation.getVisibility());
    }

    /**
     * Builds a WebResourceRequest as a dynamic proxy. isRedirect returns the given flag, and every
     * other method returns null, which would throw when unboxed for a method returning a
     * primitive.
     */
    private WebResourceRequest request(boolean redirect) {
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, args) -> m.getName().equals("isRedirect") ? redirect : null);
    }
}
