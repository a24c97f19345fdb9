// Stand-in for the Play services Tasks library (not served here): an already finished task whose
// success or failure listeners are called on the main looper; see README.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    /** A successful task when exception is null, else a failed one. */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** On success, posts listener.onSuccess(result) to the main looper, after the caller returns. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    /** On failure, posts listener.onFailure(exception) to the main looper, after the caller returns. */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
