package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Description of the distribution object
 */
public interface ICenOpeIninInteHorasResult 
    extends Result, IValidable {
        
    /**
     * Accesses the "ok" object of the distribution
     * @param ok <code>boolean</code> The "ok" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void setOk (boolean ok) throws InvalidResult;

    public static class __CenOpeIninInteHoras__
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;
        protected __CenOpeIninInteHoras__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the superclass as mandatory, then repeatable, the reverse of this
            // constructor's parameters.
            super (strName, bMandatory, bRepeatable);

            // There is a single boolean definition at offset 0, which setOk writes.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Boolean ("ok", "", true)};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public __CenOpeIninInteHoras__ () {

            this ("CenOpeIninInteHoras", false, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        public void setOk (boolean myOk)
        throws InvalidResult {
            // The primitive is boxed into a Boolean for the field. The same definition is then
            // passed to updateSimpleStructure.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Boolean (myOk));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);

        }
    }
}
