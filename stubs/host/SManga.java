package host;

/** Stand-in for the reader app's comic model (the host program, not rebuilt here). */
public final class SManga {
    public static final int UNKNOWN = 0;
    public static final int ONGOING = 1;
    public static final int COMPLETED = 2;

    public String url;
    public String title;
    public String description;
    public String genre;
    public int status = UNKNOWN;
    public String thumbnailUrl;
}
