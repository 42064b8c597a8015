package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request for CenOpeCaminoExt. It carries a single NodoDatos with the path codes.
 */
public interface ICenOpeCaminoExtRequest extends Request, IValidable {

	/**
	 * <p> Gets the NodoDatos.</p>
	 */
	NodoDatos getNodoDatos()
		throws InvalidRequest;
	
	/**
	 * <p> Verifies if this NodoDatos exists.</p>
	 */
	boolean existsNodoDatos();

	/**
	 * <p>Root exchange structure for the exchange class 'CenOpeCaminoExt'.</p>
	 */
	class __CenOpeCaminoExt__ extends ExchangeStructure3 {
		/**
		 * Held per instance, so each request keeps its own session. Its default
		 * overrides initialValue so that it returns a new plain Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		private int nInitialComplexDefinition;

		protected __CenOpeCaminoExt__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure vDefinitions[] = { 
					new NodoDatos(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public __CenOpeCaminoExt__() {
			this("CenOpeCaminoExt", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * This replaces the session of this instance, including the default with its
		 * initialValue override. Only code in this package can call it.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		/**
		 * Returns the session last written to this instance.
		 */
		Session readSession() {
			return SESSION;
		}
	
		/**
		 * <p> Gets the NodoDatos.</p>
		 */
		public NodoDatos getNodoDatos()
			throws InvalidRequest {
			// NodoDatos is not repeatable, so only instance 0 is read.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		/**
		 * <p> Verifies if this NodoDatos exists.</p>
		 */
		public boolean existsNodoDatos() {
			try {
				return getNodoDatos() != null;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

}

	public class NodoDatos extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Getters use positions 0 to 5 in this order. Every code field carries the trailing
			// true and is returned as a primitive long, while ignore_ref is declared without it.
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Long("cod_empresa", "", true),
					new ExchangeVariable_Long("cod_inicial", "", true),
					new ExchangeVariable_Long("cod_final", "", true),
					new ExchangeVariable_Long("cod_ref", "", true),
					new ExchangeVariable_Long("cod_modulo", "", true),
					new ExchangeVariable_Boolean("ignore_ref", ""),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public NodoDatos() {
			this("NodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * <p> Gets the CodEmpresa.</p>
		 */
		public long getCodEmpresa()
			throws InvalidRequest {
			// The value is unboxed to long, so a null read would throw NullPointerException rather
			// than InvalidRequest.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
		}

		/**
		 * <p> Verifies if this CodEmpresa exists.</p>
		 */
		public boolean existsCodEmpresa() {
			try {
				// The value is discarded. Presence only means the read did not throw
				// InvalidRequest, and the other exists methods here follow the same rule.
				getCodEmpresa();
				return true;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * <p> Gets the CodInicial.</p>
		 */
		public long getCodInicial()
			throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true);
		}

		/**
		 * <p> Verifies if this CodInicial exists.</p>
		 */
		public boolean existsCodInicial() {
			try {
				getCodInicial();
				return true;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * <p> Gets the CodFinal.</p>
		 */
		public long getCodFinal()
			throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true);
		}

		/**
		 * <p> Verifies if this CodFinal exists.</p>
		 */
		public boolean existsCodFinal() {
			try {
				getCodFinal();
				return true;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * <p> Gets the CodRef.</p>
		 */
		public long getCodRef()
			throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true);
		}

		/**
		 * <p> Verifies if this CodRef exists.</p>
		 */
		public boolean existsCodRef() {
			try {
				getCodRef();
				return true;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * <p> Gets the CodModulo.</p>
		 */
		public long getCodModulo()
			throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],true);
		}

		/**
		 * <p> Verifies if this CodModulo exists.</p>
		 */
		public boolean existsCodModulo() {
			try {
				getCodModulo();
				return true;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * <p> Gets the IgnoreRef.</p>
		 */
		public boolean getIgnoreRef()
			throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],true);
		}

		/**
		 * <p> Verifies if this IgnoreRef exists.</p>
		 */
		public boolean existsIgnoreRef() {
			try {
				getIgnoreRef();
				return true;
			}catch (InvalidRequest exc) {
				;
			}
			return false;
		}

	}

}
