/*
 * Builds the result of the Turno update: a root structure holding one boolean ok value, which
 * callers fill through setOk, the only method the Result interface declares.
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

public interface ICenOpeRelaUpdateDetalleTurnoByNodeRefResult extends Result, IValidable {

	public void setOk(boolean myOk) throws InvalidResult;

	/**
	 * A separate class from the request's root of the same name, with its own SESSION per instance.
	 */
	static class __CenOpeRelaUpdateDetalleTurnoByNodeRef__ extends ExchangeStructure3 {

		/**
		 * Base index of the single ok definition in simpleDefinitions.
		 */
		private int nInitialSimpleDefinition;

		Session SESSION;

		{
			// Runs before each constructor body, giving every result object its own anonymous
			// Session instance until writeSession replaces it.
			SESSION = new Session() {
				@Override
				protected Session initialValue() {
					return new Session();
				}
			};
		}

		protected __CenOpeRelaUpdateDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			/*Elementary structure without fields*/
			nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
					new ExchangeVariable_Boolean("ok", "", true) });
		}

		public __CenOpeRelaUpdateDetalleTurnoByNodeRef__() {
			this("CenOpeRelaUpdateDetalleTurnoByNodeRef", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/*package*/ void writeSession(Session session) {
			SESSION = session;
		}

		/*package*/ Session readSession() {
			return SESSION;
		}

		/**
		 * Writes the boxed value first, then calls updateSimpleStructure on the same definition.
		 * Both steps use offset 0, the only entry registered.
		 */
		public void setOk(boolean myOk) throws InvalidResult {
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(myOk));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}

}
