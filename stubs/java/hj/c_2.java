// Stand-in for a library internal (WorkManager's WorkConstraintsTracker, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package hj;

public final class c_2 {
    public c_2(c6.i_2 trackers, Object callback) {
    }

    public void i(Object workSpecs) {
    }

    public boolean c(String workSpecId) {
        return false;
    }
}
