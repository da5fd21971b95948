/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks is
 * AndroidX-based and the Play services app is not rebuilt here): the members the app calls.
 * Complete one through TaskCompletionSource; listeners run on the main looper.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
