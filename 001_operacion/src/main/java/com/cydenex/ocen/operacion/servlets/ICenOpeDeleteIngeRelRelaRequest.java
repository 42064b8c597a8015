/*
 * Declares the request message CenOpeDeleteIngeRelRela, whose single structure Enlace carries two
 * Long values, IdRelaApuntes and IdIngeIncidencia. Both levels extend ExchangeStructure3 and
 * install StructureArrangerNudeImpl2 after their definitions are appended. Getters return Long
 * wrappers, so a value can come back as null. Each exists method turns both a null and an
 * InvalidRequest into false, so callers can probe for a value before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Mensaje: CenOpeDeleteIngeRelRela.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             enlace
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>Long IdRelaApuntes</pre>
 *                 </li>
 *                 <li>
 *                     <pre>Long IdIngeIncidencia</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteIngeRelRelaRequest extends Request, IValidable {
    /**
     * enlace
     * @throws InvalidRequest
     * @return Enlace
     */
    Enlace getEnlace()
            throws InvalidRequest;

    /**
     * Verify if the structure "enlace" exists.
     * @return boolean
     */
    boolean existsEnlace();

    /**
     * enlace
     */
    public class Enlace
            extends ExchangeStructure3 {
        /**
         * Base index from appendSimpleDefinitions. IdRelaApuntes is at +0 and IdIngeIncidencia at
         * +1, matching the array order below.
         */
        private int nInitialSimpleDefinition;

        protected Enlace(String strName, boolean bRepeatable, boolean bMandatory) {
            // Here the flags go to the base constructor in the same order as this constructor's
            // parameters, unlike the ExchangeStructure-based messages.
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] v_aSimpleDefinitions = {
                    new ExchangeVariable_Long("IdRelaApuntes", "",true),
                    new ExchangeVariable_Long("IdIngeIncidencia", "",true)
            };
            nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
        }

        /**
         * enlace
         */
        public Enlace() {
            // Registers the structure under the name "Enlace" with both flags false, then installs
            // the arranger once the definitions exist.
            this("Enlace", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * @throws InvalidRequest
         * @return Long
         */
        public Long getIdRelaApuntes()
                throws InvalidRequest {
            // Reads with the second argument false and does no unboxing, so a null from
            // readFieldValue is returned as is rather than throwing.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Verify if the field "IdRelaApuntes" exists.
         * @return boolean
         */
        public boolean existsIdRelaApuntes() {
            try {
                // A null value and a failed read both count as absent; the exception is swallowed
                // and never reaches the caller.
                return getIdRelaApuntes() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * @throws InvalidRequest
         * @return Long
         */
        public Long getIdIngeIncidencia()
                throws InvalidRequest {
            // Reads position +1, so this getter depends on IdIngeIncidencia staying second in the
            // definitions array.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Verify if the field "IdIngeIncidencia" exists.
         * @return boolean
         */
        public boolean existsIdIngeIncidencia() {
            try {
                return getIdIngeIncidencia() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
    }

    public class __CenOpeDeleteIngeRelRela__
            extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteIngeRelRela__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] aComplexDefinitions = {
                    new Enlace()
            };
            // Enlace is the only complex definition, so getEnlace reads at base+0.
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteIngeRelRela__() {
            this("CenOpeDeleteIngeRelRela", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Enlace getEnlace()
                throws InvalidRequest {
            return (Enlace)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Verify if the structure "enlace" exists.
         * @return boolean
         */
        public boolean existsEnlace() {
            try {
                // existsEnlace never throws: an InvalidRequest from getEnlace is reported as
                // false, the same as a null instance.
                return getEnlace() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
    }

}
