/*
 * Select filter labelled Demographic that offers five choices, each pairing a shown label with a
 * value string passed to SelectFilter.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DemographicFilter extends SelectFilter {
    public DemographicFilter() {
        super("Demographic", new Pair[]{TuplesKt.to("Any", ""), TuplesKt.to("Shounen", "shounen"), TuplesKt.to("Shoujo", "shoujo"), TuplesKt.to("Seinen", "seinen"), TuplesKt.to("Josei", "josei")});
    }
}
