/*
 * Adds nothing: the base class's store, name and CenResourceBundle parent apply unchanged.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

public class CenMamResourceBundle_es extends CenMamResourceBundle {

    public CenMamResourceBundle_es() throws DeviceException {
        super();
    }
}
