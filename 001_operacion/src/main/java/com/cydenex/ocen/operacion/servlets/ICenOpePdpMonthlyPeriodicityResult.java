/*
 * Defines the result of the CenOpePdpMonthlyPeriodicity operation as one int field, ready, set
 * through setReady. The nested structure appends that definition in its constructor and addresses
 * it at the returned offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdpMonthlyPeriodicityResult extends Result, IValidable {
	public void setReady(int myReady) throws InvalidResult;

	static class __CenOpePdpMonthlyPeriodicity__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Each instance of this class keeps its own Session. writeSession replaces it for that
		 * instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePdpMonthlyPeriodicity__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Int(
					"ready", "", true) };
			// The only simple definition sits at this offset plus 0, and setReady writes there.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public __CenOpePdpMonthlyPeriodicity__() {
			this("CenOpePdpMonthlyPeriodicity", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		void writeSession(Session session) {
			SESSION = session;
		}

		Session readSession() {
			return SESSION;
		}

		/**
		 * The primitive int is boxed into an Integer before it is written. updateSimpleStructure
		 * is then called on the same definition after the write.
		 */
		public void setReady(int myReady) throws InvalidResult {
			this.writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(myReady));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
