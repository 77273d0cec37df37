/*
 * Reads and writes ComicDto values for kotlinx.serialization as a structure of six elements, in
 * the order slug, title, synopsis, cover, status and genres. The static block builds the single
 * INSTANCE and the SerialDescriptor that names those elements. childSerializers and both decode
 * paths use the same index order, so all three must change together. Decoding either reads all six
 * in sequence or loops over whatever indices the format reports, recording each element in a bit
 * mask that goes to the ComicDto constructor with the values. Encoding hands the element writes to
 * ComicDto.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ComicDtoSerializer implements GeneratedSerializer {
    /**
     * Shared serializer, set in the static block before the descriptor, because the descriptor is
     * given this instance.
     */
    public static final ComicDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 5, the genres list, comes from ComicDto's lazy array; the string slots are
        // built here. Slot order must follow the descriptor's element order.
        Lazy[] childSerializers = ComicDto.lazyChildSerializers();
        KSerializer[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        // Elements 2 to 4 may be null, so their serializers are wrapped as nullable; slug and
        // title are not.
        serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[5] = (KSerializer) childSerializers[5].getValue();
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
        return decodeComicDto(decoder);
    }

    public final ComicDto decodeComicDto(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Fetched once up front so both decode paths can resolve the genres serializer from slot
        // 5.
        Lazy[] childSerializers = ComicDto.lazyChildSerializers();
        String slug = null;
        String title;
        String synopsis;
        String cover;
        String status;
        List genres;
        // bit mask of the elements that were present
        int seen;
        // When the decoder promises every element in descriptor order, each one is read by its
        // fixed index with no lookup loop.
        if (compositeDecoder.decodeSequentially()) {
            slug = compositeDecoder.decodeStringElement(descriptor, 0);
            title = compositeDecoder.decodeStringElement(descriptor, 1);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            synopsis = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            cover = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            status = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
            genres = (List) compositeDecoder.decodeSerializableElement(descriptor, 5,
                    (DeserializationStrategy) childSerializers[5].getValue(), null);
            // All six bits are set: 63 is binary 111111, one bit per element index.
            seen = 63;
        } else {
            // Values start null and the mask starts at zero, so an element the input omits stays
            // null and its bit stays clear.
            title = null;
            synopsis = null;
            cover = null;
            status = null;
            genres = null;
            seen = 0;
            boolean decoding = true;
            while (decoding) {
                // Returns the index of the next element present, or -1 once the structure has no
                // more; indices can arrive in any order.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        slug = compositeDecoder.decodeStringElement(descriptor, 0);
                        // Bit i marks element i. For input holding only slug and genres, the loop
                        // ends with seen = 1 | 32 = 33.
                        seen |= 1;
                        break;
                    case 1:
                        title = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed as the previous value. A repeated key
                        // decodes again and replaces it, and the bit stays set.
                        synopsis = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, synopsis);
                        seen |= 4;
                        break;
                    case 3:
                        cover = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, cover);
                        seen |= 8;
                        break;
                    case 4:
                        status = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, status);
                        seen |= 16;
                        break;
                    case 5:
                        genres = (List) compositeDecoder.decodeSerializableElement(descriptor, 5,
                                (DeserializationStrategy) childSerializers[5].getValue(), genres);
                        seen |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 names an element this descriptor does not
                        // define.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Pairs with beginStructure above; leaving it out would leave the decoder inside this
        // structure.
        compositeDecoder.endStructure(descriptor);
        // The mask is passed first, ahead of the six decoded values.
        return new ComicDto(seen, slug, title, synopsis, cover, status, genres, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast assumes only ComicDto values reach this serializer; anything else fails with
        // ClassCastException.
        encodeComicDto(encoder, (ComicDto) obj);
    }

    public final void encodeComicDto(Encoder encoder, ComicDto comicDto) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // writeSelf does the per-element writing and must run between beginStructure and
        // endStructure.
        ComicDto.writeSelf(comicDto, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    private ComicDtoSerializer() {
    }

    static {
        ComicDtoSerializer comicDtoSerializer = new ComicDtoSerializer();
        INSTANCE = comicDtoSerializer;
        // Six is the element count. The addElement calls below assign indices 0 to 5 in call
        // order, and the decode switch relies on that order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.nixmanga.ComicDto", comicDtoSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("slug", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        // The boolean marks an element optional: slug and title are registered as required, the
        // other four as optional.
        pluginGeneratedSerialDescriptor.addElement("synopsis", true);
        pluginGeneratedSerialDescriptor.addElement("cover", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("genres", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
