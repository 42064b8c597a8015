/*
 * Describes the shape of a result whose root holds exactly one SuIn, a structure with a single
 * boolean simple definition named result. A handler sets the boolean on a SuIn with setResult and
 * then passes that instance to the root's setSuIn. Each setter writes its value first and then
 * calls the matching update method on the same definition, so the update sees the new value.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInDefaultOutResult extends Result, IValidable 
{
	class __CenOpeSuInDefaultOut__ extends ExchangeStructure {
		public __CenOpeSuInDefaultOut__()
		{
			this("CenOpeSuInDefaultOut", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setSuIn(SuIn value) throws InvalidResult {
			// Stores the given SuIn as the single instance at offset 0, its position in the array
			// appended below.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected __CenOpeSuInDefaultOut__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new SuIn() });
	}

	/**
	 * Same signature as the root structure's setter, which can therefore serve as its
	 * implementation.
	 */
	void setSuIn(SuIn value) throws InvalidResult;
	
	static class SuIn extends ExchangeStructure {
		
		public SuIn()
		{
			this("SuIn", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public void setResult(boolean value) throws InvalidResult {
			// Boxes the primitive into a Boolean object and writes it to offset 0 of the simple
			// definitions appended below.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	
		protected SuIn(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first simple definition registered by this structure
		private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
		new ExchangeVariable_Boolean("result", "", true) });
	}
}
