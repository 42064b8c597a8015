/*
 * Declares the result message CenOpeDeleteRelIndInstRela, which returns an indInstRela structure
 * holding only idIndInstRela; the request's optLock has no counterpart here. A caller fills an
 * IndInstRela with setIdIndInstRela and passes it to setIndInstRela on the top-level structure.
 * Both levels extend ExchangeStructure, use StructureArrangerNudeImpl, and write each value before
 * calling the matching update method.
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
 * Mensaje: CenOpeDeleteRelIndInstRela.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             indInstRela
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>Long idIndInstRela</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteRelIndInstRelaResult extends Result, IValidable {
    /**
     * indInstRela
     * @param indInstRela
     * @throws InvalidResult
     */
    void setIndInstRela(IndInstRela indInstRela)
            throws InvalidResult;

    /**
     * indInstRela
     */
    public class IndInstRela
            extends ExchangeStructure {
        /**
         * Base index for the single definition; setIdIndInstRela writes at this index plus 0.
         */
        private int nInitialSimpleDefinition;

        protected IndInstRela(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags arrive as mandatory then repeatable; both are false from the public
            // constructor.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("idIndInstRela", "",true)
            };
            nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
        }

        /**
         * indInstRela
         */
        public IndInstRela() {
            this("indInstRela", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdIndInstRela(Long idIndInstRela)
                throws InvalidResult {
            // The Long is passed unchanged to writeFieldValueObj, and the structure is then
            // updated for that same definition.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], idIndInstRela);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

    public class __CenOpeDeleteRelIndInstRela__
            extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteRelIndInstRela__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] aComplexDefinitions = {
                    new IndInstRela()
            };
            // The only complex definition, so setIndInstRela writes at base+0.
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteRelIndInstRela__() {
            this("CenOpeDeleteRelIndInstRela", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIndInstRela(IndInstRela indInstRela)
                throws InvalidResult {
            // Stores the given structure as the single instance of that slot, then calls
            // updateComplexStructure on the same definition.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(indInstRela);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

}
