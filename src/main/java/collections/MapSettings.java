package collections;

/**
 * Settings shared by the project's maps.
 */
public final class MapSettings {
    /**
     * When set, entries(), keys() and values() return a new iterator on each call instead of one of
     * the two cached ones, so they may be used nested.
     */
    public static boolean allocateIterators;

    private MapSettings() {
    }
}
