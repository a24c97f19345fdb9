// Stand-in for the Play services Tasks library (not served here): an already finished task whose
// success listeners are called on the main looper; see README.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Posts listener.onSuccess(result) to the main looper, after the caller returns. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
