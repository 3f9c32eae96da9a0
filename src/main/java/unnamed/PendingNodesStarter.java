/*
 * Waits for one animation to end, then starts the animator of every node in the list and adds each
 * to the AnimatorSet.a(set) collection. If the watched animation was canceled first, nothing is
 * started.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

import java.util.ArrayList;

public class PendingNodesStarter extends AnimatorListenerAdapter {
	final AnimatorSet set;
	final ArrayList nodes;
	boolean canceled = false;
	
	public PendingNodesStarter(AnimatorSet set, ArrayList nodes) {
		this.set = set;
		this.nodes = nodes;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		// A canceled animation still receives an end callback, so this flag is what keeps
		// cancellation from starting the pending nodes.
		canceled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!canceled) {
			int shift = 0;
			int numPendingEvents = nodes.size();
			while(shift < numPendingEvents) {
				AnimatorSetNode node = (AnimatorSetNode) nodes.get(shift);
				node.animator.start();
				// Each animator is started first and then added.
				AnimatorSet.a(set).add(node.animator);
				shift = shift + 1;
			}
		}
	}
}
