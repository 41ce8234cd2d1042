// Stand-in for a library internal (media3 UI's PlayerControlView keeps these members private or package-private)
// so that the first commit's library-copy kinds in app/ui/adapters compile.
package o4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class m_2 extends RecyclerView.ViewHolder {
    public TextView u;
    public TextView v;
    public ImageView w;

    public m_2(q_2 controls, View itemView) {
        super(itemView);
    }
}
