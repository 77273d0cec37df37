package host;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for the reader app's list of search filters (the host program, not rebuilt here). */
public final class FilterList extends ArrayList<Filter<?>> {
    public FilterList(Filter<?>... filters) {
        super(Arrays.asList(filters));
    }
}
