/*
 * Describes the request data for deleting an S6 model. An outer CenSapDeleteS6Model block wraps
 * one CenSapS6Delete block, which carries two Long fields, id_model and optimist_lock. Each
 * constructor registers its definitions and keeps the start index that the append call returns,
 * and the typed getters read by that index plus a fixed offset. The exists methods return false
 * both when a value is null and when reading it throws InvalidRequest.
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

public interface ICenSapDeleteS6ModelRequest extends Request, IValidable{
    
    /**
     * Inner block with two fields, whose order in the definitions array fixes the getter offsets:
     * id_model is at +0 and optimist_lock is at +1.
     */
    static class CenSapS6Delete extends ExchangeStructure3 {

        /**
         * Crea una estructura (bloque) de datos funcional del DTO que está
         * siendo creado.
         *
         * @param strName Nombre instancia de clase.
         * @param bRepeatable Indica si bloque es repetitivo o no.
         * @param bMandatory Indica si bloque es obligatorio en entorno I/O.
         */
        protected CenSapS6Delete(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // If appendSimpleDefinitions returns 4, id_model sits at index 4 and optimist_lock at
            // index 5 of the inherited simpleDefinitions, so reordering this array swaps what the
            // two getters return.
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_model", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Constructor.
         */
        public CenSapS6Delete() {
            // Names the block and marks it neither repeatable nor mandatory; the arranger is
            // attached only after the delegated constructor has registered both fields.
            this("CenSapS6Delete", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Long getIdModel() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Returns false both for a null value and for an InvalidRequest, so a caller cannot tell
         * the two cases apart.
         */
        public boolean existsIdModel() {
            try {
                return getIdModel() != null;
            } catch (InvalidRequest i) {
                return false;
            }
        }

        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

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
     * Outer block, whose only complex definition is a new CenSapS6Delete placed at offset +0 from
     * nInitialComplexDefinition.
     */
    static class __CenSapDeleteS6Model__ extends ExchangeStructure3 {

        protected __CenSapDeleteS6Model__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {new CenSapS6Delete()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Constructor.
         */
        public __CenSapDeleteS6Model__() {
            this("CenSapDeleteS6Model", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public CenSapS6Delete getCenSapS6Delete() throws InvalidRequest {
            // Reads instance 0 of the child structure and casts it to CenSapS6Delete.
            return (CenSapS6Delete) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Uses the same null-or-exception rule as the field-level exists methods.
         */
        public boolean existsCenSapS6Delete() {
            try {
                return getCenSapS6Delete() != null;
            } catch (InvalidRequest i) {
                return false;
            }
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Obtiene el elemento hijo CenSapS6Delete.
     *
     * @return Elemento de tipo CenSapS6Delete.
     */
    public CenSapS6Delete getCenSapS6Delete() throws InvalidRequest;

    /**
     * Comprueba existencia del elemento hijo CenSapS6Delete.
     *
     * @return 'cierto' si el elemento de tipo CenSapS6Delete existe.
     */
    public boolean existsCenSapS6Delete();
}
