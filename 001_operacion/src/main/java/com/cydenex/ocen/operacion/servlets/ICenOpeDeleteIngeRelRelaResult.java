/*
 * Declares the result message CenOpeDeleteIngeRelRela, which returns one structure,
 * indRelaApuntes, holding a Long named optimist_lock. A caller builds an IndRelaApuntes, fills it
 * with setOptimistLock, and passes it to setIndRelaApuntes on the top-level structure. That method
 * writes it as the single instance of the top-level structure's only complex definition.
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
 * Mensaje: CenOpeDeleteIngeRelRela.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             indRelaApuntes
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>Long optimist_lock</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteIngeRelRelaResult extends Result, IValidable {
    /**
     * indRelaApuntes
     * @param indRelaApuntes
     * @throws InvalidResult
     */
    void setIndRelaApuntes(IndRelaApuntes indRelaApuntes)
            throws InvalidResult;

    /**
     * indRelaApuntes
     */
    public class IndRelaApuntes
            extends ExchangeStructure {
        /**
         * Base index for the one definition; setOptimistLock writes at this index plus 0.
         */
        private int nInitialSimpleDefinition;

        protected IndRelaApuntes(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags arrive as mandatory then repeatable; both are false from the public
            // constructor, so their order has no effect there.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("optimist_lock", "",true)
            };
            nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
        }

        /**
         * indRelaApuntes
         */
        public IndRelaApuntes() {
            this("indRelaApuntes", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setOptimistLock(Long optimist_lock)
                throws InvalidResult {
            // The Long is handed over unchanged, with no unboxing. updateSimpleStructure then runs
            // on the same definition.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], optimist_lock);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

    public class __CenOpeDeleteIngeRelRela__
            extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteIngeRelRela__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] aComplexDefinitions = {
                    new IndRelaApuntes()
            };
            // IndRelaApuntes is the only entry, so it sits at base+0, which is the position
            // setIndRelaApuntes writes into.
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteIngeRelRela__() {
            this("CenOpeDeleteIngeRelRela", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIndRelaApuntes(IndRelaApuntes indRelaApuntes)
                throws InvalidResult {
            // writeOnlyInstance stores the given structure as the single instance of that slot.
            // updateComplexStructure is then called on the same complex definition, following the
            // write-then-update order of the simple setters.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(indRelaApuntes);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

}
