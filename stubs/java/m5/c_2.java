// Stand-in for androidx.tvprovider's preview-program builder (tvprovider is served by no registry here).
package m5;

public class c_2 extends gf.h1_2 {
}
