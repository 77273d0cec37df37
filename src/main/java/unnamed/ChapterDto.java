/*
 * Holds one decoded chapter entry and writes it back: ChapterDtoSerializer builds it through the
 * seen-mask constructor when decoding, and calls writeSelf between beginStructure and endStructure
 * when encoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One chapter of a comic's chapter list: its required "slug" and "title".
 */
public final class ChapterDto {
    private final String slug;
    private final String title;

    /**
     * Bits 1 and 2 of seen mark slug and title, and both are required, so a mask without both
     * fails: for example, 1 for a slug alone throws a MissingFieldException built from the
     * descriptor's absent elements.
     */
    public ChapterDto(int seen, String slug, String title, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChapterDtoSerializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
        this.title = title;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public static final void writeSelf(ChapterDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.slug);
        output.encodeStringElement(serialDesc, 1, self.title);
    }
}
