// Stand-in for a library internal (AndroidX emoji2's EmojiCompat config holder, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n4;

public class t_2 {
    public Object c;
}
