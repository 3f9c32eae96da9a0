package unnamed;

/**
 * Continuation that VideoViewFragment's data-use dialog runs once the user confirms.
 */
public interface ContinueCallback {
    void execute();
}
