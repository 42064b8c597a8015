/*
 * Declares the result of a query whose reply is a table: a row count, plus a list of rows where
 * each row has an index and a list of string columns. Each nested class appends its field
 * definitions to the inherited ExchangeStructure in its constructor and keeps the start offset
 * that the append call returns. Each setter then addresses a field as that offset plus the field's
 * position in the array literal. Building the root also builds one template of every level below
 * it, because each constructor creates the next type down. Callers fill the tree from the bottom
 * up: a Col goes into a LisCol, the LisCol onto a Fila, the Fila into a LisFila, and the LisFila
 * onto the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The contract needs only these two setters. The nested __CenOpeCeiQuery__ class has methods with
 * matching signatures, but it does not declare that it implements this interface.
 */
public interface ICenOpeCeiQueryResult extends Result, IValidable
{
    void setLisFila(LisFila lis_fila) throws InvalidResult; 
    void setNumFilas(Long num_filas) throws InvalidResult; 

    /**
     * Root structure named CenOpeCeiQuery. It has one simple field, num_filas, at simple position
     * 0, and one complex field, lis_fila, at complex position 0.
     */
    class __CenOpeCeiQuery__ extends ExchangeStructure
    {
		/**
		 * Start index of this class's entries in the inherited simple definitions. It is set once
		 * in the constructor, and each setter adds its own position to it.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeCeiQuery__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// This array is local to the constructor, so the setters cannot see it; they index the
			// inherited simpleDefinitions instead. The order of the entries here therefore fixes
			// each setter's offset.
			ExchangeVariable simpleDefinitions[] = 
			{
				/* Identifiers for simple variables */
				new ExchangeVariable_Long("num_filas", "Numero de fila",true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure complexDefinitions[] = 
			{
				/* Identifiers for complex variables */
				new LisFila()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiQuery__()
		{
			this("CenOpeCeiQuery", false, false);
			// The arranger is attached only after the protected constructor has appended every
			// definition, so it is built over the complete field list.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * @param lis_fila
		 * @exception InvalidResult
		 */
		public void setLisFila(LisFila lis_fila) throws InvalidResult
		{
			// writeOnlyInstance fills the single lis_fila slot, whereas addFila appends instances.
			// The update call must use the same offset as the write.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_fila);	
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * @param num_filas
		 * @exception InvalidResult
		 */
		public void setNumFilas(Long num_filas) throws InvalidResult
		{
			// Example: if appendSimpleDefinitions returned 0, this writes index 0, which is
			// num_filas. The update call that follows must name the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], num_filas);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

    }

    /**
     * List wrapper whose only complex definition is a Fila template. Rows are stored as instances
     * of that one definition, not as separate fields.
     */
    class LisFila extends ExchangeStructure
    {
		private int nInitialComplexDefinition;

		protected LisFila(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = 
			{
				/* Identifiers for complex variables */
				new Fila()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisFila()
		{
			this("lis_fila", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * @param fila
		 * @exception InvalidResult
		 */
		public void addFila(Fila fila) throws InvalidResult
		{
			// addInstance appends another instance of the single Fila definition, so the same
			// offset serves every row.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(fila);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * @param n
		 * @exception InvalidResult
		 */
		public void removeFila(int n) throws InvalidResult
		{
			// n selects which row instance, among those already added, is removed. The update call
			// afterwards refreshes the same definition that addFila uses.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One table row: ind_fila at simple position 0 and its column list at complex position 0.
		 */
		public static class Fila extends ExchangeStructure
		{

			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected Fila(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable simpleDefinitions[] = 
				{
					/* Identifiers for simple variables */
					new ExchangeVariable_Long("ind_fila", "Numero de fila", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

				ExchangeStructure complexDefinitions[] = 
				{
					/* Identifiers for complex variables */
					new LisCol()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Fila()
			{
				// Fila and Col are the only levels whose public constructor passes true for both
				// flags. The roots and list wrappers pass false.
				this("fila", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * @param lis_col
			 * @exception InvalidResult
			 */
			public void setLisCol(LisCol lis_col) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_col);	
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * @param ind_fila
			 * @exception InvalidResult
			 */
			public void setIndFila(Long ind_fila) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], ind_fila);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

    		/**
    		 * Column list for one row. Like LisFila, it holds many instances of a single Col
    		 * definition.
    		 */
    		public static class LisCol extends ExchangeStructure
    		{
    			private int nInitialComplexDefinition;
    			
    			protected LisCol(String strName, boolean bRepeatable, boolean bMandatory)
    			{
    				super(strName, bMandatory, bRepeatable);
    				ExchangeStructure complexDefinitions[] = 
    				{
    					/* Identifiers for complex variables */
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
    			 * @param col
    			 * @exception InvalidResult
    			 */
    			public void addCol(Col col) throws InvalidResult
    			{
    				// Each call appends one more Col instance under the same definition offset.
    				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(col);
    				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    			}

    			/**
    			 * @param n
    			 * @exception InvalidResult
    			 */
    			public void removeCol(int n) throws InvalidResult
    			{
    				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
    				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    			}

    			/**
    			 * One column cell with two string fields: nombre at position 0 and valor at
    			 * position 1.
    			 */
    			public static class Col extends ExchangeStructure
    			{
    				private int nInitialSimpleDefinition;
    				
    				protected Col(String strName, boolean bRepeatable, boolean bMandatory)
    				{
    					super(strName, bMandatory, bRepeatable);
    					// This order fixes the offsets used below: setNombre adds 0 and setValor
    					// adds 1. Inserting a field before valor would shift setValor onto a
    					// different entry.
    					ExchangeVariable simpleDefinitions[] = 
    					{
    						/* Identifiers for simple variables */
    						new ExchangeVariable_String("nombre", "Nombre de la columna",true),
    						new ExchangeVariable_String("valor", "Nombre de la columna",true)
    					};
    					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    				}
    				
    				public Col()
    				{
    					this("col", true, true);
    					writeArranger(new StructureArrangerNudeImpl(this));
    				}

    				/**
    				 * @param nombre
    				 * @exception InvalidResult
    				 */
    				public void setNombre(String nombre) throws InvalidResult
    				{
    					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nombre);
    					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    				}

    				/**
    				 * @param valor
    				 * @exception InvalidResult
    				 */
    				public void setValor(String valor) throws InvalidResult
    				{
    					// Example: with a start offset of 0, this writes index 1, the second
    					// entry, which is valor.
    					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], valor);
    					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    				}
    			}
    		}
       }
    }

}
