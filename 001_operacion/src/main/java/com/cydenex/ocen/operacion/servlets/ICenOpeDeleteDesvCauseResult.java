package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Mensaje: CenOpeDeleteDesvCause.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             Cause
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>long id_cause</pre>
 *                     Identificador de la causa que se elimin&oacute;
 *                 </li>
 *                 <li>
 *                     <pre>long iderror</pre>
 *                     Identificador del error detectado en la parte servidor
 *                 </li>
 *                 <li>
 *                     <pre>String errormessage</pre>
 *                     Descripcion del error detectado en la parte servidor
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteDesvCauseResult extends Result, IValidable {
    /**
     * Cause
     * @param cause
     * @throws InvalidResult
     */
    void setCause(Cause cause)
            throws InvalidResult;

    /**
     * Cause
     */
    public class Cause
            extends ExchangeStructure3 {
        /**
         * Offset returned by appendSimpleDefinitions. The setters add 0, 1 or 2 to it, matching
         * the order of the array built below.
         */
        private int nInitialSimpleDefinition;

        protected Cause(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // This order fixes the indices the setters use: id_cause is +0, iderror +1 and
            // errormessage +2. Reordering the array without changing the setters writes values
            // into the wrong field.
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("id_cause", "Identificador de la causa que se elimin\u00f3",true),
                    new ExchangeVariable_Long("iderror", "Identificador del error detectado en la parte servidor",true),
                    new ExchangeVariable_String("errormessage", "Descripcion del error detectado en la parte servidor",true)
            };
            nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
        }

        /**
         * Cause
         */
        public Cause() {
            // Cause is the one structure here built as mandatory (third argument true). It is not
            // repeatable.
            this("Cause", false, true);
            // The arranger is attached only after the protected constructor has appended the
            // definitions, so it is built over the complete structure.
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Identificador de la causa que se eliminó
         * @param id_cause
         * @throws InvalidResult
         */
        public void setIdCause(long id_cause)
                throws InvalidResult {
            // The primitive is boxed before it is written, so this setter can never write a null
            // id_cause.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_cause));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        /**
         * Identificador del error detectado en la parte servidor
         * @param iderror
         * @throws InvalidResult
         */
        public void setIderror(long iderror)
                throws InvalidResult {
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(iderror));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        /**
         * Descripcion del error detectado en la parte servidor
         * @param errormessage
         * @throws InvalidResult
         */
        public void setErrormessage(String errormessage)
                throws InvalidResult {
            // Unlike the two long setters, this one passes a null errormessage through unchanged.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], errormessage);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
    }

    /**
     * Top-level structure of the message. Its only complex definition is the single Cause.
     */
    public class __CenOpeDeleteDesvCause__
            extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteDesvCause__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] aComplexDefinitions = {
                    new Cause()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteDesvCause__() {
            this("CenOpeDeleteDesvCause", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void setCause(Cause cause)
                throws InvalidResult {
            // Write, then update, both on the same slot offset. The update must target the
            // definition that was just written.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cause);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

}
