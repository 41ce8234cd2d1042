// Stand-in for a library internal (OkHttp's HTTP/2 internals under the short names the first commit's bi/z_2.java
// uses; OkHttp keeps these members private) so that the file compiles.
package bi;

import okhttp3.internal.http2.ErrorCode;

public final class a0_2 {
    public s_2 b;

    public void e(ErrorCode errorCode) {
    }
}
