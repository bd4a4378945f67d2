// Stand-in for com.github.florent37.viewanimator.ViewAnimator (not served): chains property animations on views with android.animation.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of stages played one after the other. Each stage holds one or more builders
 * ({@link AnimationBuilder#andAnimate}) whose animations play together;
 * {@link AnimationBuilder#thenAnimate} opens the next stage. The start listeners run when the
 * chain starts and the stop listeners when its last stage has ended.
 */
public class ViewAnimator {

    public static final int RESTART = ValueAnimator.RESTART;

    private final List<List<AnimationBuilder>> stages = new ArrayList<>();
    private final List<AnimationListener.Start> startListeners = new ArrayList<>();
    private final List<AnimationListener.Stop> stopListeners = new ArrayList<>();
    private AnimatorSet animatorSet;

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        ViewAnimator animator = new ViewAnimator();
        return animator.nextStage(views);
    }

    AnimationBuilder nextStage(View... views) {
        List<AnimationBuilder> stage = new ArrayList<>();
        stages.add(stage);
        return sameStage(views);
    }

    AnimationBuilder sameStage(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        stages.get(stages.size() - 1).add(builder);
        return builder;
    }

    void addStartListener(AnimationListener.Start listener) {
        if (listener != null)
            startListeners.add(listener);
    }

    void addStopListener(AnimationListener.Stop listener) {
        if (listener != null)
            stopListeners.add(listener);
    }

    ViewAnimator start() {
        List<Animator> stageSets = new ArrayList<>();
        for (List<AnimationBuilder> stage : stages) {
            List<Animator> together = new ArrayList<>();
            for (AnimationBuilder builder : stage)
                together.addAll(builder.createAnimators());
            AnimatorSet stageSet = new AnimatorSet();
            stageSet.playTogether(together);
            stageSets.add(stageSet);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(stageSets);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (AnimationListener.Start l : startListeners)
                    l.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimationListener.Stop l : stopListeners)
                    l.onStop();
            }
        });
        animatorSet.start();
        return this;
    }

    public void cancel() {
        if (animatorSet != null)
            animatorSet.cancel();
    }
}
