// Stand-in for the PAX terminal SDK (device not available): the hardware keyboard; the app only names the type.
package com.pax.dal;

public interface IKeyBoard {
}
