/*
 * Defines the request for the CenOpePdpNewCalc operation as a flat structure of four simple
 * fields: Long instalacion, Long anio, Long tipo and String email. Each field has a typed getter
 * that throws InvalidRequest on a failed read, and an existsX method that turns that failure into
 * false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdpNewCalcRequest extends Request, IValidable {
	public long getInstalacion() throws InvalidRequest;
	public boolean existsInstalacion();
	public long getAnio() throws InvalidRequest;
	public boolean existsAnio();
	public long getTipo() throws InvalidRequest;
	public boolean existsTipo();
	public String getEmail() throws InvalidRequest;
	public boolean existsEmail();
	static class __CenOpePdpNewCalc__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * This field is held per instance, so each request keeps its own Session. writeSession
		 * replaces it for that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePdpNewCalc__(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("instalacion", "", true),
					new ExchangeVariable_Long("anio", "", true),
					new ExchangeVariable_Long("tipo", "", true),
					new ExchangeVariable_String("email", "", true) };
			// Fields are addressed in array order from this offset: instalacion plus 0, anio plus
			// 1, tipo plus 2, email plus 3. For example, a returned offset of 1 puts email at slot
			// 4.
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
		 * The three Long getters read with true and unbox to a long, so their exists methods only
		 * check that the read does not throw.
		 */
		public long getInstalacion() throws InvalidRequest {
			return ((Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))
					.longValue();
		}

		public boolean existsInstalacion() {
			try {
				getInstalacion();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getAnio() throws InvalidRequest {
			return ((Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true))
					.longValue();
		}

		public boolean existsAnio() {
			try {
				getAnio();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getTipo() throws InvalidRequest {
			return ((Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true))
					.longValue();
		}

		public boolean existsTipo() {
			try {
				getTipo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * email is the only object-typed field here. It is read with false, and existsEmail also
		 * treats null as absent.
		 */
		public String getEmail() throws InvalidRequest {
			return ((String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
		}

		public boolean existsEmail() {
			try {
				return getEmail() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
