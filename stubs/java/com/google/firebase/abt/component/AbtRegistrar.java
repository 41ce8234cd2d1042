// Stand-in for a library internal (the component factory of Firebase A/B Testing; the served firebase-abt keeps it
// private) so that the first commit's file compiles: it makes nothing.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
