/*
 * Defines the result of a parameter modification as a root structure with a single integer field,
 * salida, written through setSalida.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Esta implementacion es nude que obedece a la siguiente stack:
 * cen_ope_comun_parametros
 */
public interface ICenOpeConfParamModifResult extends Result, IValidable
{
	public static class __CenOpeConfParamModif__ extends ExchangeStructure
	{
		private int _IdxSalida;
		
		protected __CenOpeConfParamModif__(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			
			// The returned offset locates salida within simpleDefinitions; setSalida writes at
			// offset + 0.
			this._IdxSalida = this.appendSimpleDefinitions( new ExchangeVariable [] {
				new ExchangeVariable_Int("salida", "", true) });
		}
		public __CenOpeConfParamModif__()
		{
			this ("CenOpeConfParamModif", false, false);
			
			this.writeArranger( new StructureArrangerNudeImpl (this));
		}
		
		/**
		 * Writes the boxed value first and then passes the same definition to
		 * updateSimpleStructure, so the update runs after the new value is in place.
		 */
		public void setSalida( int salida) throws InvalidResult
		{
			this.writeFieldValueObj( this.simpleDefinitions[this._IdxSalida + 0], new Integer( salida));
			this.updateSimpleStructure( this.simpleDefinitions[this._IdxSalida + 0]);
		}
	}
	public void setSalida( int salida) throws InvalidResult;
}
