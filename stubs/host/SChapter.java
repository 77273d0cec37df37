package host;

/** Stand-in for the reader app's chapter model (the host program, not rebuilt here). */
public final class SChapter {
    public String url;
    public String name;
}
