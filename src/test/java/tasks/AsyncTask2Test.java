/*
 * Two task lifecycles are checked: execute with onPreExecute, doInBackground and onPostExecute,
 * and start with load and deliverResult, followed by cancel. runMainUntil drives Robolectric's
 * paused main looper, so results posted to it run on the test thread.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Pre-execute at once, the work off the main thread, the result back on it; cancel drops the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncTask2Test {

    /**
     * Sleeps 5 ms and drains the main looper, for up to 400 rounds (about two seconds), stopping
     * early once the latch reaches zero.
     */
    private static void runMainUntil(CountDownLatch done) throws InterruptedException {
        for (int i = 0; i < 400 && done.getCount() > 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void callsRunInOrderOnTheirThreads() throws Exception {
        List<String> calls = new ArrayList<>();
        Thread main = Thread.currentThread();
        // A one-slot array lets the anonymous task record its worker thread, since a local it
        // captures must be effectively final.
        Thread[] worker = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask2 task = new AsyncTask2() {
            @Override
            public void onPreExecute() {
                calls.add("pre");
            }

            @Override
            public Object doInBackground(Object param) {
                worker[0] = Thread.currentThread();
                return "result";
            }

            @Override
            public void onPostExecute(Object result) {
                calls.add("post " + result + (Thread.currentThread() == main ? " on main" : ""));
                done.countDown();
            }
        };
        task.execute(null);
        // onPreExecute has already run inside execute, while the result still waits on the main
        // looper, which is why isRunning holds here.
        assertEquals(List.of("pre"), calls);
        assertTrue(task.isRunning());
        runMainUntil(done);
        assertEquals(List.of("pre", "post result on main"), calls);
        assertNotSame(main, worker[0]);
        assertFalse(task.isRunning());
    }

    @Test
    public void cancelledTaskDeliversNothing() throws Exception {
        List<String> calls = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask2 task = new AsyncTask2() {
            @Override
            public Object load(Object param) {
                started.countDown();
                try {
                    // Blocks for up to two seconds; cancel interrupts this wait, and the final
                    // check sees that as the recorded "interrupted".
                    release.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    calls.add("interrupted");
                }
                return "late";
            }

            @Override
            public void deliverResult(Object result) {
                calls.add("delivered");
            }
        };
        task.start(null);
        assertTrue(started.await(2, TimeUnit.SECONDS));
        task.cancel();
        assertTrue(task.isCancelled());
        assertFalse(task.isRunning());
        // This latch is never counted down, so the looper is drained for the full two seconds,
        // long enough for any late result to arrive.
        runMainUntil(new CountDownLatch(1));
        assertEquals(List.of("interrupted"), calls);
    }
}
