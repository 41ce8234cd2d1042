// Stand-in for a library internal (Firebase Cloud Messaging keeps this private; the served firebase-messaging 22.0.0
// has it only under other, private names) so that the first commit's library-copy kind in
// app/ui/adapters/CallbackHub.java compiles. No token is ever fetched or sent.
package sa;

import android.content.Context;
import android.content.Intent;

public final class NewTokenDispatcher {
    public NewTokenDispatcher(Context context) {
    }

    public void dispatch(Intent intent) {
    }
}
