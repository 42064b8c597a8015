/*
 * Builds the result of the send operation by writing values rather than reading them. A caller
 * fills a Data node through its two setters and then attaches it to the root CenOpeInInAdmSend
 * structure with setData. Each setter writes the value first and then calls an update on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInAdmSendResult extends Result, IValidable {
	  
	public static class Data extends ExchangeStructure{
		public Data(){
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		protected Data(String strName, boolean bRepeatable, boolean bMandatory){
			// The superclass receives mandatory before repeatable, the reverse of this
			// constructor's parameter order. The public constructor passes false for both, so the
			// order has no effect there.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_String("CodIncidencia", "",true), 
					new ExchangeVariable_Long("optimist_lock", "",true) 
				};
				// Base index for the setters: CodIncidencia at + 0 and optimist_lock at + 1.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/** Set the variable CodIncidencia */
		public void setCodIncidencia(String CodIncidencia_val) throws InvalidResult{
			// The value goes in first, then updateSimpleStructure is called with the same
			// definition. setOptimistLock repeats the same pair of calls.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], CodIncidencia_val);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		/** Set the variable optimist_lock */
		public void setOptimistLock(long optimist_lock_val) throws InvalidResult{
			// The primitive is boxed into a Long before it is written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock_val));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		private int nInitialSimpleDefinition;
		
	}
	
    /** Set the structure Data */
	void setData(Data data) throws InvalidResult;
	public static class __CenOpeInInAdmSend__ extends ExchangeStructure{
		 public __CenOpeInInAdmSend__(){
            this("CenOpeInInAdmSend", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /** Set the structure Data */
		public void setData(Data data) throws InvalidResult{
			// Writes data as the only instance of the first complex child, then updates that
			// definition. The complexDefinitions used here is not the constructor's local array of
			// the same name, which is out of scope.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(data);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		 protected __CenOpeInInAdmSend__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Data()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        private int nInitialComplexDefinition;
	}

}
