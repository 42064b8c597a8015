package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define la petición de <code>CenOpeGestsbilLoadFile</code>.
 */
public interface ICenOpeGestsbilLoadFileRequest extends Request, IValidable
{
	/**
	 * Obtiene el nodo simple <code>ruta</code>.
	 * con la ruta de donde se carga el fichero
	 */
	String getRuta()
		throws InvalidRequest;

	/**
	 * Obtiene el nodo simple <code>fichero</code>.
	 * con el contenido del fichero
	 */
	String getFichero()
		throws InvalidRequest;

	/**
	 * Obtiene el nodo simple <code>modo</code>.
	 * 1/0 para Actualizar / Modificar
	 */
	Long getModo()
		throws InvalidRequest;

	/** CenOpeGestsbilLoadFile */
	public static class __CenOpeGestsbilLoadFile__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
		protected __CenOpeGestsbilLoadFile__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are swapped
			// relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			// This order fixes the offsets: ruta 0, fichero 1, modo 2. None is declared with the
			// trailing flag.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
			new ExchangeVariable_String( "ruta", "con la ruta de donde se carga el fichero" ),
			new ExchangeVariable_String( "fichero", "con el contenido del fichero" ),
			new ExchangeVariable_Long( "modo", "1/0 para Actualizar / Modificar" )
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
		 * Obtiene el nodo simple <code>ruta</code>.
		 * con la ruta de donde se carga el fichero
		 */
		public String getRuta()
			throws InvalidRequest
		{
			// All three getters pass false and return objects, so callers must be ready for null.
			return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], false );
		}

		/**
		 * Obtiene el nodo simple <code>fichero</code>.
		 * con el contenido del fichero
		 */
		public String getFichero()
			throws InvalidRequest
		{
			return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+1], false );
		}

		/**
		 * Obtiene el nodo simple <code>modo</code>.
		 * 1/0 para Actualizar / Modificar
		 */
		public Long getModo()
			throws InvalidRequest
		{
			// Returned as a boxed Long, so check for null before unboxing.
			return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+2], false );
		}
		private int nInitialSimpleDefinition;

	}	// __CenOpeGestsbilLoadFile__

}
