// Stand-in for a library internal (media3 UI's PlayerControlView settings view holder and the members it
// reaches, under the short name the first commit's app/listeners/SettingsClickListener.java uses) so that the
// file's library kind compiles.
package o4;

import android.app.Dialog;

public class h_2 {
    public int c;
    public Owner d;
    public Control b;

    public static class Owner {
        public Texts F;
    }

    public static class Texts {
        public Object c;
    }

    public static class Control {
        public Dialog K;
    }
}
