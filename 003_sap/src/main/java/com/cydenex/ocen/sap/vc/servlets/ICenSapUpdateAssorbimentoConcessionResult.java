/*
 * Defines the result for ICenSapUpdateAssorbimentoConcessionResult: a root structure whose single
 * complex child, Global, holds one long named value. Construction appends each level's definitions
 * and keeps the returned start index. setGlobal and setValue write through that index plus offset
 * 0, then call the matching update method with the same definition. In the request of the same
 * name, Global is a plain string; here it is a nested structure.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

//////////////////////////////////
/** This interface declares the setter methods for the __CenSapUpdateAssorbimentoConcession__
(structurally equivalent to CenSapUpdateAssorbimentoConcession).*/

public interface ICenSapUpdateAssorbimentoConcessionResult extends Result, IValidable
{
	/* Accessible fields:
	Complex: Global

	*/
	/** The implementor of this method may throw an InvalidResult
	exception if something goes wrong. */
	void setGlobal(Global global) throws InvalidResult;

	//////////////////////////////////
	static class __CenSapUpdateAssorbimentoConcession__ extends ExchangeStructure3
	{
		/* Complex: Global */
		private int nInitialComplexDefinition;

	protected __CenSapUpdateAssorbimentoConcession__(String strName, boolean bRepeatable,
		boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// Global is the only complex child, so it sits at offset 0 from the stored base.
		ExchangeStructure[] complexDefinitions={new Global()};
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}
		public __CenSapUpdateAssorbimentoConcession__()
		{
			this("CenSapUpdateAssorbimentoConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Complex: Global */
		public void setGlobal(Global global) throws InvalidResult
		{
			// Replaces the slot's instance with the given Global, then updates from the definition
			// at the same index.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(global);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	//////////////////////////////////
	static class Global extends ExchangeStructure3
	{
		/* Simple: value */
		private int nInitialSimpleDefinition;

	protected Global(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// The single definition, a long named value, which setValue reaches at offset 0.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("value", "", true)};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public Global()
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: value, nullable: false */
		/** This method throws InvalidResult. */
		public void setValue(long value) throws InvalidResult
		{
			// Boxes the long so it can be written as an object, then updates with the same
			// definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}
