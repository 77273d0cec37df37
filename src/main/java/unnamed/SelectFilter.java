/*
 * Keeps the option pairs beside the names it passes to Filter.Select, so the index stored as state
 * maps back to a value.
 */
package unnamed;

import java.util.Arrays;

import host.Filter;
import kotlin.Pair;

/**
 * A select filter built from (display name, value) pairs: the app shows the names, and the source
 * reads the value of the selected option.
 */
public class SelectFilter extends Filter.Select<String> {
    private final Pair[] options;

    public SelectFilter(String name, Pair[] options) {
        super(name, Arrays.stream(options).map(option -> (String) option.getFirst()).toArray(String[]::new));
        this.options = options;
    }

    public final String getSelectedValue() {
        // A state outside the options array throws ArrayIndexOutOfBoundsException.
        return (String) this.options[getState()].getSecond();
    }
}
