// Stand-in for a library internal (media3's DefaultExtractorsFactory extension loader, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.listeners;

import java.lang.reflect.Constructor;

public interface u1 {
    Constructor a() throws ClassNotFoundException, NoSuchMethodException;
}
