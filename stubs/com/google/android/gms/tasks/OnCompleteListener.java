/* Stand-in for Play services tasks (used only by the Firebase instance-id stand-in). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
