package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para importar peticion de la operacion.
 */
public interface ICenOpeInInInsertRelIndInstRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/**
	 * Obtener valor de 'idIncidencia' de la peticion.
	 */
	java.lang.Long getIdIncidencia() throws isf.servlets.InvalidRequest;

	/**
	 * Obtener valor de 'idIndInst' de la peticion.
	 */
	java.lang.Long getIdIndInst() throws isf.servlets.InvalidRequest;

	/**
	 * Root with two Long simple values and no nested structures. Its name is
	 * 'CenOpeInInInsertRelIndInst', not snake case like the other roots.
	 */
	public static class __CenOpeInInInsertRelIndInst__ extends isf.servlets.ExchangeStructure {

		private int nInitialSimpleDefinition;	// indice de la primera definicion simple propia

		protected __CenOpeInInInsertRelIndInst__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions  = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("idIncidencia","Id de la anomalia", true),
				new isf.servlets.ExchangeVariable_Long("idIndInst","Id de la indisponibilidad de instalacion", true)
			};//fin de asignacion de campos.
			// getIdIncidencia reads offset +0 and getIdIndInst reads +1, following this array's
			// order.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInInInsertRelIndInst__() {
			this("CenOpeInInInsertRelIndInst", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Obtener valor de 'idIncidencia' de 'CenOpeInInInsertRelIndInst'.
		 */
		public java.lang.Long getIdIncidencia() throws isf.servlets.InvalidRequest {
			// Returns the boxed Long without unboxing, so a null read reaches the caller. Check
			// for null before using it as a long.
			return (java.lang.Long) this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * Obtener valor de 'idIndInst' de 'CenOpeInInInsertRelIndInst'.
		 */
		public java.lang.Long getIdIndInst() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}

}	// public interface ICenOpeInInInsertRelIndInstRequest
