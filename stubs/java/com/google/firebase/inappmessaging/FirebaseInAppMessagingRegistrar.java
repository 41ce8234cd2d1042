// Stand-in for Firebase In-App Messaging, which no registry here serves, so that the first commit's file
// compiles: its component factory makes nothing, so no in-app message is ever shown.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, Object container) {
        return null;
    }
}
