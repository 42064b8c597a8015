/*
 * Describes a request carrying a list of ids: a root named "CenOpeDeInRelOts" holds one Global,
 * which holds Data entries each with a single long "id". Readers call getGlobal, then getDataCount
 * and getData(n) for each index, and getId on each Data. Every structure registers its children in
 * a protected constructor, and the public constructor then installs a StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeInRelOtsRequest extends Request, IValidable
{
	public Global getGlobal() throws InvalidRequest;
	
	public static class __CenOpeDeInRelOts__ extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;		
		
		protected __CenOpeDeInRelOts__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Flags are forwarded as mandatory then repeatable, swapped against this constructor's
			// parameter order.
			super(strName, bMandatory, bRepeatable);
			Global global = new Global();
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					global
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public __CenOpeDeInRelOts__()
		{
			this("CenOpeDeInRelOts", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
			
		public Global getGlobal() throws InvalidRequest
		{
			// Only instance 0 of the single Global slot is read.
			return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}
		
	public static class Global extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;	
		
		protected Global(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			Data data = new Data();
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					data
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public Global()
		{
			this("global", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Count of Data entries; upper bound for getData(n).
		 */
		public int getDataCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public Data getData(int n) throws InvalidRequest
		{
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		
		
		public static class Data extends ExchangeStructure
		{	
			private int nInitialSimpleDefinition;	
			
			protected Data(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable id = new ExchangeVariable_Long("id", "ID_OT", true); 

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { // Definiciones de la estructura simple de datos.
						id
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
				
			public Data()
			{
				// Both flags true; Data is the level read by count and index, while Global and the
				// root are built with false, false.
				this("data", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			/**
			 * ID de la OT.
			 * @return ID de la OT.
			 * @throws InvalidRequest
			 */
			public Long getId() throws InvalidRequest
			{
				// Returns the boxed Long without unboxing, passing false as the second argument,
				// so unlike the long getters elsewhere a null from readFieldValue reaches the
				// caller instead of throwing.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
		}
	}
}
