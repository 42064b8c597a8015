/*
 * Defines the read side of a query request: a table or view name (nombre_tabla), a WHERE condition
 * text (cond_where) and one lis_col list of repeatable col entries that each give a column name.
 * The nested classes register these definitions in their constructors and keep the returned start
 * indexes. The getters then read at that index plus a fixed offset and cast the value to String or
 * to the nested structure type.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiQueryRequest extends 
    Request, IValidable
{

	LisCol getLisCol()
		throws InvalidRequest;

	String getNombreTabla()
		throws InvalidRequest;

	String getCondWhere()
		throws InvalidRequest;


/**
 * Clase para la estructura CenOpeCeiQuery.
 */
	static class __CenOpeCeiQuery__ 
	extends ExchangeStructure 
	{
		/**
		 * nombre_tabla is at simple offset 0 and cond_where at 1; lis_col is at complex offset 0.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		public LisCol getLisCol()
			throws InvalidRequest
		{
			// Reads instance 0 because lis_col is a single, non-repeatable list; the cast holds
			// only while offset 0 stays LisCol.
			return ((LisCol)
				readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}

		public String getNombreTabla()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public String getCondWhere()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		protected __CenOpeCeiQuery__(String strName,  boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// cond_where is the only variable here built without the third argument, which
			// nombre_tabla and nombre pass as true.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_String("nombre_tabla", "Nombre de la tabla o vista", true),
				new ExchangeVariable_String("cond_where", "Condición del WHERE")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new LisCol()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiQuery__()
		{
			this("CenOpeCeiQuery", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));

		}
	}

/**
 * Clase para la estructura lis_col.
 */

	static class LisCol 
	extends ExchangeStructure 
	{
		private int nInitialComplexDefinition;

		/**
		 * Number of col instances received; it bounds the index that getCol accepts.
		 */
		public int getColCount()
			throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Col getCol(int nIndex)
			throws InvalidRequest
		{
			return ((Col)
				readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex));
		}

		protected LisCol(String strName,  boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Col()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCol()
		{
			this("lis_col", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));

		}
	

/**
 * Clase para la estructura col.
 */

		static public class Col 
		extends ExchangeStructure 
		{
			private int nInitialSimpleDefinition;

			public String getNombre()
				throws InvalidRequest
			{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}


			protected Col(String strName,  boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					new ExchangeVariable_String("nombre", "Nombre de la columna", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		
			}

			public Col()
			{
				// Each col entry is repeatable and mandatory, so the list can hold many columns.
				this("col", true, true);
				
				writeArranger(new StructureArrangerNudeImpl(this));

			}
		
		}
	}
}


/* vim:ft=java
*/
