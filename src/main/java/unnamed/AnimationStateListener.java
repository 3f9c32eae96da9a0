/*
 * Listens to an animation and, when LayerAnimationHelper.shouldRunOnHardwareLayer approves the
 * view at start, posts a LayerTypeRunnable to the view's message queue. At the end it posts a
 * LayerTypeRunnable2, but only for runs that passed the start check.
 */
package unnamed;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener
{
	private boolean started=false;
	View targetView;
	public AnimationStateListener(View view,Animation animation){
		// With a null view or animation the constructor returns early and targetView stays null.
		if(null==view||null==animation){
			return;
		}
		targetView=view;
	}

	@CallSuper
	@Override
	public void onAnimationStart(Animation animation)
	{
		started = LayerAnimationHelper.shouldRunOnHardwareLayer(targetView, animation);
		if (started){
			targetView.post(new LayerTypeRunnable(this));
		}
	}

	@CallSuper
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// The started flag pairs the two posts, so a LayerTypeRunnable2 follows only a
		// LayerTypeRunnable.
		if (started){
			targetView.post(new LayerTypeRunnable2(this));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
}
