package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para importar peticion de la operacion.
 */
public interface ICenOpeInInGetInformeRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/**
	 * Obtener estructura 'datos_informe' de la peticion.
	 */
	DatosInforme getDatosInforme() throws isf.servlets.InvalidRequest;

	/**
	 * Holds one nested id_version. getIdVersion reads complex definition 0, so IdVersion must
	 * remain the first entry.
	 */
	public static class DatosInforme extends isf.servlets.ExchangeStructure {

		public static class IdVersion extends isf.servlets.ExchangeStructure {

			public IdVersion() {
				super("id_version", false, false);
				fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long("valor","")
				};//fin de asignacion de campos.
			}

			/**
			 * Obtener valor de 'valor' de 'id_version'.
			 */
			public long getValor() throws isf.servlets.InvalidRequest {
				// If readFieldValue yields null, the cast lets it through and longValue() throws
				// NullPointerException.
				return ((java.lang.Long)this.readFieldValue(this.fields[0], true)).longValue();
			}

		}

		public DatosInforme() {
			super("datos_informe", false, false);
			complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new IdVersion()
			};//fin de asignacion de objetos complejos.
		}

		/**
		 * Obtener estructura 'id_version' de 'datos_informe'.
		 */
		public IdVersion getIdVersion() throws isf.servlets.InvalidRequest {
			return (IdVersion) this.readFinalStructureForRead(0).readInstance(0);
		}

	}

	public static class __CenOpeInInGetInforme__ extends isf.servlets.ExchangeStructure {

		public __CenOpeInInGetInforme__() {
			super("cen_ope_in_in_get_informe", false, false);
			complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new DatosInforme()
			};//fin de asignacion de objetos complejos.
		}

		/**
		 * Obtener estructura 'datos_informe' de 'cen_ope_in_in_get_informe'.
		 */
		public DatosInforme getDatosInforme() throws isf.servlets.InvalidRequest {
			// Only instance 0 is read, so one datos_informe per request is assumed.
			return (DatosInforme) this.readFinalStructureForRead(0).readInstance(0);
		}

	}

}	// public interface ICenOpeInInGetInformeRequest
