// Stand-in for com.github.florent37.viewanimator.AnimationListener (not served): start/stop callbacks of a ViewAnimator chain.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    /** Called when the whole chain starts. */
    interface Start {
        void onStart();
    }

    /** Called when the whole chain has ended. */
    interface Stop {
        void onStop();
    }
}
