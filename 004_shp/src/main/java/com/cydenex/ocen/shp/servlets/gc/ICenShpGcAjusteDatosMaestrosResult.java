/*
 * Result interface for the CenShpGcAjusteDatosMaestros call, backed by a structure with two simple
 * output fields: a String, Codigo, and a Long, optimist_lock. Each setter writes its value into
 * the field's definition and then calls updateSimpleStructure on that same definition.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface is the expected root for class Result_Dom.
 */
public interface ICenShpGcAjusteDatosMaestrosResult extends Result, IValidable {


    public void setCodigo (String theValue) throws isf.servlets.InvalidResult;
 
        
    public void setOptimistLock (Long theValue) throws isf.servlets.InvalidResult;
 
        
    static class __CenShpGcAjusteDatosMaestros__ 
        extends ExchangeStructure
    {
        
        /**
         * Start of this node's two simple fields: offset 0 is Codigo and offset 1 is
         * optimist_lock.
         */
        private int nInitialSimpleDefinition;
        
        protected __CenShpGcAjusteDatosMaestros__ (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isOptional, isRepeatable);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_String("Codigo", "Codigo"),
                new ExchangeVariable_Long("optimist_lock", "Flg_contrato_ajuste")
			};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenShpGcAjusteDatosMaestros__ () {
            this("CenShpGcAjusteDatosMaestros", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        

        /**
         * Both calls use the same index, so changing the offset in one call means changing it in
         * the other.
         */
        public void setCodigo (String theValue) throws isf.servlets.InvalidResult {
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
        

        /**
         * Offset 1 must stay aligned with the Long definition in the constructor array, or the
         * Long would be written to the string field.
         */
        public void setOptimistLock (Long theValue) throws isf.servlets.InvalidResult {
            writeFieldValueObj(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    1],
                theValue);
            updateSimpleStructure(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    1]);
        }
    }
    
}
