package host;

import java.util.List;

/** Stand-in for the reader app's page of a comic listing (the host program, not rebuilt here). */
public record MangasPage(List<SManga> mangas, boolean hasNextPage) {
}
