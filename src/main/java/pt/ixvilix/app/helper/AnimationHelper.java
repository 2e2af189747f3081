/*
 * Static helpers for view and fragment transitions, each guarded by a platform version check. On
 * older versions the fragment helpers do nothing, while the view helpers skip the animation and
 * only set the final visibility.
 */
package pt.ixvilix.app.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;

import pt.ixvilix.app.R;

public class AnimationHelper {
	
	@SuppressLint("NewApi")
	public static void animateFragmentFromRight(Activity a,int containerId,Fragment newFragment){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			a.getFragmentManager().beginTransaction().addToBackStack(null)
		    .setCustomAnimations(R.animator.enter_from_right,R.animator.exit_from_left)
		    .replace(containerId, newFragment).commit();
		}
	}

	@SuppressLint("NewApi")
	public static void animateFragmentFromLeft(Activity a,int containerId,Fragment newFragment){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			a.getFragmentManager().beginTransaction().addToBackStack(null)
		    .setCustomAnimations(R.animator.enter_from_left,R.animator.exit_from_right)
		    .replace(containerId, newFragment).commit();
	}

	/**
	 * Two-phase flip. The front view turns to 90 degrees while growing threefold and moving so its
	 * left and top land at 370 and 602 when it starts untranslated, over half the duration. It is
	 * then hidden and the back view turns from -90 to 0 over the other half. The caller's listener
	 * is attached only to this second phase.
	 */
	@SuppressLint("NewApi")
	public static void flipToCenter(final View front,
			final View back, final int duration,
			final AnimatorListenerAdapter animationFinishedListener)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ViewPropertyAnimator front_animator = front.animate();
			front_animator.setStartDelay(0);
			front_animator.alpha(1);
			front_animator.rotationY(90);
			front_animator.scaleX(3);
			front_animator.scaleY(3);
			front_animator.translationX(370 - front.getX());
			front_animator.translationY(602 - front.getY());
			front_animator.setDuration(duration / 2);
			front_animator.setListener(new AnimatorListenerAdapter(){
				@Override
				public void onAnimationEnd(Animator animation) {
					front.setVisibility(View.GONE);
					back.setRotationY(-90);
					back.setVisibility(View.VISIBLE);
					back.animate().setDuration(duration/2).rotationY(0).setListener(animationFinishedListener);
				}
			});
			
		} else {
			front.setVisibility(View.GONE);
			back.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Slides the view 700 pixels down and hides it, then resets the translation with zero duration
	 * and clears the listener, so the view is back in place and the hide step does not run on
	 * later animations.
	 */
	@SuppressLint("NewApi")
	public static void animateToBottom(final View item, int duration)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			ViewPropertyAnimator animator = item.animate();
			animator.translationY(700);
			animator.setDuration(duration);
			animator.setListener(new AnimatorListenerAdapter(){
				@Override
				public void onAnimationEnd(Animator animation) {
					item.setVisibility(View.GONE);
					// reset
					item.animate().translationY(0).setDuration(0).setListener(null);
				}
			});
		} else {
			item.setVisibility(View.GONE); // animation does not work.
		}
	}
}
