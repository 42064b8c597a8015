/*
 * Result interface with a single String output, Returned. It is backed by a nested
 * ExchangeStructure whose setter writes the value and then updates the structure for that field.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface is the expected root for class Result_Dom.
 */
public interface ICenShpGcBatchManResult extends Result, IValidable {


    public void setReturned (String theValue) throws isf.servlets.InvalidResult;
 
        
    static class __CenShpGcBatchMan__ 
        extends ExchangeStructure
    {
        
        /**
         * Index of Returned in simpleDefinitions, as given by appendSimpleDefinitions. With only
         * one field, offset 0 is the only one used.
         */
        private int nInitialSimpleDefinition;
        
        protected __CenShpGcBatchMan__ (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isOptional, isRepeatable);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_String("Returned", "")
			};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenShpGcBatchMan__ () {
            this("CenShpGcBatchMan", false, false);
            // Attaching the arranger after this() means the field definition is already registered
            // when the arranger is built.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        

        /**
         * Write first, then update the structure for the same definition, matching the other
         * result setters.
         */
        public void setReturned (String theValue) throws isf.servlets.InvalidResult {
            writeFieldValueObj(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    0],
                theValue);
            updateSimpleStructure(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    0]);
        }
    }
    
}
