/*
 * Adds nothing: the base class's store, name and CenResourceBundle parent apply unchanged.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

public class CenEmiResourceBundle_es extends CenEmiResourceBundle {

    public CenEmiResourceBundle_es() throws DeviceException {
        super();
    }
}
