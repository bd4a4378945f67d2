// Stand-in for com.github.florent37.viewanimator.AnimationBuilder (not served): collects the property animations of one group of views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The animations of one group of views. Settings (duration, interpolator, repeat) apply to all
 * of the group's animations whatever the call order; the ObjectAnimators are made at start().
 */
public class AnimationBuilder {

    private final ViewAnimator owner;
    private final View[] views;
    private final List<String> properties = new ArrayList<>();
    private final List<float[]> values = new ArrayList<>();
    private long duration = 300;
    private Interpolator interpolator;
    private int repeatCount = 0;
    private int repeatMode = ViewAnimator.RESTART;

    AnimationBuilder(ViewAnimator owner, View... views) {
        this.owner = owner;
        this.views = views;
    }

    private AnimationBuilder property(String name, float... vals) {
        properties.add(name);
        values.add(vals);
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimationBuilder translationY(float... values) {
        return property("translationY", values);
    }

    public AnimationBuilder rotation(float... values) {
        return property("rotation", values);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1f, 0f);
    }

    /** Opens the view like a door: turns in around Y while growing to full width. */
    public AnimationBuilder slit() {
        property("rotationY", 90f, 0f);
        return property("scaleX", 0.3f, 1f);
    }

    /** Shrinks, then grows while wobbling, then settles. */
    public AnimationBuilder tada() {
        property("scaleX", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        property("scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        return property("rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f);
    }

    /** Moves left and right with shrinking swings. */
    public AnimationBuilder shake() {
        return property("translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** ValueAnimator.INFINITE (-1) repeats for ever. */
    public AnimationBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** ValueAnimator.RESTART (1) or ValueAnimator.REVERSE (2). */
    public AnimationBuilder repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    /** More views animated together with this group. */
    public AnimationBuilder andAnimate(View... views) {
        return owner.sameStage(views);
    }

    /** Views animated after this group (and those added with andAnimate) have ended. */
    public AnimationBuilder thenAnimate(View... views) {
        return owner.nextStage(views);
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        owner.addStartListener(listener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        owner.addStopListener(listener);
        return this;
    }

    public ViewAnimator start() {
        return owner.start();
    }

    List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            if (view == null)
                continue;
            for (int i = 0; i < properties.size(); i++) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, properties.get(i), values.get(i));
                animator.setDuration(duration);
                if (interpolator != null)
                    animator.setInterpolator(interpolator);
                animator.setRepeatCount(repeatCount);
                animator.setRepeatMode(repeatMode);
                animators.add(animator);
            }
        }
        return animators;
    }
}
