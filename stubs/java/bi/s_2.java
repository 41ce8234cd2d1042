// Stand-in for a library internal (OkHttp's HTTP/2 internals under the short names the first commit's bi/z_2.java
// uses; OkHttp keeps these members private) so that the file compiles.
package bi;

public final class s_2 {
    public Object B;
    public String w;
    public long G;
    public long H;
    public long I;
}
