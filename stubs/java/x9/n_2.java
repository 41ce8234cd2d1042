// Stand-in for a library internal (Firebase In-App Messaging's experiment payload, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x9;

public final class n_2 {
    public String o() {
        return null;
    }

    public String t() {
        return null;
    }

    public String r() {
        return null;
    }

    public long p() {
        return 0L;
    }

    public long s() {
        return 0L;
    }

    public long q() {
        return 0L;
    }
}
