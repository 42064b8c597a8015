/*
 * Because the CenShpResourceBundle constructor calls these overrides, the shared "shp" device
 * loads "CenShpResourceBundle_pt" into this class's own static table, once per class.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenShpResourceBundle_pt extends CenShpResourceBundle
{
    private static final String _NAME = "CenShpResourceBundle_pt";
    private static Properties _contents = null;
    
    public CenShpResourceBundle_pt() throws DeviceException
    {
        // Overwrites the CenResourceBundle parent the base constructor assigned.
        this.parent = new CenResourceBundle_pt();
    }
    
    @Override
    final protected Properties getContents()
    {
        return _contents;
    }
    
    @Override
    final String getNAME()
    {
        return _NAME;
    }
    
    @Override
    synchronized void setContents(final Properties value)
    {
        // Null is stored as empty, so the load is not retried.
        if (value != null) {
            _contents = value;
        } else {
            _contents = new Properties();
        }
    }

}
