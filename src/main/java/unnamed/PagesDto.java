/*
 * Holds a chapter's page image URLs, element 0 being a list of strings. Nothing is required: an
 * absent list becomes empty on decode, and writeSelf leaves out an empty list unless the encoder
 * encodes defaults, so {} decodes and re-encodes as {}.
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
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The pages of one chapter: the image URLs in reading order, an empty list by default.
 */
public final class PagesDto {
    /**
     * The string-list serializer is built on first use. Under contention, PUBLICATION may build it
     * more than once, but only the first result is kept.
     */
    private static final Lazy[] childSerializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE))};
    private final List pages;

    public PagesDto(int seen, List pages, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 set means the key was present, so both {"pages":[]} and {} yield an empty list.
        this.pages = (seen & 1) == 0 ? CollectionsKt.emptyList() : pages;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public final List getPages() {
        return this.pages;
    }

    public static final void writeSelf(PagesDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.pages, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) childSerializers[0].getValue(), self.pages);
        }
    }
}
