/*
 * An immutable pair of a non-null tag and an optional value; a null tag throws when the pair is
 * built.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class TagPair {

    public final String tag;
    public final String value;

    public TagPair(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
