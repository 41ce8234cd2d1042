package app.storage;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the name and URL of a saved single stream as Base64 for the "single" table, and decodes
 * them when the list is read back.
 */
public class ContentInfoHolder {

    public ContentInfoHolder() {
    }

    // The screens make one for their context and keep nothing of it.
    public ContentInfoHolder(Context context) {
    }

    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
