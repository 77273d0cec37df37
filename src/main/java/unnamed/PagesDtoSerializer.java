/*
 * Reads and writes PagesDto values as a structure with one optional element, pages. That element
 * is a list whose serializer comes from slot 0 of PagesDto's lazy child serializer array. Decoding
 * either reads the list directly or loops over reported indices, setting a one-bit presence mask
 * that goes to the PagesDto constructor with the list. Encoding hands the write to
 * PagesDto.writeSelf.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PagesDtoSerializer implements GeneratedSerializer {
    public static final PagesDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Resolves the lazy list serializer on each call; it covers the only element.
        return new KSerializer[]{(KSerializer) PagesDto.lazyChildSerializers()[0].getValue()};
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
        return decodePagesDto(decoder);
    }

    public final PagesDto decodePagesDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Looked up once so either decode path can resolve slot 0.
        Lazy[] childSerializers = PagesDto.lazyChildSerializers();
        // bit mask of the elements that were present
        int seen = 1;
        List pages;
        if (compositeDecoder.decodeSequentially()) {
            pages = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
        } else {
            // If pages never appears, the list stays null and the mask stays 0, and the
            // constructor receives both.
            pages = null;
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // The list decoded so far is passed as the previous value when the key
                    // repeats.
                    pages = (List) compositeDecoder.decodeSerializableElement(descriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), pages);
                    seen = 1;
                } else {
                    // Only index 0 exists, so any other index is rejected.
                    throw new UnknownFieldException(index);
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new PagesDto(seen, pages, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodePagesDto(encoder, (PagesDto) obj);
    }

    public final void encodePagesDto(Encoder encoder, PagesDto pagesDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        PagesDto.writeSelf(pagesDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private PagesDtoSerializer() {
    }

    static {
        PagesDtoSerializer pagesDtoSerializer = new PagesDtoSerializer();
        INSTANCE = pagesDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.nixmanga.PagesDto", pagesDtoSerializer, 1);
        // pages is registered as optional.
        pluginGeneratedSerialDescriptor.addElement("pages", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
