// Stand-in for Firebase In-App Messaging Display, which no registry here serves, so that the first commit's file
// compiles: its component factory makes nothing, so no in-app message is ever shown.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, Object container) {
        return null;
    }
}
