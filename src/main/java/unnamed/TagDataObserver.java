package unnamed;

/**
 * Told by a TagAdapter that its tags changed; TagFlowLayout redraws them.
 */
public interface TagDataObserver {
	void onChanged();
}
