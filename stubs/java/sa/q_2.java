// Stand-in for a library internal (Firebase In-App Messaging's message display, which no registry here serves, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package sa;

import la.h_2;

public interface q_2 {
    void displayMessage(h_2 message, g2.e_2 callbacks);
}
