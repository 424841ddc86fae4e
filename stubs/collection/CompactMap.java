// Stand-in for AndroidX collection's ArrayMap under the name CallbackAdapter uses.
package collection;

import androidx.collection.ArrayMap;

public final class CompactMap extends ArrayMap<String, String> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
