/*
 * Stand-in for the com.cydenex.div accounting library (not served by any registry): the factory
 * of the DESFtpCont accounting components, JAXB-style, with the two creators the code calls.
 */
package com.cydenex.div.components.DESFtpCont;

import javax.xml.bind.JAXBException;

public class ObjectFactory {

    public ComponenteContable createComponenteContable() throws JAXBException {
        return new ComponenteContable();
    }

    public Linea createLinea() throws JAXBException {
        return new Linea();
    }
}
