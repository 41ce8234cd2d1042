// Stand-in for a library internal (Firebase In-App Messaging's analytics events proxy, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package ha;

public class b_2 {
    public Object c;
    public Connector a;

    public static class Connector {
        public Object f(Object listener) {
            return null;
        }
    }
}
