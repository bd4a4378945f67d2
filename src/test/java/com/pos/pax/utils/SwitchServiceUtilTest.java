/*
 * Checks how SwitchServiceUtil turns field 24, a hexadecimal service bitmap, into per-service
 * flags and into two menu lists, and that those flags persist. Before each test, and again inside
 * statusSurvivesRestart, the singleton is cleared by reflection. A later getInstance then starts
 * with no state in memory, so anything it still knows must have come from storage.
 */
package com.pos.pax.utils;

import com.pos.pax.model.ServiceEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SwitchServiceUtilTest {

    /**
     * Field 24 with the ISO bitmap bits of mti 1 (BUY), 19 (PAYMENT), 78 (TOPUP) and 99
     * (SIM_INTERNET) set, bit 1 the top bit of the first byte.
     */
    private static final String FIELD_24 =
            "8000" + "2" + "00000000000000" + "4" + "0000" + "2" + "0000000";

    @Before
    public void newProcess() {
        // Without this reset, the instance built by an earlier test would be reused and could hide
        // whether state is reloaded.
        ReflectionHelpers.setStaticField(SwitchServiceUtil.class, "instance", null);
    }

    @Test
    public void servicesFollowIsoBitOrder() {
        SwitchServiceUtil util = SwitchServiceUtil.getInstance();
        util.setServicesStatus(FIELD_24);

        // Both lists are expected in the same order. The second entry is CHARGE in the cardholder
        // menu but TOPUP in the filter list.
        assertEquals(Arrays.asList(ServiceEnum.BUY, ServiceEnum.CHARGE, ServiceEnum.PAYMENT, ServiceEnum.SIM_INTERNET),
                util.cardholderMenuList());
        assertEquals(Arrays.asList(ServiceEnum.BUY, ServiceEnum.TOPUP, ServiceEnum.PAYMENT, ServiceEnum.SIM_INTERNET),
                util.filterMenuList());
        // These services are not among the four whose bits are set in FIELD_24, so each is
        // expected to read as off.
        assertFalse(util.getServiceStatus(ServiceEnum.REVERSAL.getMTI()));
        assertFalse(util.getServiceStatus(ServiceEnum.CREDIT_CHARG.getMTI()));
        assertFalse(util.getServiceStatus(ServiceEnum.WOW_TOPUP.getMTI()));
    }

    @Test
    public void statusSurvivesRestart() {
        SwitchServiceUtil.getInstance().setServicesStatus(FIELD_24);
        // The in-memory instance is dropped here, so PAYMENT still being on shows that
        // setServicesStatus stored the bitmap.
        newProcess();
        assertTrue(SwitchServiceUtil.getInstance().getServiceStatus(ServiceEnum.PAYMENT.getMTI()));

        // A null field 24 is expected to replace the stored bitmap, leaving an empty menu after
        // the next restart.
        SwitchServiceUtil.getInstance().setServicesStatus(null);
        newProcess();
        assertTrue(SwitchServiceUtil.getInstance().cardholderMenuList().isEmpty());
    }
}
