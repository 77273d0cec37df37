/*
 * Reads and writes GenreDto values as a structure with a single required string element, name, at
 * index 0. Decoding takes the name directly when the decoder reads sequentially, or else from an
 * index loop. It tracks presence in a one-bit mask that goes to the GenreDto constructor with the
 * name. Encoding hands the element write to GenreDto.writeSelf.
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

public final class GenreDtoSerializer implements GeneratedSerializer {
    public static final GenreDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One slot, matching the single element registered in the static block.
        return new KSerializer[]{StringSerializer.INSTANCE};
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
        return decodeGenreDto(decoder);
    }

    public final GenreDto decodeGenreDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // bit mask of the elements that were present
        int seen = 1;
        String name;
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor, 0);
        } else {
            // If the input carries no name element, name stays null and the mask stays 0.
            name = null;
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                } else {
                    // Zero is the only valid index; any other index throws UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    // The bit is assigned rather than ORed because there is only one bit; a
                    // repeated name overwrites the earlier value.
                    seen = 1;
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new GenreDto(seen, name, null);
    }

    @Override
    public void serialize(Encoder encoder, Object genreDto) {
        encodeGenreDto(encoder, (GenreDto) genreDto);
    }

    public final void encodeGenreDto(Encoder encoder, GenreDto genreDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        GenreDto.writeSelf(genreDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private GenreDtoSerializer() {
    }

    static {
        GenreDtoSerializer genreDtoSerializer = new GenreDtoSerializer();
        INSTANCE = genreDtoSerializer;
        // Element count 1; name is registered as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.nixmanga.GenreDto", genreDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
