// Stand-in for a library internal (media3 UI's PlayerControlView track information, under the short name the
// first commit's app/listeners/SettingsClickListener.java uses) so that the file's library kind compiles.
package o4;

public class o_2 {
    public int b;
    public String c;
    public Group a;

    public static class Group {
        public Type b;
    }

    public static class Type {
        public int c;
    }
}
