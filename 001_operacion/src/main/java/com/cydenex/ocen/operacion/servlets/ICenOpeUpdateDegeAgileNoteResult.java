/*
 * Builds the reply for the note edit, mirroring the request: a root holding one CenOpe_Process
 * structure, which holds one Modify_Data structure with note_titular, optimist and
 * id_dege_detalle. Values go in from the bottom up: ModifyData setters write each field,
 * setModifyData stores the filled object in CenOpeProcess, and setCenOpeProcess stores that in the
 * root. Each of these setters writes through the superclass and then updates the same definition.
 * The session is an instance field, replaced per object by writeSession.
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

public abstract interface ICenOpeUpdateDegeAgileNoteResult extends Result, IValidable{

	// setter

	public void setCenOpeProcess( CenOpeProcess CenOpeProcess ) throws InvalidResult;


	public static class __CenOpeUpdateDegeAgileNote__ extends ExchangeStructure3{

		/**
		 * Offset of the one CenOpeProcess definition; setCenOpeProcess writes at +0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * SESSION is held per instance, so each request keeps its own value, and writeSession
		 * replaces it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Registers a single CenOpeProcess prototype as the root's only complex definition.
		 */
		protected __CenOpeUpdateDegeAgileNote__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure mexchangestructure[] = 
					new ExchangeStructure[] { new CenOpeProcess()};
			nInitialComplexDefinition = appendComplexDefinitions(mexchangestructure);
		}

		public __CenOpeUpdateDegeAgileNote__()
		{
			this("CenOpeUpdateDegeAgileNote", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces this instance's session only; readSession returns whatever was last stored
		 * here.
		 */
		void writeSession(Session session)
		{
			SESSION = session;
		} 
		Session readSession()
		{
			return SESSION;
		}

		/**
		 * writeOnlyInstance stores the single process object, and the update then runs on the same
		 * definition at +0.
		 */
		public void setCenOpeProcess(CenOpeProcess myCenOpeProcess) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCenOpeProcess);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}


	public static class CenOpeProcess extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected CenOpeProcess(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure mexchangestructure[] = 
					new ExchangeStructure[] { new ModifyData()};
			nInitialComplexDefinition = appendComplexDefinitions(mexchangestructure);
		}

		public CenOpeProcess()
		{
			this("CenOpe_Process", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Stores the one ModifyData object under this process, using the same write-then-update
		 * pairing.
		 */
		public void setModifyData( ModifyData ModifyData ) throws InvalidResult
	    {
	      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ModifyData);
	      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	    }
		
		public static class ModifyData extends ExchangeStructure3
		{
		    private int nInitialSimpleDefinition;
		    
		    protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory)
		    {
		    	super(strName, bRepeatable, bMandatory);
		    	// Same field order as the request's ModifyData, so the +0, +1 and +2 offsets match
		    	// across the two files.
		    	ExchangeVariable msimplefield[] = {
		    										new ExchangeVariable_String("note_titular", "") ,
						  									new ExchangeVariable_Long("optimist", ""),
						  									new ExchangeVariable_Long("id_dege_detalle", "")
		    									  };
		    	nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);
		    }
			
		    public ModifyData()
		    {
		    	this("Modify_Data", false, false);
		    	this.writeArranger(new StructureArrangerNudeImpl2(this));
		    }
			
		    /**
		     * The text is written as given, with no conversion.
		     */
		    public void setNoteTitular( String myNoteTitular ) throws InvalidResult
		    {
		      this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myNoteTitular);
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		    }

		    /**
		     * The Long is passed on without unboxing, so a null argument reaches
		     * writeFieldValueObj unchanged.
		     */
		    public void setOptimist( Long myOptimist ) throws InvalidResult
		    {
		      this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myOptimist);
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		    }
		    
		    /**
		     * id_dege_detalle goes to slot +2, followed by that slot's update.
		     */
		    public void setIdDegeDetalle( Long myIdDegeDetalle) throws InvalidResult
		    {
		      this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myIdDegeDetalle);
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		    }
		    
			
			
			
		}
		
		
	}

}
