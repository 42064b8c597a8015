/*
 * Defines a result with two boolean flags, ind_STT and ind_ICS, on a single root structure. Each
 * setter boxes its argument and writes it into the variable at the base index plus its position in
 * the constructor's array. It then calls updateSimpleStructure with that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccValidateTipoResult
 extends Result, IValidable {

	public void setIndSTT(boolean myIndSTT)
	 throws InvalidResult;

	public void setIndICS(boolean myIndICS)
	 throws InvalidResult;
	
	public static class __CenOpePtccValidateTipo__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;
		/**
		 * Per instance: writeSession on an instance changes the session seen by that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePtccValidateTipo__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bRepeatable,
			      bMandatory
			);

			final ExchangeVariable[] simpleDefinitions = {
			 new ExchangeVariable_Boolean("ind_STT", ""),
			 new ExchangeVariable_Boolean("ind_ICS", "")
			};

			// Base index for the setters: ind_STT sits at offset 0 and ind_ICS at offset 1, as in
			// the array above, so reordering the array swaps what each setter writes.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpePtccValidateTipo__() {

			this("CenOpePtccValidateTipo",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION = session;
		}
		
		Session readSession() {
			return SESSION;
		}

		public void setIndSTT(boolean myIndSTT)
		 throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(myIndSTT));
			// The write and the update use the same definition object, and in each setter the
			// write comes first.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setIndICS(boolean myIndICS)
		 throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Boolean(myIndICS));
			// Offset 1 reaches ind_ICS, the second entry of the constructor's array.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
