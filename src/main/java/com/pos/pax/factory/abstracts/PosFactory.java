/*
 * readyPos delegates to constructPos, which subclasses implement to build a Pos.
 */
package com.pos.pax.factory.abstracts;

public abstract class PosFactory {
    public Pos readyPos(String posName){
        return constructPos(posName);
    }
    public abstract Pos constructPos(String posName);
}
