package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

/**
 * Standard service of the shipments part: connection of the pool profile dbcenshp, bundle
 * CenShpResourceBundle.
 */
public abstract class CenShpStandardService extends CenStandardService {

    private static final String _DB_PROFILE_NAME = "dbcenshp";

    protected CenShpStandardService() {
        super(_DB_PROFILE_NAME, CenShpResourceBundle.class.getName());
    }
}
