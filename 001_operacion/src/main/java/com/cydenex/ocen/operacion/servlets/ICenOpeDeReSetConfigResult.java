/*
 * Defines the result contract for cen_ope_de_re_set_config, whose only payload is a set block
 * holding one boolean value. A handler builds a Set, fills it with setValue and passes it to
 * setSet on the root. The root stores it as the single instance of its one child definition and
 * then reports the change through updateComplexStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeReSetConfigResult extends Result, IValidable
{
	public void setSet(Set set) throws InvalidResult;

	public static class __CenOpeDeReSetConfig__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeDeReSetConfig__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new Set()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeReSetConfig__()
		{
			this("cen_ope_de_re_set_config", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		/**
		 * Replaces the sole Set instance through writeOnlyInstance, then calls
		 * updateComplexStructure on the same definition at base+0.
		 */
		public void setSet(Set set) throws InvalidResult
		{	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(set);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class Set extends ExchangeStructure
	{
		private int nInitialField;

		protected Set(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_Boolean("value", "", true)};
			nInitialField = appendFields(fields);
		}

		public Set()
		{
			this("set", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		/**
		 * Every setter in these result types writes first and then calls the matching update
		 * method on the same definition; keep that pairing when adding fields.
		 */
		public void setValue(boolean value) throws InvalidResult
		{	this.writeFieldValueObj(fields[nInitialField + 0], new Boolean(value));
			this.updateField(fields[nInitialField + 0]);
		}

	}

}
