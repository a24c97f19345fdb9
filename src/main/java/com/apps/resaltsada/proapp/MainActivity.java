/*
 * Sets the menu layout, gives each of the six menu views a click listener that starts its own
 * screen, then starts ResalaService. MainActivityTest checks this button-to-screen mapping and the
 * service start.
 */
package com.apps.resaltsada.proapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.resaltsada.proapp.photo_gallery.GalleryActivity;
import com.apps.resaltsada.proapp.services.ResalaService;

/**
 * The app's menu: one entry per section. It also starts the background service that watches for
 * new messages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before open runs, because findViewById looks the ids up in it; an
        // id missing from this layout would return null and make setOnClickListener throw.
        setContentView(R.layout.activity_main);
        open(R.id.messages, ResalatSadaActivity.class);
        open(R.id.articles, Title2.class);
        open(R.id.quotes, Titleeqtbsat.class);
        open(R.id.book_one, Book1.class);
        open(R.id.books, Book.class);
        open(R.id.gallery, GalleryActivity.class);
        // Runs on every onCreate, so recreating the activity sends another start request to the
        // service.
        startService(new Intent(this, ResalaService.class));
    }

    /**
     * The lambda captures screen, so each button keeps the class it was given and builds a fresh
     * explicit Intent on every tap.
     */
    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener((View v) -> startActivity(new Intent(this, screen)));
    }
}
