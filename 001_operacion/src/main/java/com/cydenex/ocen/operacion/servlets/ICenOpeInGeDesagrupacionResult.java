/*
 * Describes the result of the cen_ope_in_ge_desagrupacion exchange: a root node holding one
 * desagrupado structure with a mandatory boolean value. Both structures keep the base index
 * returned when they register their members, and both install a StructureArrangerNudeImpl in their
 * public constructors. A caller sets the value on a Desagrupado, then passes it to setDesagrupado.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeDesagrupacionResult extends Result, IValidable {

	public void setDesagrupado(Desagrupado desagrupado) throws InvalidResult;

	public static class __CenOpeInGeDesagrupacion__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeInGeDesagrupacion__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Desagrupado()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeDesagrupacion__() {
			this("cen_ope_in_ge_desagrupacion", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setDesagrupado(Desagrupado desagrupado) throws InvalidResult {
			// Makes the given structure the sole instance of the first child, then calls
			// updateComplexStructure so the root picks up the new content.
			complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(desagrupado);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class Desagrupado extends ExchangeStructure {

		private int nInitialField;

		protected Desagrupado(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeVariable[] fields = {
					
					new ExchangeVariable_Boolean("value", "", true)
			};
			
			nInitialField = appendFields(fields);
		}

		public Desagrupado() {
			this("desagrupado", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/*
		* Exchange variable value
		*/
		
		public void setValue(boolean value) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], new Boolean(value));
			// updateField runs after the write so it sees the new boolean.
			updateField(fields[nInitialField + 0]);
		}
	}
}
