package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define el resultado de <code>CenOpeGestUsuArea</code>.
 */
public interface ICenOpeGestUsuAreaResult extends Result, IValidable
{
	/**
	 * Modifica el nodo simple <code>ret</code>.
	 * @param ret  Nuevo valor.
	 * @exception InvalidResult Se produce cuando la estructura no es válida.
	 */
	void setRet( long ret )
		throws InvalidResult;

	/** CenOpeGestUsuArea */
	public static class __CenOpeGestUsuArea__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
		protected __CenOpeGestUsuArea__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are swapped
			// relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			// ret is the only simple definition, at offset 0. It is declared with an empty
			// description and the trailing true flag.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
			new ExchangeVariable_Long( "ret", "", true )
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
		public __CenOpeGestUsuArea__()
		{
			this( "CenOpeGestUsuArea", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Modifica el nodo simple <code>ret</code>.
		 * @param ret  Nuevo valor.
		 * @exception InvalidResult Se produce cuando la estructura no es válida.
		 */
		public void setRet( long ret )
			throws InvalidResult
		{
			// Boxed for writeFieldValueObj. The write and the update must target the same index.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], new Long(ret) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+0] );
		}
		private int nInitialSimpleDefinition;

	}	// __CenOpeGestUsuArea__

}
