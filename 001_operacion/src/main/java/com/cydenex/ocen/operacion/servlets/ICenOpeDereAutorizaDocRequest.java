/*
 * Declares a request that carries five scalar values: id_dere_descargo, id_docum, titulo_docum,
 * optimist_lock and autorizado. They are registered as simple definitions of one
 * ExchangeStructure3. The public constructor registers them and then attaches the arranger. Each
 * typed getter reads its value by position from the inherited simpleDefinitions, and each exists
 * method reports whether that read succeeds. A Session is kept per instance and swapped through
 * writeSession and readSession.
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

public interface ICenOpeDereAutorizaDocRequest
	extends Request, IValidable {

	public long getIdDereDescargo() throws InvalidRequest;

	public boolean existsIdDereDescargo();

	public long getIdDocum() throws InvalidRequest;

	public boolean existsIdDocum();

	public String getTituloDocum() throws InvalidRequest;

	public boolean existsTituloDocum();

	public long getOptimistLock() throws InvalidRequest;

	public boolean existsOptimistLock();

	public long getAutorizado() throws InvalidRequest;

	public boolean existsAutorizado();

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereAutorizaDoc__
		extends ExchangeStructure3 {
			
		/**
		 * Index returned by appendSimpleDefinitions where this structure's five definitions begin;
		 * every getter adds its field's position to it.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * This field is held per instance, so each instance of this class has its own session.
		 * Calling writeSession on an instance changes only what that instance reads.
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

			// The position of each entry here is the offset the getters add to
			// nInitialSimpleDefinition, from 0 for id_dere_descargo to 4 for autorizado, so
			// reordering or inserting entries means updating those offsets too.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_dere_descargo", "", true),
				new ExchangeVariable_Long("id_docum", "", true),
				new ExchangeVariable_String("titulo_docum", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Long("autorizado", "", true),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeDereAutorizaDoc__() {
			// The protected constructor only registers the definitions; the arranger is attached
			// here, so a subclass calling the protected constructor directly gets none unless it
			// calls writeArranger itself.
			this("CenOpeDereAutorizaDoc", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Set the session of the Request
		 */
		void writeSession(Session session) {
			SESSION = session;	
		}
		/**
		 * Return the session of the Request
		 * @return Session
		 */
		Session readSession() {
			return SESSION;	
		}
		public long getIdDereDescargo() throws InvalidRequest {
			// The long getters pass true to readFieldValue and unbox the returned Long to a
			// primitive.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0] , true)).longValue();
		}
		public boolean existsIdDereDescargo() {
			// Presence is tested by calling the getter and treating an InvalidRequest as absent;
			// the value read is discarded.
			try {
				getIdDereDescargo();
				return true;
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public long getIdDocum() throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1] , true)).longValue();
		}
		public boolean existsIdDocum() {
			try {
				getIdDocum();
				return true;
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getTituloDocum() throws InvalidRequest {
			// Unlike the long getters, this passes false and returns the object as is, so null can
			// come back.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2] , false);
		}
		public boolean existsTituloDocum() {
			try {
				// A String field counts as present only when the read succeeds and yields a
				// non-null value.
				return getTituloDocum() != null;
			} catch(InvalidRequest ex) {
				return false;
			}
		}

		public long getOptimistLock() throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3] , true)).longValue();
		}
		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch(InvalidRequest ex) {
				return false;
			}
		}

		public long getAutorizado() throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4] , true)).longValue();
		}
		public boolean existsAutorizado() {
			try {
				getAutorizado();
				return true;
			} catch(InvalidRequest ex) {
				return false;
			}
		}
	}
}
