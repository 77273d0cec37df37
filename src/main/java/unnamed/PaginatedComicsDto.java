/*
 * Holds one page of comics for both the listing and the search parser, with elements 0 comics, 1
 * page, 2 totalPages and 3 total, none of them required. Absent elements take their defaults in
 * the constructor, and writeSelf omits the ones still equal to their defaults. So when an answer
 * lacks both page keys, ComicSource's check page < totalPages becomes 1 < 1 and reports no next
 * page.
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
 * One page of a comic listing or search: the comics (empty by default), page and totalPages (1 by
 * default, so an absent key never reads as zero pages) and total (0 by default).
 */
public final class PaginatedComicsDto {
    /**
     * Only the comic list needs a nested serializer, ComicDtoSerializer wrapped in a list built on
     * first use.
     */
    private static final Lazy[] childSerializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ComicDtoSerializer.INSTANCE)), null, null, null};
    private final List comics;
    private final int page;
    private final int totalPages;
    private final int total;

    public PaginatedComicsDto(int seen, List comics, int page, int totalPages, int total,
            SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2, 4 and 8 mark comics, page, totalPages and total. For example, an answer with
        // only totalPages 4 and total 7 sets seen to 12, so comics becomes empty and page becomes
        // 1.
        this.comics = (seen & 1) == 0 ? CollectionsKt.emptyList() : comics;
        this.page = (seen & 2) == 0 ? 1 : page;
        this.totalPages = (seen & 4) == 0 ? 1 : totalPages;
        this.total = (seen & 8) == 0 ? 0 : total;
    }

    public static final Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    public final List getComics() {
        return this.comics;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public static final void writeSelf(PaginatedComicsDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.comics, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) childSerializers[0].getValue(), self.comics);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.page != 1) {
            output.encodeIntElement(serialDesc, 1, self.page);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.totalPages != 1) {
            output.encodeIntElement(serialDesc, 2, self.totalPages);
        }
        // total's default is 0, unlike page and totalPages, so a total of 0 is omitted and a total
        // of 7 is written.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.total != 0) {
            output.encodeIntElement(serialDesc, 3, self.total);
        }
    }
}
