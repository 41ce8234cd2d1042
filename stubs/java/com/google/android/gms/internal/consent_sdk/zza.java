// Stand-in for an internal of the User Messaging Platform (consent) SDK, which no registry here serves, so that the
// ad code compiles: consent was never gathered, so its status stays UNKNOWN (0).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zza {
    private static final zza INSTANCE = new zza();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public ConsentInformation zzb() {
        return () -> 0;
    }
}
