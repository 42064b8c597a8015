/*
 * Reads the CenShpGcCargaCisternasExcelService request, built on ExchangeStructure3 with
 * StructureArrangerNudeImpl2: one complex Cisternas definition holding a String nombre_fichero.
 * Each getter has an exists method that turns both a null result and an InvalidRequest into false.
 * The outer structure also keeps a Session in a static thread-local holder that writeSession and
 * readSession share.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenShpGcCargaCisternasExcelServiceRequest extends Request, IValidable {
	
	public Cisternas getCisternas() throws InvalidRequest;
	public boolean existsCisternas();
	public static class __CenShpGcCargaCisternasExcelService__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Start index of the complex definitions, with Cisternas at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenShpGcCargaCisternasExcelService__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
				new Cisternas (),
			};

			nInitialComplexDefinition = this.appendComplexDefinitions (complexDefinitions);
		}

		public __CenShpGcCargaCisternasExcelService__ () {
			this ("CenShpGcCargaCisternasExcelService", false, false);
			writeArranger (new StructureArrangerNudeImpl2 (this));
		}

		/**
		 * SESSION is held per thread, so writeSession replaces the session for every instance of this
		 * class on the calling thread, not only this one.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); }  };
		/**
		 * The holder is inheritable, so threads started after this call begin with the same
		 * Session. A thread that reads before any write gets a new Session from initialValue.
		 */
		void writeSession(Session sessionContext) {
			this.SESSION.set(sessionContext);
		}

		Session readSession() {
			return this.SESSION.get();
		}
		public Cisternas getCisternas() throws InvalidRequest
		{
			return (Cisternas) this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * Calls getCisternas, so it reads instance 0. A result of false means either there is no
		 * Cisternas or the read raised InvalidRequest.
		 */
		public boolean existsCisternas() {
			try {
				return getCisternas() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}

	public static class  Cisternas extends isf.servlets.ExchangeStructure3 { 
		/**
		 * Start of the simple definitions of Cisternas, with nombre_fichero at offset 0.
		 */
		private int nInitialSimpleDefinition;
		protected Cisternas(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("nombre_fichero", "Nombre del fichero de cisternas"),
			};

		nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}
		public Cisternas() {
			this ("Cisternas", false, false);
			writeArranger (new StructureArrangerNudeImpl2 (this));
		}
		public String getNombreFichero() throws InvalidRequest
		{
			return (String) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		/**
		 * Follows the same pattern as existsCisternas: it returns false on null or on
		 * InvalidRequest, and true only when a file name was read.
		 */
		public boolean existsNombreFichero() {
			try {
				return getNombreFichero() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}

}
