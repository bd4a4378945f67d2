/*
 * Runs SmartCardManager through a PIN life cycle on simulated card hardware. With no card
 * inserted, verifyPin is expected to give -2. After a card is inserted, the applet selected and
 * the PIN changed, verifyPin is expected to return the tries left after a wrong PIN, 0 for the
 * right one, and -1 once the card is blocked. Hardware.reset runs at the start and again after the
 * test, so card state never carries between tests.
 */
package com.pos.pax.utils;

import com.pax.dal.stub.Hardware;
import com.pos.pax.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SmartCardManagerTest {

    @Test
    public void verifyPinCountsTriesThenBlocks() {
        Hardware.reset();
        SmartCardManager card = new SmartCardManager();
        // The reader is prepared before any card is present, so the -2 below is the no-card
        // result, not a wrong-PIN count.
        MyApplication.getPos().prepareICCard();
        assertEquals(-2, card.verifyPin("1234"));

        Hardware.insertCard();
        assertTrue(MyApplication.getPos().ICCardIsReady());
        assertTrue(card.selectApplet());
        assertTrue(card.changePin("5678"));
        // Reading the PIN back from the simulated hardware shows that changePin wrote it to the
        // card, not only to the manager.
        assertEquals("5678", Hardware.cardPin());

        assertEquals(2, card.verifyPin("1234"));
        assertEquals(0, card.verifyPin("5678"));
        // The count is back at 2 after the correct PIN, so a successful verify restores the tries.
        // Three wrong PINs in a row then give 2, 1 and -1, and after that even the right PIN gets
        // -1.
        assertEquals(2, card.verifyPin("0000"));
        assertEquals(1, card.verifyPin("0000"));
        assertEquals(-1, card.verifyPin("0000"));
        assertEquals(-1, card.verifyPin("5678"));
    }

    @After
    public void factoryCard() {
        Hardware.reset();
    }
}
