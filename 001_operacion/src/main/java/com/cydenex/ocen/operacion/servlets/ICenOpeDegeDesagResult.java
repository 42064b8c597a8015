/*
 * Describes the result tree written back for this operation. A root holds an int salida and one
 * CenOpeDegeDesagrupados, which holds any number of DegeDesagReg entries, each carrying an
 * id_dege. A caller fills entries with setIdDege, adds them to the list, and sets the list and
 * salida on the root. Every setter, add and remove first changes the final structure or field and
 * then calls the matching update method on the same definition, so the two calls belong together.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDegeDesagResult extends Result, IValidable {

	void setCenOpeDegeDesagrupados(CenOpeDegeDesagrupados cenOpeDegeDesagrupados) throws InvalidResult;
	void setSalida(int salida) throws InvalidResult;

	static class __CenOpeDegeDesag__ extends ExchangeStructure {
	
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		protected __CenOpeDegeDesag__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The super call takes bMandatory before bRepeatable. The nil constructor passes false
			// for both, so the order has no effect for this root.
			super(strName, bMandatory, bRepeatable);
	
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Int("salida", "" ) };
			// Start index returned for the simple definitions; salida sits at offset 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagResult.CenOpeDegeDesagrupados() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		//nil constructor
		public __CenOpeDegeDesag__() {
			this("CenOpeDegeDesag", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
	
		public void setCenOpeDegeDesagrupados(com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagResult.CenOpeDegeDesagrupados cenOpeDegeDesagrupados) throws InvalidResult {
			// Writes the single instance rather than adding one, then refreshes the complex
			// definition at the same index.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenOpeDegeDesagrupados);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setSalida(int salida) throws InvalidResult {
			// The int is boxed before it is written as an object value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(salida));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
	
	
	static class CenOpeDegeDesagrupados extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
		
		protected CenOpeDegeDesagrupados(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
	
			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagResult.CenOpeDegeDesagrupados.DegeDesagReg() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		//nil constructor
		public CenOpeDegeDesagrupados() {
			// Both flags are false, so the argument order in the protected constructor's super
			// call does not matter here.
			this("CenOpeDegeDesagrupados", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
	
		/**
		 * Appends one entry per call, so it is called once for each id to be returned.
		 */
		public void addDegeDesagReg(com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagResult.CenOpeDegeDesagrupados.DegeDesagReg degeDesagReg) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(degeDesagReg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeDegeDesagReg(int nInstance) throws InvalidResult {
			// Removes the entry at position nInstance among those added so far, then refreshes the
			// structure just as addDegeDesagReg does.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
		
		
		public static class DegeDesagReg extends ExchangeStructure {
		
			private int nInitialField;
			
			protected DegeDesagReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
		
				ExchangeVariable[] fields = { new ExchangeVariable_Long("id_dege", "", true ) };
				nInitialField = appendFields(fields);
			}
		
			//nil constructor
			public DegeDesagReg() {
				// Built with bRepeatable true and bMandatory true. Because of the swapped super
				// argument order, these reach super as (true, true).
				this("DegeDesagReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
				
			public void setIdDege(long id_dege) throws InvalidResult {
				// The value is written as a boxed Long. It is followed by updateField rather than
				// a structure update, because id_dege is a field of this entry.
				writeFieldValueObj(fields[nInitialField + 0], new Long(id_dege));
				updateField(fields[nInitialField + 0]);
			}
		}
	
		
	}
	
}
