// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves: it finds no device.
package com.google.android.gms.cast.framework;

/** With no device there is never a session, so no listener is ever told anything. */
public class SessionManager {
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }
}
