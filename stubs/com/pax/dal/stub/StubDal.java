// Stand-in for the PAX terminal SDK (device not available): the DAL of the simulated A930, handing out the single instance of each device.
package com.pax.dal.stub;

import com.pax.dal.IDAL;
import com.pax.dal.IIcc;
import com.pax.dal.IMag;
import com.pax.dal.IPed;
import com.pax.dal.IPrinter;
import com.pax.dal.IScanner;
import com.pax.dal.ISys;
import com.pax.dal.entity.EPedType;
import com.pax.dal.entity.EScannerType;

final class StubDal implements IDAL {

    final StubSys sys = new StubSys();
    final StubPed ped = new StubPed();
    final StubMag mag = new StubMag();
    final StubIcc icc = new StubIcc();
    final StubPrinter printer = new StubPrinter();
    final StubScanner scanner = new StubScanner();

    @Override
    public ISys getSys() {
        return sys;
    }

    /**
     * The A930 has one PED, the internal one.
     */
    @Override
    public IPed getPed(EPedType type) {
        return ped;
    }

    @Override
    public IMag getMag() {
        return mag;
    }

    @Override
    public IIcc getIcc() {
        return icc;
    }

    @Override
    public IPrinter getPrinter() {
        return printer;
    }

    /**
     * The A930 has one scanner, the rear camera.
     */
    @Override
    public IScanner getScanner(EScannerType type) {
        return scanner;
    }

    void factoryReset() {
        sys.factoryReset();
        ped.factoryReset();
        mag.factoryReset();
        icc.factoryReset();
        printer.factoryReset();
        scanner.factoryReset();
    }
}
