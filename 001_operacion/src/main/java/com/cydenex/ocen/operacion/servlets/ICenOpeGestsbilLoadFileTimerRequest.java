package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface Request para Request_CenOpeGestsbilLoadFileTimer.
 */
public interface ICenOpeGestsbilLoadFileTimerRequest extends Request, IValidable
{
	String getFecha() throws InvalidRequest;
	
	
	
	/**
	 * Estructura de entrada de datos (Request) para Request_CenOpeGestsbilLoadFileTimer.
	 * <br>Esta estructura de datos deriva de {@link com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilLoadFileTimerRequest}.
	 * <br>Campo, singular, para los datos (enviados del Cliente sobre el Servidor):
	 * <ul>
	 *   <li><code>fecha</code> (String), Fecha en la que ha empezado a procesarse el fichero. (No identif.)
	 * </ul>
	 */
	class __CenOpeGestsbilLoadFileTimer__ extends ExchangeStructure
	{
		// Campos simples
		private int nInitialSimpleDefinition;
		
		
		
		/**
		 * Inicializa la estructura de datos.
		 * <br>Define la estructura de datos, y sus valores por omisi&oacute;n (y su acceso).
		 */
		protected __CenOpeGestsbilLoadFileTimer__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			
			// Campos simples
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("fecha", "Fecha en la que ha empezado a procesarse el fichero.")};
			
			// appendSimpleDefinitions returns the position where these definitions begin, and the
			// getters add their fixed offset to it.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		
		
		public __CenOpeGestsbilLoadFileTimer__()
		{
			this("CenOpeGestsbilLoadFileTimer", false, false);
			// Only the no-argument constructor installs the arranger, so callers of the protected
			// constructor must set their own.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		public String getFecha() throws InvalidRequest
		{
			// This reads fecha at offset 0 from the start position saved by the constructor, and
			// that offset must stay in step with the definition array.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
	}
	
}
