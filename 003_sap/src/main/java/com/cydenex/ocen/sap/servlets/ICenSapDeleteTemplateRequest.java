/*
 * Describes the request data for deleting a template. An outer CenSapDeleteTemplate block wraps
 * one CenSapTemplates block, which carries two Long fields, id_template and optimist_lock. Each
 * block registers its definitions in its constructor and keeps the returned start index, and the
 * getters add a fixed offset to it. Every exists method swallows InvalidRequest and reports false,
 * just as it does for a null value.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapDeleteTemplateRequest extends Request, IValidable {
    
    /**
     * Inner block with two fields: id_template is read at offset +0 and optimist_lock at offset +1
     * from nInitialSimpleDefinition.
     */
    static class CenSapTemplates extends ExchangeStructure3 {

        /**
         * Crea una estructura (bloque) de datos funcional del DTO que está
         * siendo creado.
         *
         * @param strName Nombre instancia de clase.
         * @param bRepeatable Indica si bloque es repetitivo o no.
         * @param bMandatory Indica si bloque es obligatorio en entorno I/O.
         */
        protected CenSapTemplates(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order must match the getter offsets: if the append returns 2, id_template
            // is at 2 and optimist_lock is at 3.
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_template", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Constructor.
         */
        public CenSapTemplates() {
            this("CenSapTemplates", false, false);
            // Attached after this(...) has registered the fields, so the arranger is built over a
            // block whose definitions are already in place.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Long getIdTemplate() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Returns false for a null id_template and also when reading it throws InvalidRequest.
         */
        public boolean existsIdTemplate() {
            try {
                return getIdTemplate() != null;
            } catch (InvalidRequest i) {
                return false;
            }
        }

        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Follows the same rule for optimist_lock: both null and an exception give false.
         */
        public boolean existsOptimistLock() {
            try {
                return getOptimistLock() != null;
            } catch (InvalidRequest i) {
                return false;
            }
        }

        private int nInitialSimpleDefinition;

    }

    /**
     * Outer request block holding a single complex child, a new CenSapTemplates, at offset +0.
     */
    static class __CenSapDeleteTemplate__ extends ExchangeStructure3 {

        protected __CenSapDeleteTemplate__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {new CenSapTemplates()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Constructor.
         */
        public __CenSapDeleteTemplate__() {
            this("CenSapDeleteTemplate", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public CenSapTemplates getCenSapTemplates() throws InvalidRequest {
            // Takes the child structure at nInitialComplexDefinition + 0 and returns its first
            // instance, index 0, cast to CenSapTemplates.
            return (CenSapTemplates) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Turns a failed read into false instead of propagating InvalidRequest.
         */
        public boolean existsCenSapTemplates() {
            try {
                return getCenSapTemplates() != null;
            } catch (InvalidRequest i) {
                return false;
            }
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Obtiene el elemento hijo CenSapTemplates.
     *
     * @return Elemento de tipo CenSapTemplates.
     */
    public CenSapTemplates getCenSapTemplates() throws InvalidRequest;

    /**
     * Comprueba existencia del elemento hijo CenSapTemplates.
     *
     * @return 'cierto' si el elemento de tipo CenSapTemplates existe.
     */
    public boolean existsCenSapTemplates();
}
