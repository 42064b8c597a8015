package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para exportar resultado de la operacion.
 */
public interface ICenOpeInInInsertInformeResult extends isf.servlets.Result, isf.servlets.IValidable{

	/**
	 *	Asignacion de 'version'.<br>
	 */
	void setVersion(Version version) throws isf.servlets.InvalidResult;

	/**
	 * Result structure with one Long field, 'id', at fields[0], which setId writes.
	 */
	public static class Version extends isf.servlets.ExchangeStructure {

		public Version() {
			super("version", false, false);
			fields = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id","", true)
			};//fin de asignacion de campos.
		}

		/**
		 *	Asignar valor al campo 'id' de 'version'.<br>
		 */
		public void setId(long newvalue) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[0], new Long(newvalue));
		}

	}

	/**
	 * Shares its simple name with the request-side root. complexDefinitions[0] holds Version,
	 * which setVersion writes and then passes to the arranger.
	 */
	public static class __CenOpeInInInsertInforme__ extends isf.servlets.ExchangeStructure {

		public __CenOpeInInInsertInforme__() {
			super("cen_ope_in_in_insert_informe", false, false);
			complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Version()
			};//fin de asignacion de objetos complejos.
		}

		/**
		 *	Asignacion de 'version'.<br>
		 */
		public void setVersion(Version newComplex0) throws isf.servlets.InvalidResult {
			complexDefinitions[0].writeOnlyInstance(newComplex0);
			//Actualiza el complexDefinition correspondiente en el arranger.
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}
}	// public interface ICenOpeInInInsertInformeResult
