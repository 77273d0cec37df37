/*
 * Holds one decoded comic with elements indexed 0 to 5 in the order slug, title, synopsis, cover,
 * status, genres, where bit 1<<i of the seen mask records element i. The constructor turns each
 * unset optional bit into that element's default. writeSelf skips any element still at its
 * default, so a decode followed by an encode leaves absent keys absent. Only the genre list needs
 * a nested serializer, and it is built lazily.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One comic: required slug and title; synopsis, cover and status default to null, genres to an
 * empty list.
 */
public final class ComicDto {
    /**
     * Only index 5 needs a non-primitive serializer. With PUBLICATION, concurrent first callers
     * may each build one, but all of them read the first value stored.
     */
    private static final Lazy[] childSerializers = {null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(GenreDtoSerializer.INSTANCE))};
    private final String slug;
    private final String title;
    private final String synopsis;
    private final String cover;
    private final String status;
    private final List genres;

    public ComicDto(int seen, String slug, String title, String synopsis, String cover, String status, List genres,
            SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 3 is slug plus title. For example, {"slug":"a","synopsis":"s"} gives seen 5, and 5
        // & 3 = 1, so decoding throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ComicDtoSerializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
        this.title = title;
        // An unset bit means the key was absent, so the passed argument is dropped in favor of the
        // default even if it is non-null.
        this.synopsis = (seen & 4) == 0 ? null : synopsis;
        this.cover = (seen & 8) == 0 ? null : cover;
        this.status = (seen & 16) == 0 ? null : status;
        this.genres = (seen & 32) == 0 ? CollectionsKt.emptyList() : genres;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSynopsis() {
        return this.synopsis;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getStatus() {
        return this.status;
    }

    public final List getGenres() {
        return this.genres;
    }

    public static final void writeSelf(ComicDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.slug);
        output.encodeStringElement(serialDesc, 1, self.title);
        // An optional element is written when the encoder encodes defaults or when its value
        // differs from the default, so under Json.Default a null synopsis is left out.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.synopsis != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.synopsis);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.cover != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.cover);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.status != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.status);
        }
        // Any empty list counts as the default here, because areEqual compares list contents.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.genres, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 5, (SerializationStrategy) childSerializers[5].getValue(), self.genres);
        }
    }
}
