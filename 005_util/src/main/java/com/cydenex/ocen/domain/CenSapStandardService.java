package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

/**
 * Standard service of the SAP part: connection of the pool profile dbcensap, bundle
 * CenSapResourceBundle.
 */
public abstract class CenSapStandardService extends CenStandardService {

    private static final String _DB_PROFILE_NAME = "dbcensap";

    protected CenSapStandardService() {
        super(_DB_PROFILE_NAME, CenSapResourceBundle.class.getName());
    }
}
