/*
 * Builds the output record for deli association: a Long id_indisp and a repeatable Deli_asoc list.
 * Each entry here carries id_deli_descargos and optimist_lock. Only setters are exposed. Each
 * write goes through inherited ExchangeStructure3 calls and is followed by an update call on the
 * same definition. This DeliAsoc is a different type from the request's DeliAsoc, which lacks
 * optimist_lock, so output entries are built with this file's nested type.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeIndispAsocDesasocDelisOUTResult extends Result, isf.servlets.IValidable {

	public void addDeliAsoc(DeliAsoc Deli_asoc) throws InvalidResult;
	public void removeDeliAsoc(int idx) throws InvalidResult;
	public void setIdIndisp(Long id_indisp) throws InvalidResult;


	public static class __CenOpeIndispAsocDesasocDelisOUT__ extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		protected __CenOpeIndispAsocDesasocDelisOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new DeliAsoc(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeIndispAsocDesasocDelisOUT__() {
			this("CenOpeIndispAsocDesasocDelisOUT", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void addDeliAsoc(DeliAsoc Deli_asoc) throws InvalidResult {
			// DeliAsoc is the only complex definition of this root, so offset 0 always refers to
			// the Deli_asoc list.
			readFinalStructureForWrite (nInitialComplexDefinition+0).addInstance(Deli_asoc);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void removeDeliAsoc(int idx) throws InvalidResult {
			// idx selects an entry of the Deli_asoc list. The update call afterwards targets the
			// same definition, as in addDeliAsoc.
			readFinalStructureForWrite (nInitialComplexDefinition+0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void setIdIndisp(Long id_indisp) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_indisp);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
	
	
	public static class DeliAsoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected DeliAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Entry order fixes the setter offsets: +0 id_deli_descargos, +1 optimist_lock.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_deli_descargos", "id of deli", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public DeliAsoc() {
			this("Deli_asoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void setIdDeliDescargos(Long id_deli_descargos) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_deli_descargos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}
	
}
