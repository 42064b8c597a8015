/*
 * Declares the result returned under the root cen_ope_dein_set_config: one set structure holding a
 * single boolean, value. A caller builds a Set, fills it with setValue, then passes it to setSet
 * on the root, which writes it into its only complex slot and refreshes the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDeinSetConfigResult extends Result, IValidable {
	public void setSet(Set set) throws InvalidResult;

    public static class __CenOpeDeinSetConfig__ extends ExchangeStructure {


        public __CenOpeDeinSetConfig__() {
            super("cen_ope_dein_set_config", false, false); //$NON-NLS-1$
            ExchangeStructure[] esComplexDefinitions = new ExchangeStructure[] {
                new Set()
            };
            complexDefinitions = esComplexDefinitions;
        }

        public void setSet(Set set) throws InvalidResult {
            // Slot 0 is the Set definition created in the constructor. writeOnlyInstance is used
            // here, where the TarjId result uses addInstance for its records.
            complexDefinitions[0].writeOnlyInstance(set);

            readArranger().updateComplexStructure(complexDefinitions[0]);
        }

    } // class __CenOpeDeinSetConfig__
	
    public static class Set extends ExchangeStructure {


        public Set() {
            super("set", false, false); //$NON-NLS-1$
            ExchangeVariable[] evFields = new ExchangeVariable[] {
                new ExchangeVariable_Boolean("value", "", true) //$NON-NLS-1$ //$NON-NLS-2$
            };
            fields = evFields;
        }

        public void setValue(boolean bValue) throws InvalidResult {
            // Writes into this Set alone; no arranger update is made here, because that step
            // belongs to setSet.
            writeFieldValueObj(fields[0], new Boolean(bValue));
        }

    } // class Set

} // interface ICenOpeDeinSetConfigResult
