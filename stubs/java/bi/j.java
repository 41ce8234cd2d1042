// Stand-in for a library internal (OkHttp's HTTP/2 internals under the short names the first commit's bi/z_2.java
// uses; OkHttp keeps these members private) so that the file compiles.
package bi;

public final class j implements Runnable {
    public j(s_2 connection, int kind) {
    }

    @Override
    public void run() {
    }
}
