/*
 * Declares the request message CenOpeDeleteIngeRelInge as two structures, Incidencia and
 * IncidenciaRel, each holding one long field named id, plus a top-level structure that registers
 * both as its complex definitions and returns them for reading. Each structure builds its
 * definitions in a protected constructor, and its public constructor then installs a
 * StructureArrangerNudeImpl over itself. Each getter finds its value by adding a fixed position to
 * the base index that the append call returned.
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
 * Mensaje: CenOpeDeleteIngeRelInge.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             Incidencia
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>long id</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *         <li>
 *             <li>
 *             Incidencia_rel
 *             </li>
 *             <ul>
 *                 <li>
 *                     <pre>long id</pre>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteIngeRelIngeRequest extends Request, IValidable {
    /**
     * Incidencia
     * @throws InvalidRequest
     * @return Incidencia
     */
    Incidencia getIncidencia()
            throws InvalidRequest;

    /**
     * Incidencia_rel
     * @throws InvalidRequest
     * @return IncidenciaRel
     */
    IncidenciaRel getIncidenciaRel()
            throws InvalidRequest;

    /**
     * Incidencia
     */
    public class Incidencia
            extends ExchangeStructure {
        /**
         * Base index returned by appendFields. getId reads fields at this index plus 0, which is
         * the single id variable defined in the constructor.
         */
        private int nInitialField;

        protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
            // The flags reach the base constructor as mandatory then repeatable, the reverse of
            // this constructor's parameter order. The public constructor passes false for both, so
            // the order makes no difference for that call.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aFields = {
                    new ExchangeVariable_Long("id", "",true)
            };
            nInitialField = super.appendFields(v_aFields);
        }

        /**
         * Incidencia
         */
        public Incidencia() {
            // Java requires the this(...) call to come first, so the fields are already appended
            // when the arranger is installed on the next line.
            this("incidencia", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * @throws InvalidRequest
         * @return long
         */
        public long getId()
                throws InvalidRequest {
            // Reads with the second argument true and unboxes the result. If readFieldValue
            // returned null, longValue would throw NullPointerException instead of returning a
            // value.
            return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
        }
    }

    /**
     * Incidencia_rel
     */
    public class IncidenciaRel
            extends ExchangeStructure {
        private int nInitialField;

        protected IncidenciaRel(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] v_aFields = {
                    new ExchangeVariable_Long("id", "",true)
            };
            nInitialField = super.appendFields(v_aFields);
        }

        /**
         * Incidencia_rel
         */
        public IncidenciaRel() {
            this("incidencia_rel", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * @throws InvalidRequest
         * @return long
         */
        public long getId()
                throws InvalidRequest {
            // Same read as Incidencia.getId, but against this structure's own fields array and
            // base index.
            return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
        }
    }

    public class __CenOpeDeleteIngeRelInge__
            extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteIngeRelInge__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The array order fixes the offsets: Incidencia sits at base+0 and IncidenciaRel at
            // base+1, and both getters below rely on that. Reordering this array without changing
            // their offsets would make each getter read the other structure.
            ExchangeStructure[] aComplexDefinitions = {
                    new Incidencia(),
                    new IncidenciaRel()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteIngeRelInge__() {
            this("CenOpeDeleteIngeRelInge", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Incidencia getIncidencia()
                throws InvalidRequest {
            // Reads only instance 0 of the definition at base+0, and the cast expects the
            // Incidencia registered there.
            return (Incidencia)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public IncidenciaRel getIncidenciaRel()
                throws InvalidRequest {
            return (IncidenciaRel)this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
    }

}
