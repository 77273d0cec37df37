/*
 * Implements the JsonNames annotation interface as a plain object holding a names array, so a
 * descriptor can be given the annotation at runtime, as PaginatedComicsDtoSerializer does for its
 * comics element. equals, hashCode and toString follow the shape that
 * java.lang.annotation.Annotation requires.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation implements JsonNames {
    private final String[] namesArray;

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    public JsonNamesAnnotation(String[] namesArray) {
        // The array is stored as passed, and names() hands back that same reference.
        this.namesArray = namesArray;
    }

    @Override
    public final String[] names() {
        return this.namesArray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JsonNames)) {
            return false;
        }
        // Any JsonNames with the same names in the same order is equal, whatever its class.
        if (!Arrays.equals(names(), ((JsonNames) obj).names())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 127 * "names".hashCode(), as the Annotation.hashCode contract requires
        return Arrays.hashCode(this.namesArray) ^ 0x17afccb8;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.namesArray) + ")";
    }
}
