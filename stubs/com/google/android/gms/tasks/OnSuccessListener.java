// Stand-in for the Play services Tasks library (not served here): the success callback of Task;
// see README.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
