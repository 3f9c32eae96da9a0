/*
 * Turns the end and cancel events of each child animation into events for the owning set. On
 * cancel it may forward one onAnimationCancel, with owner as the source, to every listener in
 * set.a. On end it detaches itself from the child, removes the child from the AnimatorSet.a(set)
 * collection and flags the child's node as done. Once every node in AnimatorSet.c(owner) is done,
 * it forwards onAnimationEnd for owner and then calls AnimatorSet.a(owner, false).
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;

import java.util.ArrayList;

public class AnimatorSetDependencyListener implements AnimatorListener {
	final AnimatorSet set;
	
	private AnimatorSet owner;
	
	
	public AnimatorSetDependencyListener(AnimatorSet set, AnimatorSet owner) {
		super();
		this.set = set;
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// The cancel is forwarded only when set.b is false, the AnimatorSet.a(set) collection is
		// empty and set.a is non-null.
		if (!this.set.b && AnimatorSet.a(set).size() == 0 && set.a != null) {
			int shift = 0;
			int numPendingEvents = this.set.a.size();
			while (shift < numPendingEvents) {
				(this.set.a.get(shift)).onAnimationCancel(owner);
				shift = shift + 1;
			}
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Detaching here keeps this listener from receiving further events from this child.
		animation.removeListener(this);
		AnimatorSet.a(this.set).remove(animation);

		((AnimatorSetNode) (AnimatorSet.b(owner)).get(animation)).done = true;
		if (!this.set.b) {
			boolean allDone = true;

			ArrayList nodes = AnimatorSet.c(owner);
			int shift = 0;
			int numPendingEvents = nodes.size();
			while (shift < numPendingEvents) {
				// The scan stops at the first unfinished node. With three nodes where the second
				// is not done, allDone turns false after two checks and no end is reported.
				if (!((AnimatorSetNode) nodes.get(shift)).done) {
					allDone = false;
					break;
				}
				shift = shift + 1;
			}

			if (allDone) {
				if (this.set.a != null) {
					// The copy lets a listener remove itself inside onAnimationEnd without
					// shifting the indexes this loop walks.
					ArrayList arrayList = (ArrayList) this.set.a.clone();

					int offset = 0;
					int numListeners = arrayList.size();
					while (offset < numListeners) {
						((AnimatorListener) arrayList.get(offset)).onAnimationEnd(owner);
						offset = offset + 1;
					}
				}
				// This runs only after every end listener has been called.
				AnimatorSet.a(owner, false);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
