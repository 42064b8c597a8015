package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para exportar resultado de la operacion.
 */
public interface ICenOpeInInDeleteResult extends isf.servlets.Result, isf.servlets.IValidable{

	/**
	 *	Asignacion de 'deleted'.<br>
	 */
	void setDeleted(Deleted deleted) throws isf.servlets.InvalidResult;

	/**
	 * Result structure with one boolean field, 'value'. setValue writes to fields[0], so 'value'
	 * must stay the first entry of this array.
	 */
	public static class Deleted extends isf.servlets.ExchangeStructure {

		public Deleted() {
			super("deleted", false, false);
			fields = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Boolean("value","", true)
			};//fin de asignacion de campos.
		}

		/**
		 *	Asignar valor al campo 'value' de 'deleted'.<br>
		 */
		public void setValue(boolean newvalue) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[0], new Boolean(newvalue));
		}

	}

	/**
	 * Root of the delete result. complexDefinitions[0] holds the Deleted definition, which is the
	 * entry setDeleted writes to.
	 */
	public static class __CenOpeInInDelete__ extends isf.servlets.ExchangeStructure {

		public __CenOpeInInDelete__() {
			super("cen_ope_in_in_delete", false, false);
			complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Deleted()
			};//fin de asignacion de objetos complejos.
		}

		/**
		 *	Asignacion de 'deleted'.<br>
		 */
		public void setDeleted(Deleted newComplex0) throws isf.servlets.InvalidResult {
			// The write comes first, so the arranger update receives the entry that already holds
			// newComplex0.
			complexDefinitions[0].writeOnlyInstance(newComplex0);
			//Actualiza el complexDefinition correspondiente en el arranger.
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}
}	// public interface ICenOpeInInDeleteResult
