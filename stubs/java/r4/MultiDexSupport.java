// Stand-in for a library internal (androidx.multidex keeps its VM check and its secondary-dex install private) so
// that the first commit's MyApplication compiles and runs its multidex check.
package r4;

import android.content.Context;

import java.io.File;

public final class MultiDexSupport {
    /** As the library decides it: a VM of version 2.1 or later loads every dex itself. */
    public static final boolean vmHasMultidexSupport = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Only a VM without multidex support needs this, and there is none here. */
    public static void installDexes(Context context, File sourceApk, File dataDir) {
    }
}
