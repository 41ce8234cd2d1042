// Stand-in for a library internal (media3 session's IMediaController binder, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface ControllerBinder {
    IBinder asBinder();

    void onConnected(int seq, Bundle connectionResult) throws RemoteException;
}
