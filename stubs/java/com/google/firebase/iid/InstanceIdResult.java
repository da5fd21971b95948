/*
 * Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (Firebase's work is done by the
 * Google Play services app and Google's servers, not rebuilt here): see FirebaseInstanceId.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
