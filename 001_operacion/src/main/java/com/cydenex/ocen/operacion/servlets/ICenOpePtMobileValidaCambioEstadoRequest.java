/*
 * Reads the incoming request for a mobile state-change validation. The top-level structure holds
 * two long ids (IdPermTrabajo and IdEstado), a comment string and one CondiEquiposList, whose rows
 * are repeatable CondiEquipo entries of two longs. Constructors register their definitions and
 * keep the starting offsets. Each getter reads its field or instance at that offset plus its
 * position and casts the result to the declared type. Each exists method calls its getter and
 * returns false if the getter throws InvalidRequest; otherwise it reports whether a value, or for
 * rows a count above zero, is present.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtMobileValidaCambioEstadoRequest extends Request, IValidable {

	public CondiEquiposList getCondiEquiposList() throws InvalidRequest;

	boolean existsCondiEquiposList();

	public Long getIdPermTrabajo() throws InvalidRequest;

	boolean existsIdPermTrabajo();

	public Long getIdEstado() throws InvalidRequest;

	boolean existsIdEstado();

	public String getComentario() throws InvalidRequest;

	boolean existsComentario();

	// ---------------------------------------------------------------------
	// Base implementation for Request Hoja cen_ope_pt_mobile_valida_cambio_estado
	//

	public class __CenOpePtMobileValidaCambioEstado__ extends ExchangeStructure3 {

		/**
		 * IdPermTrabajo, IdEstado and Comentario sit at this offset plus 0, 1 and 2. The getters
		 * rely on that order.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * The offset of the single CondiEquiposList definition. getCondiEquiposList reads it plus
		 * 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so writeSession replaces the session of that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * The order of the simple array fixes the getter offsets, so reordering it would make
		 * getIdEstado and the other getters read the wrong field.
		 */
		protected __CenOpePtMobileValidaCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Simple Types : flattened structures
			//
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("IdPermTrabajo", "Id del permiso de trabajo", true),
					new ExchangeVariable_Long("IdEstado", "Id del nuevo estado al que se pasa el permiso", true),
					new ExchangeVariable_String("Comentario", "Comentario") };

			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Complex definitions, simple structures
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new CondiEquiposList() };

			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenOpePtMobileValidaCambioEstado__() {

			this("CenOpePtMobileValidaCambioEstado", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		void writeSession(Session session) {
			SESSION = session;

		}

		Session readSession() {
			return SESSION;
		}

		/**
		 * The list slot is declared not repeatable, so only instance 0 is read. The cast assumes
		 * the stored instance is a CondiEquiposList.
		 */
		public CondiEquiposList getCondiEquiposList() throws InvalidRequest {
			return (CondiEquiposList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Catches InvalidRequest so callers can test for the list without a try block. A false
		 * result covers both an absent list and a failed read.
		 */
		public boolean existsCondiEquiposList() {
			try {
				return getCondiEquiposList() != null;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		public Long getIdPermTrabajo() throws InvalidRequest {
			// Passes false to readFieldValue, as every getter in this file does, and casts the
			// stored value to Long.
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsIdPermTrabajo() {
			try {
				return getIdPermTrabajo() != null;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		public Long getIdEstado() throws InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsIdEstado() {
			try {
				return getIdEstado() != null;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		public String getComentario() throws InvalidRequest {
			// Reads slot 2 and casts it to String, matching the ExchangeVariable_String definition
			// for Comentario.
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsComentario() {
			try {
				return getComentario() != null;
			} catch (InvalidRequest ex) {
			}
			return false;
		}
	}

	// ------------------------------------------------------------------------------------
	// Complex structure: CondiEquiposList
	//

	public class CondiEquiposList extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected CondiEquiposList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Complex definitions (structures)
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new CondiEquipo() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public CondiEquiposList() {

			this("CondiEquiposList", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		/**
		 * Returns the number of CondiEquipo rows in the request. Use it as the bound for the
		 * indices passed to getCondiEquipo.
		 */
		public int getCondiEquipoCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Reads row n from the repeatable CondiEquipo slot and casts it to CondiEquipo.
		 */
		public CondiEquipo getCondiEquipo(int n) throws InvalidRequest {

			return (CondiEquipo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Returns true only when at least one row is present. A failed count read also gives
		 * false.
		 */
		public boolean existsCondiEquipo() {
			try {
				return getCondiEquipoCount() > 0;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		/**
		 * A repeatable row with two long fields, idRiesgo at offset 0 and ind_riesgo at offset 1.
		 */
		public static class CondiEquipo extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected CondiEquipo(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				// Simple Types : flattened structures
				//
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Long("idRiesgo", ""),
						new ExchangeVariable_Long("ind_riesgo", "1 activo, 0 no activo, -1 no aplica") };

				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public CondiEquipo() {

				this("CondiEquipo", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public Long getIdRiesgo() throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdRiesgo() {
				try {
					return getIdRiesgo() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			/**
			 * The definition of ind_riesgo describes 1 as active, 0 as not active and -1 as not
			 * applicable. This getter returns the raw Long without checking it against that range.
			 */
			public Long getIndRiesgo() throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			/**
			 * Returns false both when ind_riesgo is absent and when reading it throws
			 * InvalidRequest.
			 */
			public boolean existsIndRiesgo() {
				try {
					return getIndRiesgo() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}
		}
	}
}
