/*
 * Describes the result of the configuration operation as a single long value, ret. Unlike the
 * other result structures, it registers ret as a simple definition rather than a field or a child
 * structure, so setRet writes and updates through the simpleDefinitions array.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeLiGaConfigResult extends Result, IValidable {

	public void setRet(long ret) throws InvalidResult;
    

    public static class          __CenOpeLiGaConfig__
                                 extends ExchangeStructure {
        private int nInitialSimpleDefinition;
        protected                __CenOpeLiGaConfig__(String strLabel, boolean bChooseCase, boolean bCanOccur) {
            super(strLabel, bCanOccur, bChooseCase);
            // appendSimpleDefinitions returns the start index of ret, which setRet reads at offset
            // 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] { new ExchangeVariable_Long("ret", "", true) });
        }
        public                   __CenOpeLiGaConfig__() {
            this("CenOpeLiGaConfig", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        public void              setRet(long ret) throws InvalidResult {
			// The write and the update both name the same simpleDefinitions entry; the two indices
			// must change together.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(ret));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        
    }
    

}
