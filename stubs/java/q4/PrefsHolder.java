// Stand-in for a library internal (Firebase Cloud Messaging keeps this private; the served firebase-messaging 22.0.0
// has it only under other, private names) so that the first commit's library-copy kind in
// app/ui/adapters/CallbackHub.java compiles. No token is ever fetched or sent.
package q4;

import android.content.Context;

public final class PrefsHolder {
    public final Object prefs;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
