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
 * Petici&oacute;n de entrada para el servicet
 * com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadConsulta
 *
 */
public interface ICenOpePtMobileLoadConsultaRequest extends Request,
		IValidable {
	public PtMobile getPtMobile() throws InvalidRequest;

	public boolean existsPtMobile();

	/**
	 * Throws InvalidRequest when callPT cannot be read. existsCallPT reports the same case as
	 * false.
	 */
	public boolean getCallPT() throws InvalidRequest;

	public boolean existsCallPT();

	/**
	 * Definici&oacute;n de estructura para los datos de entrada del Servlet.
	 * <p>
	 * Contiene un argumento de tipo {@link PtMobile} y el indicador callPT.<br>
	 * Si en un servlet deseamos definir mas de un argumento, el propio
	 * __...Request se encarga directamente de indexar todos los argumentos donde
	 * cada digito de indice sera un argumento adicional. Es decir, sin perder
	 * ninguna funcion de la clase Request, sino todo lo contrario, se anhaden
	 * las caracteristicas que definen a esta clase.
	 *
	 */
	class __CenOpePtMobileLoadConsulta__ extends ExchangeStructure3 {
		/**
		 * Define una session local para cumplir la interfaz Request.<br>
		 * Cada Thread tendra esta session independientemente a las demas.
		 * <p>
		 * Si se usa diferente session, cuidado con la session de Request ya que
		 * ninguna peticion podra cumplir correctamente IRequest.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpePtMobileLoadConsulta__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra las definiciones simples

			ExchangeVariable[] exvAuxSimpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Boolean(
					"callPT", "") };
			// Simple and complex definitions have separate indexes. callPT is simple offset 0 and
			// PtMobile is complex offset 0. Adding entries to either array shifts only the offsets
			// of that kind.
			nInitialSimpleDefinition = appendSimpleDefinitions(exvAuxSimpleDefinitions);

			// Registra las definiciones complejas

			ExchangeStructure[] exsAuxComplexDefinitions = new ExchangeStructure[] { new PtMobile() };
			nInitialComplexDefinition = appendComplexDefinitions(exsAuxComplexDefinitions);
		}

		public __CenOpePtMobileLoadConsulta__() {
			this("CenOpePtMobileLoadConsulta", false, false);

			// The arranger is installed after both the simple and complex definitions are
			// registered in the protected constructor.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Inserta la session Request para esta petici&oacute;n
		 */
		void writeSession(Session session) {
			// SESSION is per instance, so setting it affects this request only.
			SESSION = session;
		}

		/**
		 * Obtiene la session Request para esta petici&oacute;n
		 */
		Session readSession() {
			return SESSION;
		}

		// -------------------------------- ACCESORS ----------------------------------

		public PtMobile getPtMobile() throws InvalidRequest {
			// Only instance 0 is read, because PtMobile is declared non-repeatable.
			return ((PtMobile) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0));
		}

		public boolean existsPtMobile() {
			try {
				// Returns false both when the structure is null and when reading throws
				// InvalidRequest.
				return getPtMobile() != null;
			} catch (InvalidRequest ie) {
				return false;
			}
		}

		public boolean getCallPT() throws InvalidRequest {
			// callPT is a simple definition of this root structure, so it is read from
			// simpleDefinitions rather than fields.
			return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))
					.booleanValue();
		}

		public boolean existsCallPT() {
			try {
				getCallPT();
				return true;
			} catch (InvalidRequest ie) {
				return false;
			}
		}

	}

	/**
	 * This is a separate type from the PtMobile in the CambioEstado request, despite the shared
	 * structure name. It carries only id_nodo.
	 */
	public class PtMobile extends ExchangeStructure3 {
		private int nInitialField;

		protected PtMobile(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra los campos

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Long(
					"id_nodo", "", true) };
			// The single field id_nodo is at offset 0 from this index.
			nInitialField = appendFields(simpleDefinitions);
		}

		public PtMobile() {
			this("PtMobile", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdNodo() throws InvalidRequest {
			return ((Long) readFieldValue(fields[nInitialField + 0], true))
					.longValue();
		}

		public boolean existsIdNodo() {
			try {
				getIdNodo();
				return true;
			} catch (InvalidRequest ie) {
				return false;
			}
		}
	}

}
