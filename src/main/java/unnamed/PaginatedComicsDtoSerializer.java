/*
 * Reads and writes PaginatedComicsDto values as a structure of four optional elements: a comics
 * list, then the ints page, total_pages and total. The static block registers them in that index
 * order and attaches a JsonNames annotation to comics, so JSON input may also carry that list
 * under the key results. childSerializers and both decode paths follow the same order. Decoding
 * records each element present in a bit mask that goes to the PaginatedComicsDto constructor with
 * the values. Encoding delegates to PaginatedComicsDto.writeSelf between beginStructure and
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

public final class PaginatedComicsDtoSerializer implements GeneratedSerializer {
    public static final PaginatedComicsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 is the lazily resolved list serializer; the three int slots share
        // IntSerializer.INSTANCE.
        Lazy[] childSerializers = PaginatedComicsDto.lazyChildSerializers();
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = (KSerializer) childSerializers[0].getValue();
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[1] = intSerializer;
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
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
        return decodePaginatedComicsDto(decoder);
    }

    public final PaginatedComicsDto decodePaginatedComicsDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = PaginatedComicsDto.lazyChildSerializers();
        List comics;
        int page;
        int totalPages;
        int total;
        // bit mask of the elements that were present
        int seen;
        if (compositeDecoder.decodeSequentially()) {
            comics = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
            page = compositeDecoder.decodeIntElement(descriptor, 1);
            totalPages = compositeDecoder.decodeIntElement(descriptor, 2);
            total = compositeDecoder.decodeIntElement(descriptor, 3);
            // 15 is binary 1111, marking all four elements present.
            seen = 15;
        } else {
            comics = null;
            // A missing int stays 0 and a missing list stays null, with their bits left clear.
            page = 0;
            totalPages = 0;
            total = 0;
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 ends the loop; indices 0 to 3 may come in any order.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    comics = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), comics);
                    // Example: for input with only comics and total, seen ends as 1 | 8 = 9.
                    seen |= 1;
                } else if (index == 1) {
                    page = compositeDecoder.decodeIntElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    totalPages = compositeDecoder.decodeIntElement(descriptor, 2);
                    seen |= 4;
                } else {
                    // Indices above 3 throw UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    total = compositeDecoder.decodeIntElement(descriptor, 3);
                    seen |= 8;
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask is passed first, then the four values in element order.
        return new PaginatedComicsDto(seen, comics, page, totalPages, total, null);
    }

    public final void encodePaginatedComicsDto(Encoder encoder, PaginatedComicsDto paginatedComicsDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        PaginatedComicsDto.writeSelf(paginatedComicsDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private PaginatedComicsDtoSerializer() {
    }

    static {
        PaginatedComicsDtoSerializer paginatedComicsDtoSerializer = new PaginatedComicsDtoSerializer();
        INSTANCE = paginatedComicsDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.nixmanga.PaginatedComicsDto", paginatedComicsDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("comics", true);
        // pushAnnotation attaches to the most recently added element, so this call must stay right
        // after addElement for comics. Moved after page, it would give page the alternative name
        // instead.
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"results"}));
        pluginGeneratedSerialDescriptor.addElement("page", true);
        pluginGeneratedSerialDescriptor.addElement("total_pages", true);
        // All four elements are registered as optional.
        pluginGeneratedSerialDescriptor.addElement("total", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Casts and forwards to encodePaginatedComicsDto; a value of any other type fails the
        // cast.
        encodePaginatedComicsDto(encoder, (PaginatedComicsDto) obj);
    }
}
