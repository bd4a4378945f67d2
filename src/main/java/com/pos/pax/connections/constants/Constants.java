/*
 * Holds fixed strings used across the app, including display and build labels, test supervisor
 * identifiers and the fallback terminal id.
 */
package com.pos.pax.connections.constants;

/**
 * This class has Application constants
 */
public class Constants {


    public static final String APP = "ترمینال";

    public static final String TEST_SUPERVISOR_CARD_ID = "100010100002811";

    public static final String TEST_SPUERVISOR_USER_ID = "14500013";

    /**
     * Fallback for field 41 when no TERMINAL_ID is stored.
     */
    public static final String DEFAULT_TERMINAL_ID = "00000000";

    public static final String PHONE = "021 - 5550 0100";

    public static final String APP_NAME = "BPM_PAX_A930";

    public static final String APP_BUILD_DATE = "99.11.19";

}
