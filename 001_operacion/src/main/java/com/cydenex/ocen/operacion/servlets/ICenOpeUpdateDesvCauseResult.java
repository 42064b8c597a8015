/*
 * Defines the result returned after updating a cause: a Cause structure with id_cause,
 * optimist_lock, iderror and errormessage, filled by typed setters and placed as the sole instance
 * inside a top-level CenOpeUpdateDesvCause structure. Each setter writes its value into the
 * inherited definition table at a fixed offset from the base index that appendSimpleDefinitions
 * returned, then calls updateSimpleStructure on the same definition, so callers set a Cause's
 * fields and then hand it to the top-level setCause.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateDesvCauseResult extends Result, IValidable
{
	public void setCause(Cause Cause) throws InvalidResult;

	public static class Cause extends ExchangeStructure3
	{
		/**
		 * Base index; offsets 0 to 3 follow the constructor's array order, so setErrormessage
		 * writes base+3.
		 */
		private int nInitialSimpleDefinition;

		protected Cause(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long("id_cause", "Identificador de la causa a modificar",true)
              , new ExchangeVariable_Long("optimist_lock", "",true)
              , new ExchangeVariable_Long("iderror", "Identificador del error detectado en la parte servidor",true)
              , new ExchangeVariable_String("errormessage", "Descripcion del error detectado en la parte servidor",true)
            };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Cause()
		{
			// Fixed name Cause, not repeatable, mandatory; the arranger is attached after the
			// definitions are appended by this(...).
			this("Cause", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Interface for fields accessing
		public void setIdCause(long id_cause) throws InvalidResult
		{
			// The long is boxed with new Long before writing; for example setIdCause(42) stores
			// Long 42 at base+0 and then refreshes that field through updateSimpleStructure.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_cause));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimist_lock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setIderror(long iderror) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(iderror));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public void setErrormessage(String errormessage) throws InvalidResult
		{
			// The String is written as given, with no boxing, so whatever value is passed goes
			// straight to writeFieldValueObj.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], errormessage);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}
		
	}

	public static class __CenOpeUpdateDesvCause__ extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected __CenOpeUpdateDesvCause__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
            {
                new Cause()
            };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeUpdateDesvCause__()
		{
			this("CenOpeUpdateDesvCause", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setCause(Cause Cause) throws InvalidResult
		{
			// The parameter named Cause shadows the class name inside this method; it is written
			// as the only instance of the slot before updateComplexStructure runs.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Cause);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
	}
}
