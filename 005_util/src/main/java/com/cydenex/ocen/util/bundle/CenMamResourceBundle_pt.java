/*
 * Uses the base constructor and shared device, but its overrides make initialise load the
 * "CenMamResourceBundle_pt" set into the store below. The parent then becomes
 * CenResourceBundle_pt.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenMamResourceBundle_pt extends CenMamResourceBundle {

    /**
     * Shadows the base store, so this set is loaded once for this class.
     */
    private static Properties _contents = null;

    private static final String _NAME = "CenMamResourceBundle_pt";
    
    public CenMamResourceBundle_pt() throws DeviceException {
        super();
        this.parent = new CenResourceBundle_pt();
    }

    protected final Properties getContents () {
        return _contents;
    }

    final String getNAME () {
        return _NAME;
    }

    synchronized void setContents(Properties value) {
        if (value != null) {
            _contents = value;
        } else {
            _contents = new Properties();
        }
    }
}
