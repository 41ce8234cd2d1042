package b5;

/**
 * Settings of a snowfall: a and b the area's width and height, c to d the alpha range, e the
 * largest angle in degrees, f to g the size range, h to i the speed range, k whether flakes start
 * inside the area rather than above it, l an optional bitmap drawn for each flake.
 */
public final class SnowfallConfig {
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
