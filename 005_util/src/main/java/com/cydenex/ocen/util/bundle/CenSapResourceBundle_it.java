/*
 * Gives the inherited CenSapResourceBundle code this class's own static Properties and the name
 * "CenSapResourceBundle_it", and makes a new CenResourceBundle_it its parent bundle.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenSapResourceBundle_it extends CenSapResourceBundle
{
    private static final String _NAME = "CenSapResourceBundle_it";
    /**
     * Static, so one table serves every instance of this class; it stays null until setContents
     * runs.
     */
    private static Properties _contents = null;
    
    public CenSapResourceBundle_it() throws DeviceException
    {
        this.parent = new CenResourceBundle_it();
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
        // A null argument is stored as an empty Properties.
        if (value != null) {
            _contents = value;
        } else {
            _contents = new Properties();
        }
    }

}
