package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Description of the distribution object
 */
public interface ICenOpeIngeDegeInsertMassiveResult 
    extends Result, IValidable {
        
    /**
     * Accesses the "salida" object of the distribution
     * @param salida <code>int</code> The "salida" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void setSalida (int salida) throws InvalidResult;

    public static class __CenOpeIngeDegeInsertMassive__
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;
        protected __CenOpeIngeDegeInsertMassive__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the superclass as mandatory, then repeatable, the reverse of this
            // constructor's parameters.
            super (strName, bMandatory, bRepeatable);

            // There is a single definition at offset 0, and setSalida writes it.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Int("salida", "")};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public __CenOpeIngeDegeInsertMassive__ () {

            this ("CenOpeIngeDegeInsertMassive", false, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        public void setSalida (int mySalida)
        throws InvalidResult {
            // The int is boxed as an Integer to match the ExchangeVariable_Int definition. The
            // write comes first, then the same definition is passed to updateSimpleStructure.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Integer (mySalida));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);

        }
    }
}
