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
 * Interfaz que define el resultado de <code>CenOpeGestsbilLoadFile</code>.
 */
public interface ICenOpeGestsbilLoadFileResult extends Result, IValidable
{
	/**
	 * Modifica el nodo simple <code>fecha</code>.
	 * @param fecha  String con la fecha en la que ha empezado a procesarse el fichero.
	 * @exception InvalidResult Se produce cuando la estructura no es válida.
	 */
	void setFecha( String fecha )
		throws InvalidResult;

	/**
	 * Modifica el nodo simple <code>resultado</code>.
	 * @param resultado  0 no terminado, 1 terminado.
	 * @exception InvalidResult Se produce cuando la estructura no es válida.
	 */
	void setResultado( Long resultado )
		throws InvalidResult;

	/**
	 * Modifica el nodo simple <code>mensaje</code>.
	 * @param mensaje  Mensaje devuelto con la carga del fichero.
	 * @exception InvalidResult Se produce cuando la estructura no es válida.
	 */
	void setMensaje( String mensaje )
		throws InvalidResult;

	/** CenOpeGestsbilLoadFile */
	public static class __CenOpeGestsbilLoadFile__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
		protected __CenOpeGestsbilLoadFile__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are swapped
			// relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			// Offsets in this order: fecha 0, resultado 1, mensaje 2. None is declared with the
			// trailing flag.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
			new ExchangeVariable_String( "fecha", "String con la fecha en la que ha empezado a procesarse el fichero." ),
			new ExchangeVariable_Long( "resultado", "0 no terminado, 1 terminado." ),
			new ExchangeVariable_String( "mensaje", "Mensaje devuelto con la carga del fichero." )
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
		public __CenOpeGestsbilLoadFile__()
		{
			this( "CenOpeGestsbilLoadFile", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Modifica el nodo simple <code>fecha</code>.
		 * @param fecha  String con la fecha en la que ha empezado a procesarse el fichero.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void setFecha( String fecha )
			throws InvalidResult
		{
			// fecha is stored as a String, not a Date, so its format is whatever the caller
			// builds.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], fecha );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+0] );
		}

		/**
		 * Modifica el nodo simple <code>resultado</code>.
		 * @param resultado  0 no terminado, 1 terminado.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void setResultado( Long resultado )
			throws InvalidResult
		{
			// resultado is taken as a boxed Long and passed on unchecked, so a null goes to
			// writeFieldValueObj as is. Its description names 0 and 1.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], resultado );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+1] );
		}

		/**
		 * Modifica el nodo simple <code>mensaje</code>.
		 * @param mensaje  Mensaje devuelto con la carga del fichero.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void setMensaje( String mensaje )
			throws InvalidResult
		{
			// Writes offset 2, then updates the same offset. Both calls must keep the same index.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], mensaje );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+2] );
		}
		private int nInitialSimpleDefinition;

	}	// __CenOpeGestsbilLoadFile__

}
