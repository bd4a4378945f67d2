package com.pos.pax.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: boots the app in Robolectric (MyApplication, then the launcher) and plays the person and
 * the terminal's hardware from standard input, one command a line (see README and TerminalSession).
 */
public class Terminal {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(TerminalSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("terminal stopped: " + failure.getMessage());
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
