/*
 * Defines the result of the same operation. The top-level CenOpeIndispComercialSendONS structure
 * has one complex child: an execution record holding a single int field, result. A caller sets the
 * int through Execution.setResult, which writes the value and then calls updateSimpleStructure.
 * The caller then attaches the record with setExecution, which stores it as the child's only
 * instance and calls updateComplexStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIndispComercialSendONSResult extends Result, IValidable 
{
	public void setExecution(Execution execution) throws InvalidResult;

	public static class Execution extends ExchangeStructure
	{
		/**
		 * Offset returned by appendSimpleDefinitions; +0 reaches the result field.
		 */
		private int nInitialSimpleDefinition;

		protected Execution(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
			simpleDefinitions[0] = new ExchangeVariable_Int("result", "Si la ejecucion ha sido correcta", true);

			nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public Execution()
		{
			this("execution", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setResult(int result) throws InvalidResult
		{
			// The int is boxed to an Integer before being written, then the same definition is
			// updated.
			writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(result));
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}

	public static class __CenOpeIndispComercialSendONS__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeIndispComercialSendONS__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new Execution();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispComercialSendONS__()
		{
			this("CenOpeIndispComercialSendONS", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setExecution(Execution execution) throws InvalidResult
		{
			// writeOnlyInstance stores this execution as the single instance of the child slot,
			// which is then updated.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(execution);
			this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
