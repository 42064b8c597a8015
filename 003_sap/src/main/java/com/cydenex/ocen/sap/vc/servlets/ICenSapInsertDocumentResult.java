/*
 * Describes the result of inserting a document: a CenSapInsertDocument root wrapping CenSapDates,
 * which wraps a document carrying two long fields, id_document and optimist_lock. Values go in
 * through setters. Each setter writes into the definition at its stored base plus offset and then
 * passes that same definition to an update call. A caller fills a Document and hands it up through
 * setDocument and setCenSapDates.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * Write-only counterpart of the request interface: its one contract method stores a CenSapDates,
 * and an InvalidResult signals a failed write.
 */
public interface ICenSapInsertDocumentResult extends Result, IValidable {

	public void setCenSapDates(CenSapDates complexValue) throws InvalidResult;


    static class __CenSapInsertDocument__ extends isf.servlets.ExchangeStructure {    	   
        private int nInitialComplexDefinition;
    	protected __CenSapInsertDocument__(String strName, boolean bRepeatable, boolean bMandatory) {
    		super(strName, bMandatory, bRepeatable);
    		isf.servlets.ExchangeStructure[] complexDefinitions;
    			complexDefinitions = new isf.servlets.ExchangeStructure[] {
    				new CenSapDates()
            	};
    		
    		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    	}

        public __CenSapInsertDocument__() {
            this("CenSapInsertDocument", false, false);
        	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
      
        /**
         * Writes ws as the only instance of child 0, then passes the same complex definition to
         * updateComplexStructure, read back through super.complexDefinitions at the base plus
         * offset used for the write.
         */
        public void setCenSapDates(CenSapDates ws) throws InvalidResult {
        	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ws);
        	updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }
      
    }

    static class CenSapDates extends isf.servlets.ExchangeStructure {    	   
        private int nInitialComplexDefinition;
    	protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
    		super(strName, bMandatory, bRepeatable);
    		isf.servlets.ExchangeStructure[] complexDefinitions;
    			complexDefinitions = new isf.servlets.ExchangeStructure[] {
    				new Document()
            	};
    		
    		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    	}

        public CenSapDates() {
            this("CenSapDates", false, false);
        	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
      
        public void setDocument(Document ws) throws InvalidResult {
        	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ws);
        	updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }
      
        /**
         * Holds only the identifiers returned for the inserted document, with one
         * simple-definition base and no complex children.
         */
        public static class Document extends isf.servlets.ExchangeStructure {    	   
            private int nInitialSimpleDefinition;
        	protected Document(String strName, boolean bRepeatable, boolean bMandatory) {
        		super(strName, bMandatory, bRepeatable);
        		isf.servlets.ExchangeVariable[] simpleDefinitions;
        		simpleDefinitions = new isf.servlets.ExchangeVariable[] {
        			new isf.servlets.ExchangeVariable_Long("id_document", "", true),
        			new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)                	        	};
        		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        	}

            public Document() {
                this("document", false, false);
            	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
          
            /**
             * The primitive long is boxed into a Long before the write, matching the
             * ExchangeVariable_Long definition at offset 0; updateSimpleStructure then receives
             * that same definition.
             */
            public void setIdDocument(long value) throws InvalidResult {
            	super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
            	updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
          
            /**
             * Same write-then-update pattern at offset 1, for optimist_lock.
             */
            public void setOptimistLock(long value) throws InvalidResult {
            	super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));
            	updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
          
        }
    }
}
