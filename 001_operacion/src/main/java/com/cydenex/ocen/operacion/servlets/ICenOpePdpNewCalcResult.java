/*
 * Defines the result of the CenOpePdpNewCalc operation as a single Long field, calcPendientes,
 * written through setCalcPendientes. The nested structure appends that definition in its
 * constructor and keeps the offset returned.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdpNewCalcResult extends Result, IValidable {
	public void setCalcPendientes(long myCalcPendientes) throws InvalidResult;

	static class __CenOpePdpNewCalc__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * This field is held per instance, so writeSession replaces only this instance's Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePdpNewCalc__(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Long(
					"calcPendientes", "", true) };
			// calcPendientes is stored at this offset plus 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public __CenOpePdpNewCalc__() {
			this("CenOpePdpNewCalc", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		void writeSession(Session session) {
			SESSION = session;
		}

		Session readSession() {
			return SESSION;
		}

		/**
		 * The primitive long is boxed into a Long, written into the slot at offset plus 0, and
		 * then passed to updateSimpleStructure using the same definition.
		 */
		public void setCalcPendientes(long myCalcPendientes)
				throws InvalidResult {
			this.writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 0], new Long(
							myCalcPendientes));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
