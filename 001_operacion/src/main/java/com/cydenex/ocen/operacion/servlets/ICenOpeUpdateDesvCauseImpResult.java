/*
 * Defines the result side of an update for a cause record: a Cause structure with four fields
 * (identifier, optimist_lock, error id and error message) that server code fills through typed
 * setters, nested under a top-level CenOpeUpdateDesvCauseImp structure that holds one Cause. Each
 * setter writes a value into the inherited field table at a fixed offset from the base index
 * returned when the definitions were appended, then calls updateSimpleStructure on that field. The
 * top-level setCause writes the Cause as the only instance of its complex slot and then calls
 * updateComplexStructure. A Session is kept per instance and read back through package-level
 * accessors.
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
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateDesvCauseImpResult extends Result, IValidable
{
	public void setCause(Cause myCause) throws InvalidResult;

	public static class Cause extends ExchangeStructure3
	{
		/**
		 * Base index into the inherited simpleDefinitions table, returned by
		 * appendSimpleDefinitions; every setter adds 0 to 3 to it, matching the order of the array
		 * built in the constructor, so reordering that array changes which field each setter
		 * writes.
		 */
		private int nInitialSimpleDefinition;

		protected Cause(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// This local array shadows the inherited simpleDefinitions only inside the
			// constructor; the setters read the inherited table, not this array, at the stored
			// base index.
			ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long ("id_cause_imp", "Identificador de la causa a modificar",true)
              , new ExchangeVariable_Long ("optimist_lock","",true)
              , new ExchangeVariable_Long ("iderror","Identificador del error detectado en la parte servidor",true)
              , new ExchangeVariable_String ("errormessage","Descripcion del error detectado en la parte servidor",true)
            };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Cause()
		{
			// Fixed name Cause, not repeatable, mandatory; the arranger is attached only after
			// this(...) has appended the field definitions.
			this("Cause", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Interface for fields accessing
		public void setIdCauseImp(long myIdCauseImp) throws InvalidResult
		{
			// The long is boxed before writing, then updateSimpleStructure is called on the same
			// definition; for example setIdCauseImp(7) writes Long 7 at base+0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdCauseImp));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	
		public void setOptimistLock(long myOptimistLock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		
		public void setIderror(long myIderror) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIderror));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
		
		public void setErrormessage(String myErrormessage) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myErrormessage);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}
		
	}

	public static class __CenOpeUpdateDesvCauseImp__ extends ExchangeStructure3
	{
		/**
		 * Base index of the single Cause slot, as returned by appendComplexDefinitions; setCause
		 * writes at offset 0 from it.
		 */
		private int nInitialComplexDefinition;
		/* package */ Session SESSION = new Session()
          {
              @Override
              protected Session initialValue()
              {
                  return new Session();
              }
          };

		protected __CenOpeUpdateDesvCauseImp__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
            {
                new Cause()
            };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeUpdateDesvCauseImp__()
		{
			this("CenOpeUpdateDesvCauseImp", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* package */ void writeSession(Session mySession)
		{
			// SESSION is held per instance, so this replaces the session of this instance only.
			SESSION = mySession;
		}

		/* package */ Session readSession()
		{
			return SESSION;
		}

		public void setCause(Cause myCause) throws InvalidResult
		{
			// Stores myCause as the only instance of the Cause slot, then updateComplexStructure
			// is called on that slot's definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCause);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		
	}

}
