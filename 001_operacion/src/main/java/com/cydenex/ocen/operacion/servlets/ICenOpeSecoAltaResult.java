/*
 * Defines the result structure named CenOpeSecoAlta, made of a root __CenOpeSecoAlta__ that nests
 * one Salida structure, which in turn holds a single long field, id_seco_secuencias. A caller
 * fills a Salida with setIdSecoSecuencias and then hands it to setSalida on the root, which writes
 * it as the nested definition's only instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoAltaResult extends Result, IValidable {

	public void setSalida(Salida valor) throws InvalidResult;

	static class __CenOpeSecoAlta__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeSecoAlta__(String strName, boolean bRepeatable,boolean bMandatory) {
			// The superclass receives the mandatory flag before the repeatable flag, the reverse
			// of this constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = { new Salida() };
			// The returned value is kept as the offset of Salida inside the inherited
			// complexDefinitions array; setSalida adds 0 to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSecoAlta__() {
			this("CenOpeSecoAlta",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setSalida(Salida valor) throws InvalidResult {
			// Writes the instance and then passes the same definition to updateComplexStructure,
			// so both calls must use the same index.
			complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(valor);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class Salida extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected Salida(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_seco_secuencias", "Codigo de la secuencia", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Salida() {
			this("salida", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdSecoSecuencias(long valor) throws InvalidResult {
			// The long is boxed because writeFieldValueObj takes an object.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(valor));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
