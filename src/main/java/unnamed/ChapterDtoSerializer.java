/*
 * Decodes and encodes ChapterDto through kotlinx.serialization's structure API, sharing one static
 * descriptor with two elements whose indices 0 and 1 match bits 1 and 2 of the seen mask. Decoding
 * fills locals, records each element in the mask and hands both to ChapterDto's constructor, which
 * enforces the required ones. Encoding passes the element writes to ChapterDto.writeSelf.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ChapterDto, which has two required string elements, "slug" and "title".
 */
public final class ChapterDtoSerializer implements GeneratedSerializer {
    public static final ChapterDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        return decodeChapterDto(decoder);
    }

    public final ChapterDto decodeChapterDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String slug = null;
        String title = null;
        // bit mask of the elements that were present
        int seen;
        // A decoder in sequential mode promises every element in index order, so both are read
        // directly and the mask is set to all present.
        if (compositeDecoder.decodeSequentially()) {
            slug = compositeDecoder.decodeStringElement(descriptor, 0);
            title = compositeDecoder.decodeStringElement(descriptor, 1);
            seen = 3;
        } else {
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                // Otherwise -1, CompositeDecoder.DECODE_DONE, ends the object. Keys may come in
                // any order, and a repeated index overwrites the earlier value.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        slug = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // The structure is closed before construction, and the required-field check happens only
        // in the constructor: {"slug":"a"} leaves seen at 1 and fails there.
        compositeDecoder.endStructure(descriptor);
        return new ChapterDto(seen, slug, title, null);
    }

    @Override
    public void serialize(Encoder encoder, Object chapterDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ChapterDto.writeSelf((ChapterDto) chapterDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private ChapterDtoSerializer() {
    }

    static {
        // The instance is created first because the descriptor keeps a reference to it.
        // addElement's false marks each element as not optional, which matches the constructor's
        // required mask 3.
        ChapterDtoSerializer chapterDtoSerializer = new ChapterDtoSerializer();
        INSTANCE = chapterDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.ChapterDto", chapterDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("slug", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
