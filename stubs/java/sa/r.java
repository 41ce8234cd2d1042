// Stand-in for a library internal (datatransport's WorkInitializer, whose store and scheduler are private, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package sa;

public final class r {
    public Object b;
    public Object c;
}
