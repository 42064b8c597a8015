/*
 * Describes the shape of a result whose root holds exactly one SuInConfig, a structure with a
 * single boolean simple definition named result. A handler fills it from the bottom up: it sets
 * the boolean on a SuInConfig with setResult, then hands that instance to the root's
 * setSuInConfig. Both setters write first and then call the matching update method on the same
 * definition, so the update sees the value just written.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInConfiguracionOutResult extends Result, IValidable 
{
	class __CenOpeSuInConfiguracionOut__ extends ExchangeStructure {
		public __CenOpeSuInConfiguracionOut__()
		{
			this("CenOpeSuInConfiguracionOut", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setSuInConfig(SuInConfig value) throws InvalidResult {
			// writeOnlyInstance stores the given SuInConfig as the one instance at offset 0, which
			// is its position in the array appended below.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected __CenOpeSuInConfiguracionOut__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new SuInConfig() });
	}

	/**
	 * Same signature as the root structure's setter, which can therefore serve as its
	 * implementation.
	 */
	void setSuInConfig(SuInConfig value) throws InvalidResult;
	
	static class SuInConfig extends ExchangeStructure {
		
		public SuInConfig()
		{
			this("SuInConfig", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public void setResult(boolean value) throws InvalidResult {
			// Offset 0 of the simple definitions appended below; the primitive is boxed into a
			// Boolean object before it is written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	
		protected SuInConfig(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first simple definition registered by this structure
		private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
		new ExchangeVariable_Boolean("result", "", true) });
	}
}
