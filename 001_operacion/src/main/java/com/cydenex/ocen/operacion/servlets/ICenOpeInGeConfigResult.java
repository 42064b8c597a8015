/*
 * Defines the output structure of CenOpeInGeConfig: a single boolean, booRet, stored as the root's
 * only simple definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * Representa la estructura de salida de la operación CenOpeInGeConfig
 */
public interface ICenOpeInGeConfigResult extends Result, IValidable {

    public void setBooRet(boolean booRet) throws InvalidResult;

    static public class __CenOpeInGeConfig__ extends ExchangeStructure {

        public __CenOpeInGeConfig__()
        {
            super("CenOpeInGeConfig", false, false);
            ExchangeVariable esv[] = {new ExchangeVariable_Boolean("booRet", "", true)};
            // Assigning the array directly puts booRet at index 0, the index setBooRet uses.
            simpleDefinitions = esv;
        }

        public void setBooRet(boolean booRet) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[0], new Boolean(booRet));
            // After the boxed value is written at index 0, the arranger returned by readArranger
            // is told to update that same simple definition.
            readArranger().updateSimpleStructure(simpleDefinitions[0]);
        }
    }
}
