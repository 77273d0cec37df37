package host;

/**
 * Stand-in for the reader app's search filter (the host program, not rebuilt here): a filter has a
 * display name and a state; a Select filter shows its values and its state is the index of the
 * chosen one, 0 at first.
 */
public abstract class Filter<T> {
    private final String name;
    private T state;

    protected Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public final String getName() {
        return this.name;
    }

    public final T getState() {
        return this.state;
    }

    public final void setState(T state) {
        this.state = state;
    }

    public abstract static class Select<V> extends Filter<Integer> {
        private final V[] values;

        protected Select(String name, V[] values) {
            super(name, 0);
            this.values = values;
        }

        public final V[] getValues() {
            return this.values;
        }
    }
}
