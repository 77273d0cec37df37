/*
 * Reads and writes PaginatedChaptersDto values as a structure of three optional elements: a
 * chapters list, an int page and an int total_pages. The descriptor built in the static block
 * fixes the index order 0 to 2, and childSerializers and both decode paths follow it. Decoding
 * reads all three in order when the decoder allows; otherwise it loops over reported indices and
 * sets one mask bit per element. The mask and the values go to the PaginatedChaptersDto
 * constructor. Encoding delegates to PaginatedChaptersDto.writeSelf inside beginStructure and
 * endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaginatedChaptersDtoSerializer implements GeneratedSerializer {
    public static final PaginatedChaptersDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 0, the chapters list, is taken from the lazy array; both int elements share
        // IntSerializer.INSTANCE.
        Lazy[] childSerializers = PaginatedChaptersDto.lazyChildSerializers();
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = (KSerializer) childSerializers[0].getValue();
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[1] = intSerializer;
        serializers[2] = intSerializer;
        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodePaginatedChaptersDto(decoder);
    }

    public final PaginatedChaptersDto decodePaginatedChaptersDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = PaginatedChaptersDto.lazyChildSerializers();
        List chapters;
        int page;
        int totalPages;
        // bit mask of the elements that were present
        int seen;
        if (compositeDecoder.decodeSequentially()) {
            chapters = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
            page = compositeDecoder.decodeIntElement(descriptor, 1);
            totalPages = compositeDecoder.decodeIntElement(descriptor, 2);
            // 7 is binary 111, marking all three elements present.
            seen = 7;
        } else {
            chapters = null;
            // Absent ints stay 0 and an absent list stays null. The mask records whether each of
            // these zeros and nulls came from the input.
            page = 0;
            totalPages = 0;
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                // Elements may arrive in any order, and -1 ends the loop.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    chapters = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), chapters);
                    seen |= 1;
                } else if (index == 1) {
                    page = compositeDecoder.decodeIntElement(descriptor, 1);
                    // Example: input holding only page and total_pages ends with seen = 2 | 4 = 6.
                    seen |= 2;
                } else {
                    // Any index past 2 is rejected.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    totalPages = compositeDecoder.decodeIntElement(descriptor, 2);
                    seen |= 4;
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask is passed first, then the values in element order.
        return new PaginatedChaptersDto(seen, chapters, page, totalPages, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodePaginatedChaptersDto(encoder, (PaginatedChaptersDto) obj);
    }

    public final void encodePaginatedChaptersDto(Encoder encoder, PaginatedChaptersDto paginatedChaptersDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        PaginatedChaptersDto.writeSelf(paginatedChaptersDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private PaginatedChaptersDtoSerializer() {
    }

    static {
        PaginatedChaptersDtoSerializer paginatedChaptersDtoSerializer = new PaginatedChaptersDtoSerializer();
        INSTANCE = paginatedChaptersDtoSerializer;
        // Three elements, each registered below as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.nixmanga.PaginatedChaptersDto", paginatedChaptersDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("chapters", true);
        pluginGeneratedSerialDescriptor.addElement("page", true);
        // The serial name total_pages differs from the local name totalPages; the format matches
        // keys against this string.
        pluginGeneratedSerialDescriptor.addElement("total_pages", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
