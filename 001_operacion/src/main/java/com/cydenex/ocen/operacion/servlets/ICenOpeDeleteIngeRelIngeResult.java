/*
 * Declares the result message CenOpeDeleteIngeRelInge, which carries a single Long field named
 * resultado. The top-level structure defines that field in its protected constructor and writes it
 * through setResultado, which has the same signature as the interface method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * CenOpeDeleteIngeRelInge.
 *<i>
 *     <ul>
 *         <li>
 *             <pre>Long resultado</pre>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteIngeRelIngeResult extends Result, IValidable {
    /**
     * Call this method to set the value for field "resultado".
     * @param resultado
     * @throws InvalidResult
     */
    void setResultado(Long resultado)
            throws InvalidResult;

    public class __CenOpeDeleteIngeRelInge__
            extends ExchangeStructure {
        private int nInitialSimpleDefinition;

        protected __CenOpeDeleteIngeRelInge__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("resultado", "",true)
            };
            // Base index for the one simple definition; setResultado writes at this index plus 0.
            nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
        }

        public __CenOpeDeleteIngeRelInge__() {
            this("CenOpeDeleteIngeRelInge", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setResultado(Long resultado)
                throws InvalidResult {
            // The value is stored first, and then updateSimpleStructure is called on the same
            // definition. Every setter in these result messages follows this order.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

}
