/*
 * Describes a result message with two Long fields, id_conf_report and optimist_lock, and writes
 * values into them. The interface lists the setters, and __CenSapConfReportS6__ builds the field
 * layout and implements the writes. Each write stores the value and then calls
 * updateSimpleStructure for that same variable.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapConfReportS6Result extends Result, IValidable {
	
	void setIdConfReport(Long nidConfReport) throws InvalidResult;
	
	void setOptimistLock(Long nidOptimistLock) throws InvalidResult;

    public static class __CenSapConfReportS6__ extends ExchangeStructure {

        /**
         * Start index returned by appendSimpleDefinitions: +0 is id_conf_report, +1 is
         * optimist_lock.
         */
        private int nInitialSimpleDefinition;

        protected __CenSapConfReportS6__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bMandatory, bRepeatable);

            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
            		new ExchangeVariable_Long("id_conf_report", "Identificador de la configuración del informe", true),
            		new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la tabla CENSAP_CONF_S6"),
            };
            
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        } 

        public __CenSapConfReportS6__() {
            this("CenSapConfReportS6", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
        public void setIdConfReport(Long nidConfReport) throws InvalidResult {
        	// This method does no null check of its own. The write and the update both use offset
        	// +0 and must stay matched.
        	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nidConfReport);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        
        public void setOptimistLock(Long noptimistLock) throws InvalidResult {
        	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], noptimistLock);
            // Same two-step write as setIdConfReport, at offset +1 for optimist_lock.
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }
}
