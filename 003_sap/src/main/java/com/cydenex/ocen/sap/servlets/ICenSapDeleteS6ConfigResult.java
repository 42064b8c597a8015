package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Estructura que representa el resultado del borrado de una configuración S6.
 */
public interface ICenSapDeleteS6ConfigResult extends Result, IValidable {

    /**
     * Reply block holding the single "resultado" field. The public constructor builds it as not
     * repeatable and not mandatory.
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
            // This local array hides the inherited simpleDefinitions field only inside the
            // constructor. The setter below reads the inherited field.
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("resultado", "")};
            // Stored start index, to which field offsets are added. "resultado" is always at
            // offset 0 from it.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Constructor.
         */
        public CenSapS6Delete() {
            this("CenSapS6Delete", false, false);
            // Only the public constructor installs an arranger. A subclass using the protected
            // constructor must set its own.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Establece el valor de resultado
         *
         * @throws InvalidResult
         */
        public void setResultado(Long resultado) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        private int nInitialSimpleDefinition;
    }

    static class __CenSapDeleteS6Config__ extends ExchangeStructure3 {

        protected __CenSapDeleteS6Config__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {new CenSapS6Delete()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Constructor.
         */
        public __CenSapDeleteS6Config__() {
            this("CenSapDeleteS6Config", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void setCenSapS6Delete(CenSapS6Delete cenSapS6Delete) throws InvalidResult {
            // The child is written as the only instance, matching the non-repeatable block built
            // in the constructor.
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
