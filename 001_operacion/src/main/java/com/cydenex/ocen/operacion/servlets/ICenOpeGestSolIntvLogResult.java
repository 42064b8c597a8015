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
 * Interfaz que define el resultado de <code>CenOpeGestSolIntvLog</code>.
 */
public interface ICenOpeGestSolIntvLogResult extends Result, IValidable
{
	/**
	 * Modifica la estructura <code>LogOptimizador</code>.
	 * @param LogOptimizador  Nuevo valor.
	 * @exception InvalidResult Se produce cuando la estructura no es válida.
	 */
	void setLogOptimizador( LogOptimizador LogOptimizador )
		throws InvalidResult;

	/** CenOpeGestSolIntvLog */
	public static class __CenOpeGestSolIntvLog__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected __CenOpeGestSolIntvLog__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are passed
			// swapped relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			// This local array shadows the inherited complexDefinitions. Only its order matters
			// here, because the setters index the inherited array from the base returned below.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new LogOptimizador()
			};
			// The returned base plus the entry's position in the array above is the index every
			// accessor uses. LogOptimizador is at position 0.
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public __CenOpeGestSolIntvLog__()
		{
			this( "CenOpeGestSolIntvLog", false, false );
			// Attached only after the delegated constructor has appended all definitions.
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Modifica la estructura <code>LogOptimizador</code>.
		 * @param LogOptimizador  Nuevo valor.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void setLogOptimizador( LogOptimizador LogOptimizador )
			throws InvalidResult
		{
			// Writes the single instance, then updates the same definition. Both calls must use
			// the same index.
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).writeOnlyInstance( LogOptimizador );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}

		private int nInitialComplexDefinition;

	}	// __CenOpeGestSolIntvLog__

	/** LogOptimizador */
	public static class LogOptimizador extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected LogOptimizador( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new Nodo()
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public LogOptimizador()
		{
			// Built as repeatable and not mandatory.
			this( "LogOptimizador", true, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Añade una nueva instancia en la estructura <code>nodo</code>.
		 * @param nodo  Nodo a añadir.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void addNodo( Nodo nodo )
			throws InvalidResult
		{
			// Appends another instance, while setLogOptimizador on the parent goes through
			// writeOnlyInstance instead.
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).addInstance( nodo );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}

		/**
		 * Elimina el nodo <code>nodo</code>.
		 * @param nodo  Índice del nodo.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void removeNodo( int nodo )
			throws InvalidResult
		{
			// The argument is the position of the instance to drop, not a Nodo.
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).removeInstance(nodo);
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}

		/** Nodo */
		public static class Nodo extends ExchangeStructure
		{
			/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
			protected Nodo( String strName, boolean bRepeatable, boolean bMandatory  )
			{
				super( strName, bMandatory, bRepeatable );
				// id_log sits at offset 0 and log at offset 1. The setters depend on this order.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long( "id_log", "Identificador del log de optimizador", true ),
				new ExchangeVariable_String( "log", "Log de optimizador", true )
				};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}

			/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
			public Nodo()
			{
				// Each nodo is built both repeatable and mandatory.
				this( "nodo", true, true );
				writeArranger( new StructureArrangerNudeImpl(this) );
			}

			/**
			 * Modifica el nodo simple <code>id_log</code>.
			 * @param id_log  Valor identificador del log de optimizador.
			 * @exception InvalidResult Se produce cuando la estructura no es válida.
			 */
			public void setIdLog( long id_log )
				throws InvalidResult
			{
				// The primitive is boxed because writeFieldValueObj is given an object. The write
				// and the update use the same offset.
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], new Long(id_log) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+0] );
			}

			/**
			 * Modifica el nodo simple <code>log</code>.
			 * @param log  Log de optimizador.
			 * @exception InvalidResult Se produce cuando la estructura no es válida.
			 */
			public void setLog( String log )
				throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], log );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+1] );
			}
			private int nInitialSimpleDefinition;

		}	// Nodo

		private int nInitialComplexDefinition;

	}	// LogOptimizador

}
