/*
 * Builds the output record for associating AMs with an indisp. It holds one Long id_indisp and a
 * repeatable AM_asoc list, and each AMAsoc entry carries two Longs and a String. Callers create
 * the root with its public constructor, call setIdIndisp, and add AMAsoc instances filled through
 * their own setters. Every write goes through inherited ExchangeStructure3 calls and is followed
 * by an update call on the same definition. A field is found at the offset returned when the
 * definitions were appended, plus its position in the constructor's array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeIndispAsocDesasocAMsOUTResult extends Result, isf.servlets.IValidable {

	public void addAMAsoc(AMAsoc AM_asoc) throws InvalidResult;
	public void removeAMAsoc(int idx) throws InvalidResult;
	public void setIdIndisp(Long id_indisp) throws InvalidResult;


	public static class __CenOpeIndispAsocDesasocAMsOUT__ extends isf.servlets.ExchangeStructure3 {
	
		/**
		 * Offset returned by appendSimpleDefinitions, used as the base index into the inherited
		 * simpleDefinitions array. Adding 0 selects id_indisp.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		protected __CenOpeIndispAsocDesasocAMsOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			// This local array shadows the inherited simpleDefinitions field. Its order fixes the
			// +0 offset the setter relies on, so reordering entries means changing that offset
			// too.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new AMAsoc(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeIndispAsocDesasocAMsOUT__() {
			this("CenOpeIndispAsocDesasocAMsOUT", false, false);
			// Only the public constructor installs the arranger, and it does so after the
			// protected constructor has appended every definition.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void addAMAsoc(AMAsoc AM_asoc) throws InvalidResult {
			// AMAsoc is the only complex definition of this root, so the new entry joins the list
			// at complex offset 0.
			readFinalStructureForWrite (nInitialComplexDefinition+0).addInstance(AM_asoc);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void removeAMAsoc(int idx) throws InvalidResult {
			readFinalStructureForWrite (nInitialComplexDefinition+0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void setIdIndisp(Long id_indisp) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_indisp);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
	
	
	public static class AMAsoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected AMAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Entry order fixes the setter offsets: +0 id_accion_mejora, +1 optimist_lock, +2
			// cod_accion_mejora.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_accion_mejora", "id of am", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true),
				new isf.servlets.ExchangeVariable_String("cod_accion_mejora", "number of am", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public AMAsoc() {
			// Passes true as bRepeatable, unlike the root, so one root can hold many AM_asoc
			// entries.
			this("AM_asoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void setIdAccionMejora(Long id_accion_mejora) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_accion_mejora);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		public void setCodAccionMejora(String cod_accion_mejora) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], cod_accion_mejora);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
	}
	
}
