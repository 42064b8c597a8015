package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para exportar resultado de la operacion.
 */
public interface ICenOpeInInInsertAntecedentesResult extends isf.servlets.Result, isf.servlets.IValidable{

	/**
	 *	Asignacion de 'modified'.<br>
	 */
	void setModified(Modified modified) throws isf.servlets.InvalidResult;

	/**
	 * Result structure with one boolean field, 'value', which setValue writes at nInitialField +
	 * 0.
	 */
	public static class Modified extends isf.servlets.ExchangeStructure {

		private int nInitialField;	// indice del primer campo propio

		protected Modified(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Boolean("value","", true)
			};//fin de asignacion de campos.
			nInitialField = appendFields(fields);
		}

		public Modified() {
			this("modified", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 *	Asignar valor al campo 'value' de 'modified'.<br>
		 */
		public void setValue(boolean newvalue) throws isf.servlets.InvalidResult {
			// Write first, then update the same field entry, so the update receives the new value.
			writeFieldValueObj(fields[nInitialField + 0], new Boolean(newvalue));
			//Actualiza el campo correspondiente.
			updateField(fields[nInitialField + 0]);
		}

	}

	/**
	 * Shares its simple name with the request-side root. Qualify it with
	 * ICenOpeInInInsertAntecedentesResult.
	 */
	public static class __CenOpeInInInsertAntecedentes__ extends isf.servlets.ExchangeStructure {

		private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

		protected __CenOpeInInInsertAntecedentes__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Modified()
			};//fin de asignacion de objetos complejos.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInInsertAntecedentes__() {
			this("cen_ope_in_in_insert_antecedentes", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 *	Asignacion de 'modified'.<br>
		 */
		public void setModified(Modified newComplex0) throws isf.servlets.InvalidResult {
			// Modified is at offset 0 of this structure's own complex definitions.
			complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(newComplex0);
			//Actualiza el complexDefinition correspondiente.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}	// public interface ICenOpeInInInsertAntecedentesResult
