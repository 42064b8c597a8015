package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Description of the distribution object
 */
public interface ICenOpeIninInteResult 
    extends Result, IValidable {
        
    /**
     * Accesses the "optimistLock" object of the distribution
     * @param optimistLock <code>long</code> The "optimistLock" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void setOptimistLock (long optimistLock) throws InvalidResult;

    public static class __CenOpeIninInte__
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;
        protected __CenOpeIninInte__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the superclass as mandatory, then repeatable, the reverse of this
            // constructor's parameters.
            super (strName, bMandatory, bRepeatable);

            // There is a single definition at offset 0, which setOptimistLock writes.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long ("optimist_lock", "", true)};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public __CenOpeIninInte__ () {

            this ("CenOpeIninInte", false, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        public void setOptimistLock (long optimist_lock)
        throws InvalidResult {
            // The long is boxed to a Long and written. The same definition is then passed to
            // updateSimpleStructure.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long (optimist_lock));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);

        }
    }
}
