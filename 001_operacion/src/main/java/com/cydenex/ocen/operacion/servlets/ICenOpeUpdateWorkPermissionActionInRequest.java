/*
 * Reads a work permission action update request, in which a root structure holds one Data entry
 * whose four fields are read through typed getters at fixed offsets.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateWorkPermissionActionInRequest extends Request, IValidable
{
	/**
	 * Unlike the measurement request, no exists probe is offered, so callers get only what getData
	 * returns or throws.
	 */
	public Data getData() throws InvalidRequest;

	public static class __CenOpeUpdateWorkPermissionActionIn__ extends ExchangeStructure 
	{
		private int nInitialComplexDefinition;
				
		protected __CenOpeUpdateWorkPermissionActionIn__(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			// Hands bMandatory before bRepeatable to super, the reverse of this constructor's
			// parameter order.
			super(strName, bMandatory, bRepeatable);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new Data()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeUpdateWorkPermissionActionIn__() 
		{
			this("CenOpeUpdateWorkPermissionActionIn", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));    
		}
		
		public Data getData() throws InvalidRequest 
		{
			// Reads instance 0 of the only complex definition, the Data entry registered in the
			// constructor.
			return (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	public static class Data extends ExchangeStructure 
	{
		private int nInitialSimpleDefinition;
			
		protected Data(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			super(strName, bMandatory, bRepeatable);
	
			// Offsets 0 to 3 follow this order, action_id, optimist_lock, action_type,
			// action_description, and the getters below hard-code them.
			final ExchangeVariable[] simpleDefinitions =
			{
				new ExchangeVariable_Long("action_id", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Long("action_type", "", true),
				new ExchangeVariable_String("action_description", "", true)
			};
	
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public Data() 
		{
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * The three long getters pass true to readFieldValue and unbox the Long;
		 * getActionDescription passes false and returns the String as read.
		 */
		public long getActionId() throws InvalidRequest 
		{
			final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
			return (Long) readFieldValue(var, true);
		}
				
		public long getOptimistLock() throws InvalidRequest 
		{
			final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			return (Long) readFieldValue(var, true);
		}
				
		public long getActionType() throws InvalidRequest 
		{
			final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
			return (Long) readFieldValue(var, true);
		}
				
		public java.lang.String getActionDescription() throws InvalidRequest 
		{
			final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 3];
			return (java.lang.String) readFieldValue(var, false);
		}
				
	}
}
