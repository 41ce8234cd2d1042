// Stand-in for a library internal (the snowfall view library's flake parameters, under the short name the first
// commit's app/snowflake/Snowflake.java uses; no registry here serves that library) so that the file compiles.
package b5;

public final class a0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public boolean k;
    public Object l;
}
