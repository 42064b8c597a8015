/*
 * Creates Devices through XmlDeviceFactory, first handing it the fixed list of eleven module node
 * names held in Module, then creating the device for the requested node; CenShpResourceBundle
 * calls it with "shp".
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.Device;
import com.cydenex.ocen.util.genbundle.DeviceException;
import com.cydenex.ocen.util.genbundle.XmlDeviceFactory;

class CenXmlDeviceFactory
{
    /**
     * Private, so the class is reached only through its static create.
     */
    private CenXmlDeviceFactory()
    {
        super();
    }
    
    public static Device create(final String node) throws DeviceException
    {
        final String[] NODES =
        { Module._PROJECT, Module._BDI, Module._OPE, Module._MAN, Module._MAM, Module._COM, Module._SHP, Module._SAP,
                Module._LAB, Module._EMI, Module._COR };
        // Set on every call, so the node list is in place before each XmlDeviceFactory.create.
        XmlDeviceFactory.setNodes(NODES);
        return XmlDeviceFactory.create(node);
    }
    
    private static final class Module 
    {
        private static final String _PROJECT = "ocen";
        private static final String _BDI = "bdi";
        private static final String _OPE = "operacion";
        private static final String _COM = "combustible";
        private static final String _MAN = "mantenimiento";
        private static final String _MAM = "medioambiente";
        private static final String _SHP = "shp";
        private static final String _SAP = "sap";
        private static final String _LAB = "lab";
        private static final String _EMI = "emi";
        private static final String _COR = "cencor";

    }
}
