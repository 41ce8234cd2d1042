// Stand-in for a library internal (an R8-merged lambda of the OneSignal SDK, which no registry here serves) so
// that the first commit's file compiles: it does nothing.
package com.onesignal.notifications.activities;

public final class a_2 {
    public static final class b {
        public static void b(a_2 activity) {
        }
    }
}
