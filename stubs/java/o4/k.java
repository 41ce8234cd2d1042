// Stand-in for a library internal (media3 UI's PlayerControlView keeps these members private or package-private)
// so that the first commit's library-copy kinds in app/ui/adapters compile.
package o4;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k extends RecyclerView.Adapter {
    public q_2 d;
    public int c;
    public float[] b;
}
