/*
 * Declares the delete result as one int simple definition, salida. setSalida boxes the int, writes
 * it at offset 0 and then updates that same definition, the same pattern as the state-change
 * result.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDereDelResult
	extends Result, IValidable {

	public void setSalida(int salida) throws InvalidResult;

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereDel__
		extends ExchangeStructure {
			
		/**
		 * Index where the single salida definition begins; setSalida adds 0 to it.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeDereDel__(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Int("salida", ""),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeDereDel__() {
			this("CenOpeDereDel", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setSalida(int salida) throws InvalidResult {
			// Boxing is needed because writeFieldValueObj takes an object; the update that follows
			// targets the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0] , new Integer(salida));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
