// Stand-in for a library internal (an R8-merged lambda of the OneSignal SDK, which no registry here serves) so
// that the first commit's file compiles: it does nothing.
package com.onesignal.common.threading;

public final class c_2 {
}
