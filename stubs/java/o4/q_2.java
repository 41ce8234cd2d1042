// Stand-in for a library internal (media3 UI's PlayerControlView keeps these members private or package-private)
// so that the first commit's library-copy kinds in app/ui/adapters compile.
package o4;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class q_2 extends FrameLayout {
    public Player J0;
    public PopupWindow K;

    public q_2(Context context) {
        super(context);
    }

    public static void b(q_2 controls, float speed) {
    }
}
