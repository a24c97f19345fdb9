// Stand-in for the Play services Tasks library (not served here): the failure callback of Task;
// see README.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
