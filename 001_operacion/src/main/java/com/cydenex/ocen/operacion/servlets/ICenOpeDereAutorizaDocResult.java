/*
 * Declares the result for the CenOpeDereAutorizaDoc exchange as a single String simple definition
 * named result, whose description says an empty value means OK. setResult writes that value by
 * position and then calls updateSimpleStructure on the same definition. A Session is kept per
 * instance alongside.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDereAutorizaDocResult
	extends Result, IValidable {

	public void setResult(String myResult) throws InvalidResult;

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereAutorizaDoc__
		extends ExchangeStructure3 {
			
		private int nInitialSimpleDefinition;

		/**
		 * Held per instance, so each Result keeps its own session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
				}
			};

		protected __CenOpeDereAutorizaDoc__(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("result", "vacio si OK", true),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeDereAutorizaDoc__() {
			this("CenOpeDereAutorizaDoc", false, false);
			// The arranger is attached only in the public constructor, after the single definition
			// has been registered.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Set the session of the Result
		 */
		void writeSession(Session session) {
			SESSION = session;	
		}
		/**
		 * Return the session of the Result
		 * @return Session
		 */
		Session readSession() {
			return SESSION;	
		}
		public void setResult(String myResult) throws InvalidResult {
			// Offset 0 is the only entry registered in the constructor; the write is followed by
			// updateSimpleStructure on that same definition, so both calls must keep using the
			// same index.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0] , myResult);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
