package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapDeleteS6ModelResult extends Result, IValidable {
    
    /**
     * This is its own type, not interchangeable with the request's CenSapS6Delete. It only carries
     * "resultado".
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
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("resultado", "")};
            // Offsets in setResultado are relative to this returned start index. "resultado" sits
            // at offset 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Constructor.
         */
        public CenSapS6Delete() {
            this("CenSapS6Delete", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Establece el valor de resultado
         *
         * @throws InvalidResult
         */
        public void setResultado(Long resultado) throws InvalidResult {
            // The write and the update must use the same definition. Changing one offset without
            // the other writes one field and updates another.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        private int nInitialSimpleDefinition;
    }

    static class __CenSapDeleteS6Model__ extends ExchangeStructure3 {

        protected __CenSapDeleteS6Model__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The wrapper holds exactly one child block, addressed below at offset 0 from the
            // returned index.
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

        public void setCenSapS6Delete(CenSapS6Delete cenSapS6Delete) throws InvalidResult {
            // The child is written as the single instance of the non-repeatable block.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenSapS6Delete);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Modifica el elemento hijo CenSapS6Delete.
     *
     * @param cenSapS6Delete Elemento de tipo CenSapS6Delete.
     */
    public void setCenSapS6Delete(CenSapS6Delete cenSapS6Delete) throws InvalidResult;
}
