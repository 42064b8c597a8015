/*
 * Builds the result data for an S6 model generation. An outer CenSapGenerateS6Model block holds
 * one CenSapS6Generate child with a single Long field, resultado. Callers set the value with
 * setResultado and attach the child with setCenSapS6Generate. Each setter writes first and then
 * calls the matching update method on the same definition.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapGenerateS6ModelResult extends Result, IValidable{
    
    static class CenSapS6Generate extends ExchangeStructure {

        protected CenSapS6Generate(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The only field, resultado, is registered here, so the setter always writes at offset
            // +0.
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("resultado", "")};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Constructor.
         */
        public CenSapS6Generate() {
            this("CenSapS6Generate", false, false);
            // The arranger is attached after the field definition has been appended by the
            // delegated constructor.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
        public void setResultado(Long resultado) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
            // Runs after the write so the structure is updated for the definition that now holds
            // the new value.
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        private int nInitialSimpleDefinition;
    }

    static class __CenSapGenerateS6Model__ extends ExchangeStructure {

        protected __CenSapGenerateS6Model__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new CenSapS6Generate()};
            // Registers one child definition; the setter below writes to offset +0 from
            // nInitialComplexDefinition.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapGenerateS6Model__() {
            this("CenSapGenerateS6Model", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setCenSapS6Generate(CenSapS6Generate cenSapS6Generate) throws InvalidResult {
            // Writes the given block as the single instance of the child structure, then updates
            // that complex definition.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenSapS6Generate);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Modifica el elemento hijo CenSapS6Generate.
     *
     * @param cenSapS6Generate Elemento de tipo CenSapS6Generate.
     */
    public void setCenSapS6Generate(CenSapS6Generate cenSapS6Generate) throws InvalidResult;
}
