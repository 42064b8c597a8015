package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Petici&oacute;n de entrada para el servicet
 * com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadCambioEstado
 *
 */
public interface ICenOpePtMobileLoadCambioEstadoRequest extends Request,
		IValidable {
	/**
	 * Throws InvalidRequest when the PtMobile structure cannot be read. Use existsPtMobile to test
	 * for it without handling the exception.
	 */
	public PtMobile getPtMobile() throws InvalidRequest;

	public boolean existsPtMobile();

	/**
	 * Definici&oacute;n de estructura para los datos de entrada del Servlet.
	 * <p>
	 * Contiene un solo argumento de tipo {@link PtMobile} para nombrar el
	 * argumento.<br>
	 * Si en un servlet deseamos definir mas de un argumento, el propio
	 * __...Request se encarga directamente de indexar todos los argumentos donde
	 * cada digito de indice sera un argumento adicional. Es decir, sin perder
	 * ninguna funcion de la clase Request, sino todo lo contrario, se anhaden
	 * las caracteristicas que definen a esta clase.
	 *
	 */
	class __CenOpePtMobileLoadCambioEstado__ extends
			ExchangeStructure3 {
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

		private int nInitialComplexDefinition;

		protected __CenOpePtMobileLoadCambioEstado__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra las definiciones complejas

			ExchangeStructure[] exsAuxComplexDefinitions = new ExchangeStructure[] { new PtMobile() };
			// The accessors read the complex definitions at offsets from this returned index.
			// PtMobile is the first entry in the array, so it sits at offset 0. Reordering the
			// array changes the offsets.
			nInitialComplexDefinition = appendComplexDefinitions(exsAuxComplexDefinitions);
		}

		public __CenOpePtMobileLoadCambioEstado__() {
			this("CenOpePtMobileLoadCambioEstado", false, false);

			// The arranger is set only after the protected constructor has registered every
			// definition. Subclasses that call the protected constructor get no arranger.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Inserta la session Request para esta petici&oacute;n
		 */
		void writeSession(Session session) {
			// SESSION is held per instance, so this assignment replaces the session for this
			// request only.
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
			// Only instance 0 is read, because the structure is declared non-repeatable.
			return ((PtMobile) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0));
		}

		public boolean existsPtMobile() {
			try {
				// Returns false both when the structure is null and when reading it throws
				// InvalidRequest. Callers cannot tell the two cases apart.
				return getPtMobile() != null;
			} catch (InvalidRequest ie) {
				return false;
			}
		}
	}

	public class PtMobile extends ExchangeStructure3 {
		private int nInitialField;

		protected PtMobile(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra los campos

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long(
							"id_perm_trabajo", "", true),
					new ExchangeVariable_Long("user_id",
							"", true) };
			// The getters use offsets from this index: id_perm_trabajo is offset 0 and user_id is
			// offset 1.
			nInitialField = appendFields(simpleDefinitions);
		}

		public PtMobile() {
			this("PtMobile", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdPermTrabajo() throws InvalidRequest {
			// The value is cast to Long and unboxed. Only InvalidRequest is caught by
			// existsIdPermTrabajo.
			return ((Long) readFieldValue(fields[nInitialField
					+ 0], true)).longValue();
		}

		public boolean existsIdPermTrabajo() {
			try {
				// The value is read only to see whether reading throws. It is then discarded.
				getIdPermTrabajo();
				return true;
			} catch (InvalidRequest ie) {
				return false;
			}
		}

		public long getUserId() throws InvalidRequest {
			return ((Long) readFieldValue(fields[nInitialField
					+ 1], true)).longValue();
		}

		public boolean existsUserId() {
			try {
				getUserId();
				return true;
			} catch (InvalidRequest ie) {
				return false;
			}
		}
	}

}
