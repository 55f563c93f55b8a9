/*
 * Animation listener that runs cleanup on a target object when an animation ends or is cancelled,
 * with the action chosen by an int code fixed at construction. The target is cast to the class
 * that the code expects, so a mismatched pair fails with ClassCastException only when a callback
 * fires. Code 1 reacts to both cancel and end, while code 0 and all other codes act only on end.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.dormerex.musicplayer.mp3.audio.player.views.faster._FasterView;

import player.PlayerHost;

/**
 * Animator listener whose behaviour depends on {@code type}: 0 clears the hide-on-scroll animator,
 * 1 hides the faster view indicator, anything else notifies the player host.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int type;
    /**
     * Cast in each branch to a _FasterView, a HideBottomViewOnScrollBehavior or a PlayerHost,
     * according to type.
     */
    public final Object target;

    public AnimatorCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so for code 1 the hiding steps run
        // twice on a cancel; running them again leaves the same state.
        switch (this.type) {
            case 1:
                super.onAnimationCancel(animation);
                _FasterView fasterView = (_FasterView) this.target;
                _FasterView.indicatorOf(fasterView).setVisibility(View.GONE);
                fasterView.pendingAnimator = null;
                break;

            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.target;
                hideBottomViewOnScrollBehavior.A = null;
                break;

            case 1:
                super.onAnimationEnd(animation);
                _FasterView fasterView = (_FasterView) this.target;
                _FasterView.indicatorOf(fasterView).setVisibility(View.GONE);
                fasterView.pendingAnimator = null;
                break;

            default:
                PlayerHost playerHost = (PlayerHost) this.target;
                playerHost.controller.setAnimating(false);
                break;
        }
    }
}
