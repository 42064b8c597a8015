/*
 * Builds the result of the same operation. A root structure holds a repeatable list of
 * ProcaBlockDecadale entries, each carrying one Long field named update. Callers create entries,
 * fill them with setUpdate, and add them to or remove them from the root. Every write is followed
 * by an update call on the changed definition. These nested types are separate classes from the
 * same-named ones in the request interface.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeProcaBlockDecadaleResult extends Result, IValidable
{
	public abstract void addProcaBlockDecadale(ProcaBlockDecadale procaBlockDecadale) throws InvalidResult;
	public abstract void removeProcaBlockDecadale(int index) throws InvalidResult;
	class __CenOpeProcaBlockDecadale__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		protected __CenOpeProcaBlockDecadale__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure structures[] = {
				new ProcaBlockDecadale()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public __CenOpeProcaBlockDecadale__()
		{
			this("CenOpeProcaBlockDecadale", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addProcaBlockDecadale(ProcaBlockDecadale procaBlockDecadale) throws InvalidResult
		{
			// Adds the entry to the single list slot at base +0, then refreshes that definition
			// with updateComplexStructure.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(procaBlockDecadale);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeProcaBlockDecadale(int index) throws InvalidResult
		{
			// The index refers to a position among the added entries; for example, after three
			// adds, valid indexes are 0, 1 and 2.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	class ProcaBlockDecadale extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		protected ProcaBlockDecadale(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable variables[] = {
				new ExchangeVariable_Long("update", "id_proca_decadale del plan que se ha dado de alta")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(variables);
		}

		public ProcaBlockDecadale()
		{
			// Built with bRepeatable and bMandatory both true, unlike the request-side records.
			this("ProcaBlockDecadale", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setUpdate(Long update) throws InvalidResult
		{
			// Accepts a boxed Long and writes it as given, then calls updateSimpleStructure, just
			// as setOk does.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], update);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
