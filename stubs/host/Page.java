package host;

/** Stand-in for the reader app's page model (the host program, not rebuilt here). */
public record Page(int index, String imageUrl) {
}
