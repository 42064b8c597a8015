/*
 * Declares the request side of CenOpeGestAssociateIndispPot as nested, read-only structures. The
 * top structure holds one Data, which carries the long fields id_indisp_inst and optimistLock plus
 * one ListadoIndisponibilidadesPotencia. That list holds repeatable itemIndisponibilidad entries,
 * each with its own id_indisp_pot and optimistLock. Constructors register simple and structure
 * definitions with the base class and keep the start indexes that come back, and the getters add
 * fixed positions to them. Each long getter unboxes the Long it reads, so a null value throws
 * NullPointerException instead of yielding a default.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestAssociateIndispPotRequest extends Request, IValidable
{
	public Data getData()throws InvalidRequest;

	/** Estructura nude basada en el diseño "CenOpeGestAssociateIndispPot" */
	public static class __CenOpeGestAssociateIndispPot__ extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected __CenOpeGestAssociateIndispPot__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The flags reach the base class swapped; the default constructor passes false for
			// both.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = { new Data()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public __CenOpeGestAssociateIndispPot__()
		{
			this("CenOpeGestAssociateIndispPot", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public ICenOpeGestAssociateIndispPotRequest.Data getData() throws InvalidRequest
		{
    		// Reads only instance 0 of the first structure slot.
    		return (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	/** Estructura nude intermedia */
	public static class Data extends ExchangeStructure
	{
		/** Indice para obtener las variables simples*/
		private int		nInitialSimpleDefinition;
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected Data(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// Both fields are ExchangeVariable_Long and are read back as Long. id_indisp_inst is
			// offset 0 and optimistLock is offset 1.
			ExchangeVariable[] simpleDefinitions = 
			{
				new ExchangeVariable_Long("id_indisp_inst","",true),
			new ExchangeVariable_Long("optimistLock","",true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Registered after the two simple definitions but with its own start index, so the
			// list is at structure offset 0, not 2.
			ExchangeStructure [] complexDefinitions = { new ListadoIndisponibilidadesPotencia()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public Data()
		{
			this("Data", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public ICenOpeGestAssociateIndispPotRequest.Data.ListadoIndisponibilidadesPotencia getListadoIndisponibilidadesPotencia() throws InvalidRequest
		{
    		// Reads instance 0 only. The list wrapper is built with both flags false, while its
    		// entries are built with both true.
    		return (ListadoIndisponibilidadesPotencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public long getIdIndispInst() throws InvalidRequest
		{
    		// Passes true where the String getters pass false. The result is cast to Long and
    		// unboxed, so a null value throws NullPointerException here.
    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}


		public long getOptimistLock() throws InvalidRequest
		{
    		// Offset 1 is the Data-level optimistLock, which is separate from the optimistLock
    		// inside each itemIndisponibilidad.
    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}


		/** Estructura nude intermedia */
		public static class ListadoIndisponibilidadesPotencia extends ExchangeStructure
		{
			/** Indice para obtener las variables tipo estructura*/
			private int		nInitialComplexDefinition;
	
			protected ListadoIndisponibilidadesPotencia(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure [] complexDefinitions = { new ItemIndisponibilidad()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
	
			/** Constructor por defecto */
			public ListadoIndisponibilidadesPotencia()
			{
				this("ListadoIndisponibilidadesPotencia", false, false);
				writeArranger( new StructureArrangerNudeImpl(this) );
			}
	
			public int getItemIndisponibilidadCount() throws InvalidRequest
			{
				// Counts the itemIndisponibilidad instances in slot 0, the same slot
				// getItemIndisponibilidad reads by key.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public ICenOpeGestAssociateIndispPotRequest.Data.ListadoIndisponibilidadesPotencia.ItemIndisponibilidad getItemIndisponibilidad(int nKey) throws InvalidRequest
			{
				// nKey goes straight to readInstance with no range check here, and the cast
				// assumes the stored instance is an ItemIndisponibilidad.
				return (ItemIndisponibilidad) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nKey);
			}
	
			/** Estructura nude intermedia */
			public static class ItemIndisponibilidad extends ExchangeStructure
			{
				/** Indice para obtener las variables simples*/
				private int		nInitialSimpleDefinition;
		
				protected ItemIndisponibilidad(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = 
					{
						new ExchangeVariable_Long("id_indisp_pot","",true),
					new ExchangeVariable_Long("optimistLock","",true)
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
		
				/** Constructor por defecto */
				public ItemIndisponibilidad()
				{
					// The only level in this request built with both flags true.
					this("itemIndisponibilidad", true, true);
					writeArranger( new StructureArrangerNudeImpl(this) );
				}
		
				public long getIdIndispPot() throws InvalidRequest
				{
		    		// Offset 0 of this entry's own simple definitions, unrelated to Data's
		    		// offsets. The value is unboxed like the Data getters, so a null value would
		    		// also throw.
		    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
				}
		
		
				public long getOptimistLock() throws InvalidRequest
				{
		    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
				}
		
			}
		}
	}

}
