/*
 * Builds the CenShpGcCargaCisternasExcelService result, with two simple definitions, a Long result
 * and a String message, on ExchangeStructure3 with StructureArrangerNudeImpl2. Each setter writes
 * its value and then updates that definition. The class carries the same static thread-local
 * Session holder as the request class.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenShpGcCargaCisternasExcelServiceResult extends Result, IValidable {
	
	public void setResult(Long myResult) throws InvalidResult;
	public void setMessage(String myMessage) throws InvalidResult;
	public static class __CenShpGcCargaCisternasExcelService__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Start of the two definitions, with result at offset 0 and message at offset 1.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpGcCargaCisternasExcelService__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			// By its description, result is 0 when everything is correct and 1 when there are
			// errors; setResult does not check the value it is given.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("result", "0 todo correcto, 1 hay errores"),
				new ExchangeVariable_String("message", "mensaje con el error en caso de que los hubiere"),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpGcCargaCisternasExcelService__ () {
			this ("CenShpGcCargaCisternasExcelService", false, false);
			writeArranger (new StructureArrangerNudeImpl2 (this));
		}

		/**
		 * Held per thread, as in the request class, so writeSession changes the session seen by all
		 * instances of this class on the calling thread.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); }  };
		/**
		 * Because the holder is inheritable, threads started after this call begin with this
		 * Session. Without a write, each thread gets a new Session on its first read.
		 */
		void writeSession(Session sessionContext) {
			this.SESSION.set(sessionContext);
		}

		Session readSession() {
			return this.SESSION.get();
		}
		public void setResult(Long myResult) throws InvalidResult
		{
			writeFieldValueObj (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myResult);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}

		public void setMessage(String myMessage) throws InvalidResult
		{
			writeFieldValueObj (this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myMessage);
			// message pairs with result and, by its description, carries the error text when
			// result reports errors.
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}

	}

}
