/*
 * Adds nothing, so it shares the base class's static contents and name "CenShpResourceBundle_es".
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

public class CenShpResourceBundle_es extends CenShpResourceBundle
{
    public CenShpResourceBundle_es() throws DeviceException
    {
        super();
    }

}
