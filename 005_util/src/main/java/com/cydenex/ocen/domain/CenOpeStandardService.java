package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

/**
 * Standard service of the operation part: connection of the pool profile dbcenope, bundle
 * CenOpeResourceBundle.
 */
public abstract class CenOpeStandardService extends CenStandardService {

    private static final String _DB_PROFILE_NAME = "dbcenope";

    protected CenOpeStandardService() {
        super(_DB_PROFILE_NAME, CenOpeResourceBundle.class.getName());
    }
}
