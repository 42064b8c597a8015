/*
 * Describes the request data for generating an S6 model. An outer CenSapGenerateS6Model block
 * wraps one CenSapS6Generate block with Long id_model and optimist_lock. Unlike the delete
 * requests, these blocks extend ExchangeStructure, use StructureArrangerNudeImpl, and offer
 * getters without exists helpers, so callers handle null values and InvalidRequest themselves.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapGenerateS6ModelRequest extends Request, IValidable{
    
    static class CenSapS6Generate extends ExchangeStructure {

        protected CenSapS6Generate(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // id_model is registered first and read at offset +0, and optimist_lock second, read
            // at +1; changing the order swaps the getters.
            ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_model", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public CenSapS6Generate() {
            this("CenSapS6Generate", false,false);
            // The arranger is installed only after the delegated constructor has appended both
            // field definitions.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * There is no exists wrapper, so an InvalidRequest from this read reaches the caller.
         */
        public Long getIdModel() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }
        
        private int nInitialSimpleDefinition;
    }

    static class __CenSapGenerateS6Model__ extends ExchangeStructure {

        protected __CenSapGenerateS6Model__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The single child definition sits at offset +0 from nInitialComplexDefinition, which
            // the getter below relies on.
            ExchangeStructure[] complexDefinitions = {new CenSapS6Generate()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapGenerateS6Model__() {
            this("CenSapGenerateS6Model", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public CenSapS6Generate getCenSapS6Generate() throws InvalidRequest {
            // Returns instance 0 of the child structure, cast to CenSapS6Generate.
            return (CenSapS6Generate) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Obtiene el elemento hijo CenSapS6Generate.
     *
     * @return Elemento de tipo CenSapS6Generate.
     */
    public CenSapS6Generate getCenSapS6Generate() throws InvalidRequest;
}
