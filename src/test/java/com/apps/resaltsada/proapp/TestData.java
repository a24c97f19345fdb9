package com.apps.resaltsada.proapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Points the Firebase stand-ins at a data file of the test's own making, and runs what the app
 * posted to the main thread.
 */
public final class TestData {
    private TestData() {
    }

    /** A fresh Realtime Database whose tree is this JSON. */
    public static void database(String json) {
        System.setProperty("firebase.database.file", write(json));
    }

    /** A fresh Firestore whose collections are this JSON. */
    public static void firestore(String json) {
        System.setProperty("firebase.firestore.file", write(json));
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String write(String json) {
        try {
            File file = File.createTempFile("data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
