// Stand-in for a library internal (Glide's Key, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package j6;

import java.security.MessageDigest;

public interface e_2 {
    void a(MessageDigest digest);
}
