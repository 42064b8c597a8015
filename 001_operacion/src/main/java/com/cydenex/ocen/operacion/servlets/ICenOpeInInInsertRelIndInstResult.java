package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para exportar resultado de la operacion.
 */
public interface ICenOpeInInInsertRelIndInstResult extends isf.servlets.Result, isf.servlets.IValidable{

	/**
	 *	Asignar valor al campo 'result'.<br>
	 */
	void setResult(boolean result) throws isf.servlets.InvalidResult;

	/**
	 * Root with the single boolean simple value 'result'. Its name matches the request-side root,
	 * 'CenOpeInInInsertRelIndInst'.
	 */
	public static class __CenOpeInInInsertRelIndInst__ extends isf.servlets.ExchangeStructure {

		private int nInitialSimpleDefinition;	// indice de la primera definicion simple propia

		protected __CenOpeInInInsertRelIndInst__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions  = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Boolean("result","retorno", true)
			};//fin de asignacion de campos.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInInInsertRelIndInst__() {
			this("CenOpeInInInsertRelIndInst", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 *	Asignar valor al campo 'result' de 'CenOpeInInInsertRelIndInst'.<br>
		 */
		public void setResult(boolean newvalue) throws isf.servlets.InvalidResult {
			// Write first, then update the same simple definition at offset +0, so the update
			// receives the new value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(newvalue));
			//Actualiza la definicion simple correspondiente.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}	// public interface ICenOpeInInInsertRelIndInstResult
