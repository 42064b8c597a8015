/*
 * Declares the request for editing a note: a root holding one CenOpe_Process structure, which in
 * turn holds one Modify_Data structure with a text field and two Long fields. Reads walk down from
 * the root to CenOpeProcess to ModifyData, and each level takes instance 0 of its single complex
 * definition. Every existsX method returns false both when its getter returns null and when it
 * throws InvalidRequest. The root keeps its session in an ordinary instance field that
 * writeSession replaces.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public abstract interface ICenOpeUpdateDegeAgileNoteRequest extends Request, IValidable{

	public CenOpeProcess getCenOpeProcess() throws InvalidRequest;

	public boolean existsCenOpeProcess();

	public static class __CenOpeUpdateDegeAgileNote__ extends ExchangeStructure3{

		/**
		 * Offset of the single registered CenOpeProcess definition; the getter uses +0.
		 */
		private int nInitialComplexDefinition;

		//session
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Registers only CenOpeProcess, so this root has exactly one complex definition.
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
		 * Replaces only this instance's session; other instances keep their own.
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
		 * Reads position 0 only; CenOpe_Process is registered as non-repeatable.
		 */
		public CenOpeProcess getCenOpeProcess() throws InvalidRequest
		{
			return (CenOpeProcess) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Returns false for a null process and for InvalidRequest; any other exception reaches the
		 * caller.
		 */
		public boolean existsCenOpeProcess()
		{
			try
			{
				return getCenOpeProcess() != null;
			}
			catch(InvalidRequest ex)
			{
				// Nothing to Do.
			}
			return false;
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
		 * The same single-instance read one level down, at this structure's own offset +0.
		 */
		public ModifyData getModifyData() throws InvalidRequest
		{
			return (ModifyData) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsModifyData()
		{
			try
			{
				return getModifyData() != null;
			}
			catch(InvalidRequest ex)
			{
				// Nothing to Do.
			}
			return false;
		}
		
		public static class ModifyData extends ExchangeStructure3
		{
		    private int nInitialSimpleDefinition;
		    
		    protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory)
		    {
		    	super(strName, bRepeatable, bMandatory);
		    	// Slot order: note_titular +0, optimist +1, id_dege_detalle +2.
		    	ExchangeVariable msimplefield[] = { 
						  							new ExchangeVariable_String("note_titular", ""),
						  							new ExchangeVariable_Long("optimist", ""),
						  							new ExchangeVariable_Long("id_dege_detalle", "")
		    									  };
		    	nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);
		    }
		    /**
		     * Neither repeatable nor mandatory, so the process is read through position 0 only.
		     */
		    public ModifyData()
		    {
		    	this("Modify_Data", false, false);
		    	this.writeArranger(new StructureArrangerNudeImpl2(this));
		    }
		    
			public String getNoteTitular() throws InvalidRequest 
			{
				return (String) 
				this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public boolean existsNoteTitular()
		    {
			  try 
			  {
			    return getNoteTitular() != null;
			  } catch (InvalidRequest ex) 
			  {
			  	// Nothing to Do 
			  }
			  return false;
			}   
		    /**
		     * The value is returned as a boxed Long without unboxing, so a null stays null and
		     * existsOptimist can test for it.
		     */
		    public Long getOptimist() throws InvalidRequest 
		    {
				return (Long) 
				this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public boolean existsOptimist()
		    {
			  try 
			  {
			    return getOptimist() != null;
			  } catch (InvalidRequest ex) 
			  {
			  	// Nothing to Do 
			  }
			  return false;
			}   
		    
		    /**
		     * id_dege_detalle is at +2 and is returned as a boxed Long, like optimist.
		     */
		    public Long getIdDegeDetalle() throws InvalidRequest 
		    {
				return (Long) 
				this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsIdDegeDetalle()
		    {
			  try 
			  {
			    return getIdDegeDetalle() != null;
			  } catch (InvalidRequest ex) 
			  {
			  	// Nothing to Do 
			  }
			  return false;
			}   
		
			
	   }  
	}
}
