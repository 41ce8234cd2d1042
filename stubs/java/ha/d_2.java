// Stand-in for a library internal (Firebase In-App Messaging, which no registry here serves, under the short name
// the first commit's app/analytics/TaskRouter.java uses) so that the file compiles.
package ha;

public final class d_2 {
    public String a;
    public d_2 b;
}
