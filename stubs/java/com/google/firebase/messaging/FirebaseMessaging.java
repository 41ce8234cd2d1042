// Stand-in for a library internal (Firebase Cloud Messaging keeps this private; the served firebase-messaging 22.0.0
// has it only under other, private names) so that the first commit's library-copy kind in
// app/ui/adapters/CallbackHub.java compiles. No token is ever fetched or sent.
package com.google.firebase.messaging;

import android.content.Context;

import e9.AppInstance;
import q4.PrefsHolder;

public class FirebaseMessaging {
    public AppInstance a;
    public Context b;
    public Metadata h;

    public static PrefsHolder c(Context context) {
        return new PrefsHolder(context);
    }

    public static final class Metadata {
        public String a() {
            return null;
        }
    }
}
