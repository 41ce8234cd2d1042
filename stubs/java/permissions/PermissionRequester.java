// Stand-in for the push SDK's permission prompt helper (OneSignal, which no registry here serves), under the name
// the first commit's SportsActivity uses: no prompt is shown and the callback is not called (its kind 1 has
// nothing to do).
package permissions;

import android.content.Context;

public final class PermissionRequester {
    public final Context context;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public void request(Object callback) {
    }
}
