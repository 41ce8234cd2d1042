// Stand-in for a library internal (Glide's SafeKeyGenerator.PoolableDigestContainer, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n6;

import java.security.MessageDigest;

public class f_2 {
    public MessageDigest u;
}
