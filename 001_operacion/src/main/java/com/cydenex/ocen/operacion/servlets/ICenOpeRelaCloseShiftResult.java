/*
 * Builds the reply for the close-shift operation: an optional error string and a repeatable list
 * of CenOpeRelaId records, each carrying one long id. Every mutator first writes through the
 * framework's write accessors and then calls the matching update method on the same definition, so
 * that the change is registered. The nested class keeps its own Session, which writeSession can
 * replace.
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

public interface ICenOpeRelaCloseShiftResult extends Result,IValidable
{
	public void addCenOpeRelaId(CenOpeRelaId myCenOpeRelaId) throws InvalidResult;
	public void removeCenOpeRelaId(int nIndex) throws InvalidResult;
	public void setError(String myError) throws InvalidResult;
		
	class __CenOpeRelaCloseShift__ extends ExchangeStructure3
	{
		/**
		 * Base index of the error definition among the simple definitions; setError writes at base
		 * + 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index of the CenOpeRelaId definition among the complex definitions; add and remove
		 * use base + 0.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeRelaCloseShift__ (String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
		     simpleDefinitions[0] = new ExchangeVariable_String("error","");
		    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		    
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			// A CenOpeRelaId is created here as the definition template; real entries are added
			// later through addCenOpeRelaId.
			complexDefinitions[0] = new CenOpeRelaId();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeRelaCloseShift__()
		{
			this("CenOpeRelaCloseShift",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * SESSION is held per instance, so writeSession replaces it for this instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		
		void writeSession(Session session)
		{
			SESSION = session;
		}
		
		Session readSession()
		{
			return SESSION;
		}


		public void addCenOpeRelaId(CenOpeRelaId myCenOpeRelaId) throws InvalidResult
    	  {
    	    // Appends the given record as a new repetition; the update call that follows uses the
    	    // same base + 0 definition, so both steps act on one entry.
    	    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myCenOpeRelaId);
    	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    	  }
    	  public void removeCenOpeRelaId(int nIndex) throws InvalidResult
    	  {
    	    // Removes the repetition at nIndex; the index range is checked only by removeInstance,
    	    // and later repetitions may move down.
    	    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
    	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    	  }
    	  
    	  public void setError(String myError) throws InvalidResult
    	  {
    	    // Writes the string as given, including null, and then updates that same simple
    	    // definition.
    	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myError);
    	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    	  }

		

		}
	
	static class CenOpeRelaId extends ExchangeStructure3
	{
		private int nInitialField;

		protected CenOpeRelaId(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[1];
			fields[0] = new ExchangeVariable_Long("id","",true);
			nInitialField = appendFields(fields);
				
		}
		
		public CenOpeRelaId()
		{
			// Passes true as bRepeatable, which lets the parent hold several id records.
			this("CenOpeRelaId",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));	
		}
		
		public void setId(long myId) throws InvalidResult
		{
			// The primitive id is boxed into a Long before being written, and updateField then
			// marks that same field.
			writeFieldValueObj(fields[nInitialField + 0],new Long(myId));
			updateField(fields[nInitialField + 0]);
		}

	}
	
}
