/*
 * Holds one decoded genre name, with a constructor that takes the seen mask and a writeSelf that
 * emits element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One genre of a comic: its required "name".
 */
public final class GenreDto {
    private final String name;

    /**
     * Bit 1 is the only element and it is required, so seen 0, as from {}, throws.
     */
    public GenreDto(int seen, String name, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GenreDtoSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public static final void writeSelf(GenreDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
    }
}
