// Stand-in for a library internal (Firebase In-App Messaging, which no registry here serves, under the short name
// the first commit's app/analytics/TaskRouter.java uses) so that the file compiles.
package db;

public final class b_2 {
    public Object p() {
        return null;
    }
}
