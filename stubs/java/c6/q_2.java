// Stand-in for a library internal (WorkManager's WorkSpecDao, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c6;

public interface q_2 {
    p_2 h(String id);
}
