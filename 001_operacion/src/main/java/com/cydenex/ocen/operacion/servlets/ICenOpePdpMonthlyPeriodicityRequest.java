/*
 * Defines the request for the CenOpePdpMonthlyPeriodicity operation. The root structure holds one
 * Global child, and Global carries three simple fields: a Long id_secuencial_elementos, a Date
 * date and a Boolean ejecucion. Going by its description text, ejecucion set to true asks to
 * launch the run, and false only asks whether the calculation is ready. Callers first reach Global
 * through getGlobal, then read each field through its typed getter, or test it first with the
 * matching existsX method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePdpMonthlyPeriodicityRequest extends Request, IValidable {
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();
	static class __CenOpePdpMonthlyPeriodicity__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * This field is held per instance, so writeSession replaces only this instance's Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePdpMonthlyPeriodicity__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The single Global instance defines the root's only child slot, which getGlobal reads
			// at the returned offset plus 0.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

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
		 * Reads only instance 0 of the Global slot and casts it. existsGlobal returns false when
		 * this throws InvalidRequest or returns null.
		 */
		public Global getGlobal() throws InvalidRequest {
			return ((Global) this
					.readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(0));
		}

		public boolean existsGlobal() {
			try {
				return getGlobal() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	static class Global extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_secuencial_elementos", "",
							true), new ExchangeVariable_Date("date", "", true),
					new ExchangeVariable_Boolean(
							"ejecucion",
							"Flag para identificar si se tiene que lanzar la ejecucion, true, o solo se va a consultar si esta listo el calculo, false",
							true) };
			// The three fields are reached in array order. If this returned 2,
			// id_secuencial_elementos is slot 2, date is slot 3 and ejecucion is slot 4.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		/**
		 * Read with true and unboxed to a long; existsIdSecuencialElementos only checks that no
		 * InvalidRequest is thrown.
		 */
		public long getIdSecuencialElementos() throws InvalidRequest {
			return ((Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))
					.longValue();
		}

		public boolean existsIdSecuencialElementos() {
			try {
				getIdSecuencialElementos();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * date is read with false and returned as an object, so existsDate also reports false for
		 * a null value.
		 */
		public Date getDate() throws InvalidRequest {
			return ((Date) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}

		public boolean existsDate() {
			try {
				return getDate() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Unboxed to a primitive boolean; existsEjecucion reports true whenever this read does not
		 * throw.
		 */
		public boolean getEjecucion() throws InvalidRequest {
			return ((Boolean) this
					.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true))
					.booleanValue();
		}

		public boolean existsEjecucion() {
			try {
				getEjecucion();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
