/*
 * Contract for loading Properties from an untyped source, reporting any failure as the checked
 * DeviceException.
 */
package com.cydenex.ocen.util.genbundle;

import java.util.Properties;

public interface Device
{
    public Properties load(Object source) throws DeviceException;
    
    @Override
    public String toString();
    
} // Fim interface Device.
