// Stand-in for a library internal (Firebase In-App Messaging's display callbacks, which no registry here serves, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public final class e_2 {
    public e_2(ha.q_2 componentHolder, ka.a_2 clock, ha.r0_2 limiterClient, ha.p0_2 impressionClient,
            la.b_2 limit, ha.c0_2 logger, c6.e_2 collectionHelper, la.h_2 message, String trigger) {
    }
}
