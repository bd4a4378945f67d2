/*
 * Ignores posName, builds a fresh A930 on each call and keeps the latest one in static pax.
 */
package com.pos.pax.factory.brands;

import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.factory.abstracts.PosFactory;
import com.pos.pax.factory.models.pax.A930;

public class PAXPos extends PosFactory {

    public  static Pos pax;
    @Override
    public Pos constructPos(String posName) {
        pax = new A930();
        return pax;
    }
}
