// Stand-in for the PAX terminal SDK (device not available): entry point to the terminal devices.
package com.pax.dal;

import com.pax.dal.entity.EPedType;
import com.pax.dal.entity.EScannerType;

public interface IDAL {

    ISys getSys();

    IPed getPed(EPedType type);

    IMag getMag();

    IIcc getIcc();

    IPrinter getPrinter();

    IScanner getScanner(EScannerType type);
}
