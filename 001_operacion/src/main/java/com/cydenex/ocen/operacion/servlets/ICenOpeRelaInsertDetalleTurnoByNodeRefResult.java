/*
 * Defines a result holding one boolean field, ok, which is set through setOk. The constructor
 * appends that field and keeps its offset, and setOk writes the value and then updates the
 * structure for that same field. The session is held per instance through writeSession and
 * readSession.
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

public interface ICenOpeRelaInsertDetalleTurnoByNodeRefResult extends Result, IValidable {

	public void setOk(boolean myOk) throws InvalidResult;

	public static class __CenOpeRelaInsertDetalleTurnoByNodeRef__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected __CenOpeRelaInsertDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] av_simpleDefinitions = {
				new ExchangeVariable_Boolean("ok", "", true)
			};
			// The only simple definition, so setOk always targets nInitialSimpleDefinition + 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(av_simpleDefinitions);
		}

		public __CenOpeRelaInsertDetalleTurnoByNodeRef__() {
			this("CenOpeRelaInsertDetalleTurnoByNodeRef", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Per instance, so each instance of this class keeps its own session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue(){
				return new Session();
			}
		};
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}

		// There are not repeated structures

		// Simple fields properties
		public void setOk(boolean myOk) throws InvalidResult{
			// The value is written first and updateSimpleStructure runs afterwards on the same
			// definition, so the update sees the new value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(myOk));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
