/*
 * Builds the reply to a measurement update, mirroring the request's names: a root holds one
 * Global, which holds a list of counterMeasure entries that each carry just a codMeasure Long.
 * These classes use ExchangeStructure with StructureArrangerNudeImpl and offer only writers, each
 * changing the slot at a fixed offset and then calling the matching update method with the
 * definition at that offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateMeasurementResult extends Result, IValidable
{
	public void setGlobal(final Global Global) throws InvalidResult;
	
	public static class __CenOpeUpdateMeasurement__ extends ExchangeStructure 
	{
		private int nInitialComplexDefinition;
				
		protected __CenOpeUpdateMeasurement__(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			// Hands bMandatory before bRepeatable to super, unlike the request-side Global, which
			// passes them in parameter order.
			super(strName, bMandatory, bRepeatable);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new Global()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeUpdateMeasurement__() 
		{
			this("CenOpe_update_measurement", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));    
		}
	
		public void setGlobal(final Global Global) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Global);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
	public static class Global extends ExchangeStructure 
	{
		private int nInitialComplexDefinition;
				
		protected Global(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			super(strName, bMandatory, bRepeatable);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new CounterMeasure()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public Global() 
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));    
		}
	
		/**
		 * Appends to the single list at offset 0; removeCounterMeasure passes its index to
		 * removeInstance on that same definition.
		 */
		public void addCounterMeasure(final CounterMeasure counterMeasure) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(counterMeasure);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
		public void removeCounterMeasure(final int index) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class CounterMeasure extends ExchangeStructure 
		{
			private int nInitialSimpleDefinition;
		
			protected CounterMeasure(final String strName, final boolean bRepeatable, final boolean bMandatory) 
			{
				super(strName, bMandatory, bRepeatable);
		
				final ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Long("codMeasure", "", true)
				};
		
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public CounterMeasure() 
			{
				// Here repeatable and mandatory are both true, whereas the request's
				// counterMeasure passes mandatory false.
				this("counterMeasure", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setCodMeasure(final long codMeasure) throws InvalidResult
			{
				final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 0];
				// Boxes the primitive argument into a Long for writeFieldValueObj, where the
				// HoraFunc setters already receive a Long.
				writeFieldValueObj(field, new Long(codMeasure));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
		}
	}
}
