/*
 * Declares the request message CenOpeDeleteRelIndInstRela, whose one structure indInstRela carries
 * two Long values, idIndInstRela and optLock. The top-level structure registers indInstRela as its
 * only complex definition and returns instance 0 of it; the values are then read from that
 * structure by position. No exists methods are declared here, so a caller that needs a presence
 * check tests the returned wrappers for null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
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
 *                 <li>
 *                     <pre>Long optLock</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteRelIndInstRelaRequest extends Request, IValidable {
    /**
     * indInstRela
     * @throws InvalidRequest
     * @return IndInstRela
     */
    IndInstRela getIndInstRela()
            throws InvalidRequest;

    /**
     * indInstRela
     */
    public class IndInstRela
            extends ExchangeStructure {
        /**
         * Base index from appendSimpleDefinitions: idIndInstRela is read at +0 and optLock at +1.
         */
        private int nInitialSimpleDefinition;

        protected IndInstRela(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags reach the base constructor as mandatory then repeatable; the public
            // constructor passes false for both.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("idIndInstRela", "",true),
                    new ExchangeVariable_Long("optLock", "",true)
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

        /**
         * @throws InvalidRequest
         * @return Long
         */
        public Long getIdIndInstRela()
                throws InvalidRequest {
            // Read with false and returned as a Long wrapper without unboxing, so a null from
            // readFieldValue passes through to the caller.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * @throws InvalidRequest
         * @return Long
         */
        public Long getOptLock()
                throws InvalidRequest {
            // Position +1 ties this getter to optLock staying second in the definitions array.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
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
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteRelIndInstRela__() {
            this("CenOpeDeleteRelIndInstRela", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public IndInstRela getIndInstRela()
                throws InvalidRequest {
            // Reads only instance 0 and casts it to the IndInstRela registered at base+0.
            return (IndInstRela)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

}
