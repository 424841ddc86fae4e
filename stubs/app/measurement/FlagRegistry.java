// Stand-in for a Firebase measurement internal (not served under this name): the flag list app/ads/AdHelper reads.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List all = new ArrayList();
}
