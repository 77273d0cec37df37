/*
 * Holds one page of a chapter list with elements 0 chapters, 1 page and 2 totalPages, none of them
 * required. The constructor fills each absent element from its default, and writeSelf omits any
 * element equal to its default. An answer that leaves out page and totalPages therefore reads as
 * page 1 of 1, which ends the chapter loop in ComicSource after one page.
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

/**
 * One page of a comic's chapter list: the chapters (empty by default), page and totalPages (1 by
 * default, so an absent key never reads as zero pages).
 */
public final class PaginatedChaptersDto {
    /**
     * Only the chapter list needs a nested serializer, ChapterDtoSerializer wrapped in a list; the
     * two ints are encoded directly.
     */
    private static final Lazy[] childSerializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChapterDtoSerializer.INSTANCE)), null, null};
    private final List chapters;
    private final int page;
    private final int totalPages;

    public PaginatedChaptersDto(int seen, List chapters, int page, int totalPages,
            SerializationConstructorMarker serializationConstructorMarker) {
        // A chapter entry that lacks slug or title fails inside ChapterDto's constructor and
        // aborts decoding of the whole page.
        this.chapters = (seen & 1) == 0 ? CollectionsKt.emptyList() : chapters;
        this.page = (seen & 2) == 0 ? 1 : page;
        this.totalPages = (seen & 4) == 0 ? 1 : totalPages;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public final List getChapters() {
        return this.chapters;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public static final void writeSelf(PaginatedChaptersDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.chapters, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) childSerializers[0].getValue(), self.chapters);
        }
        // Page 2 of 2 writes both ints, while page 1 of 1 writes neither under Json.Default.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.page != 1) {
            output.encodeIntElement(serialDesc, 1, self.page);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.totalPages != 1) {
            output.encodeIntElement(serialDesc, 2, self.totalPages);
        }
    }
}
