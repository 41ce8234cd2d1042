// Stand-in for AppCompat's ActionMenuView, so that the first commit's library-copy callbacks in
// app/snowflake/ForwardingListener.java compile: they read the view's menu item listener and presenter callback, which
// the real class keeps private, so that file imports this class instead of androidx.appcompat.widget.ActionMenuView.
package o;

public final class ActionMenuView {
    public m_2 U;
    public n.j P;
}
