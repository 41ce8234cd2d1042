// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's reactive/ copy
// uses; the library keeps it internal or R8 merged it) so that the first commit's file compiles.
package fg;

import java.util.concurrent.ExecutorService;

import reactive.SchedulerWorker;

public abstract class j extends SchedulerWorker {
    public ExecutorService u;
    public boolean v;
}
