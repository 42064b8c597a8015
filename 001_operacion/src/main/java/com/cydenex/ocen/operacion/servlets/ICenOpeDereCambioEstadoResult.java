/*
 * Declares the state-change result as one int simple definition, salida, on a plain
 * ExchangeStructure with StructureArrangerNudeImpl and no session handling; setSalida is its only
 * writer.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDereCambioEstadoResult
	extends Result, IValidable {

	public void setSalida(int salida) throws InvalidResult;

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereCambioEstado__
		extends ExchangeStructure {
			
		private int nInitialSimpleDefinition;

		protected __CenOpeDereCambioEstado__(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Int("salida", ""),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeDereCambioEstado__() {
			this("CenOpeDereCambioEstado", false, false);
			// The arranger is attached after the protected constructor has registered the
			// definition.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setSalida(int salida) throws InvalidResult {
			// The int is boxed into an Integer for writeFieldValueObj. updateSimpleStructure is
			// then called on the same offset-0 definition, the only one registered in the
			// constructor.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0] , new Integer(salida));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
