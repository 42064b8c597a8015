/*
 * Models the create-or-modify-load response, whose root exchange structure registers three simple
 * definitions: load id, load code and optimistic-lock value. Each setter finds its definition by
 * offset from the index returned by appendSimpleDefinitions. It writes the value and then calls
 * updateSimpleStructure on that same definition.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenBdiShpCreateModifyLoadResult extends Result, IValidable  { 
	public void setLoadId(Long Load_Id) throws InvalidResult;
	public void setLoadCode(String Load_code) throws InvalidResult;
	/**
	 * The response carries optimist lock as a Long, while the request's structures carry
	 * optimist_lock as a String.
	 */
	public void setOptimistLock(Long Optimist_Lock)throws InvalidResult;

	static class __CenBdiShpCreateModifyLoad__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		
		protected  __CenBdiShpCreateModifyLoad__(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
			
			ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("Load_Id","Identificador de la carga"),
					new ExchangeVariable_String("Load_code","Codigo de la carga"),																					
					new ExchangeVariable_Long("Optimist_Lock","Optimist Lock de la carga")
					
					};
			// Offsets 0, 1 and 2 follow this array order, and the setters depend on that order.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public  __CenBdiShpCreateModifyLoad__() {

			this("CenBdiShpCreateModifyLoad", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		
		}
		
		public void setLoadId(Long Load_Id) throws InvalidResult {
			// simpleDefinitions here cannot be the constructor's local array, which is out of
			// scope, so it must be a member the class inherits.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], Load_Id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		public void setLoadCode(String Load_code) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], Load_code);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		
		/**
		 * Same write-then-update pattern as the other two setters, using offset 2 for the Long
		 * lock value.
		 */
		public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], Optimist_Lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}
	
}
