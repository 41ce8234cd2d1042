// Stand-in for a library internal (protobuf-lite's GeneratedMessageLite.Builder, which no registry here serves under this name, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package com.google.protobuf;

public final class t_2 {
    public Object v;

    public void c() {
    }

    public Object a() {
        return null;
    }
}
