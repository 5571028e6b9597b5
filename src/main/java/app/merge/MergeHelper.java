package app.merge;

/**
 * Merge-screen types. MergeCallback is the marker type of the callback bound to the merge screen
 * (MergeMp3Callback); it declares no methods.
 */
public final class MergeHelper {
    /**
     * Implementers gain no methods from it; it serves only as a type.
     */
    public interface MergeCallback {
    }
}
