/*
 * Builds the result for CenOpeDegeIngeOns as a root that holds repeatable list_update entries,
 * each with an optimist_lock number and a resultado number. Entries are added to the root or
 * removed from it by position. Each entry setter writes at the index of the appended definitions
 * plus a fixed offset and then refreshes the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * An interface to create Result messages for CenOpeDegeIngeOns
 */
public interface ICenOpeDegeIngeOnsResult extends Result, IValidable {
	
	public void addListUpdate(ListUpdate myListUpdate) throws InvalidResult;
	public void removeListUpdate(int index) throws InvalidResult;
	
	/**
	 * Root whose only complex definition, list_update, is at offset +0.
	 */
	public static class __CenOpeDegeIngeOns__ extends ExchangeStructure3 {
		protected __CenOpeDegeIngeOns__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new ListUpdate()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeDegeIngeOns__() {
			this("CenOpeDegeIngeOns", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public void addListUpdate(ListUpdate list_update) throws InvalidResult {
			// Adds rather than replaces, since ListUpdate is built as repeatable; removeListUpdate
			// takes a position, not an entry.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(list_update);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeListUpdate(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		private int nInitialComplexDefinition;
	}

	/**
	 * Repeatable entry with optimist_lock at +0 and resultado at +1.
	 */
	public static class ListUpdate extends ExchangeStructure3 {
		protected ListUpdate(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("optimist_lock", 					"", true),
					new ExchangeVariable_Long("resultado", 						"", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public ListUpdate() {
			this("list_update", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * Takes a Long object and passes it on unchanged, unlike the primitive setters of the
		 * CenOpeDegeIngeRelevante result.
		 */
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		} 
		public void setResultado(Long resultado) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], resultado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		} 
		private int nInitialSimpleDefinition;
	}
}
