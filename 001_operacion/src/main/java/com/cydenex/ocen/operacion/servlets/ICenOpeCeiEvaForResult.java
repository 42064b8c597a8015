/*
 * Builds the response of the formula-evaluation call by writing into nested exchange structures: a
 * root holding one lis_for, which holds any number of form entries, each with cod_for, cod_error,
 * des_error and valor. A caller fills each Form through its setters, adds it to LisFor with
 * addForm, then hands the list to the root with setLisFor. Every mutator first writes through
 * readFinalStructureForWrite or writeFieldValueObj, then calls the matching update method on the
 * same definition. It finds that definition by the start index its constructor stored plus a fixed
 * position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiEvaForResult extends Result, IValidable {

	/**
	 * Has the same signature as setLisFor on the root structure below.
	 */
	void setLisFor(LisFor lis_for) throws InvalidResult;

	public static class __CenOpeCeiEvaFor__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeCeiEvaFor__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new LisFor()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiEvaFor__() {
			this("CenOpeCeiEvaFor", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisFor(LisFor lis_for) throws InvalidResult {
			// lis_for is single, so this uses writeOnlyInstance rather than addInstance, which the
			// repeatable form list uses.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_for);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	} // end class __CenOpeCeiEvaFor__

	public static class LisFor extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisFor(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new Form()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisFor() {
			this("lis_for", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Each call appends one more form instance to the repeatable child; removeForm takes an
		 * instance position rather than an object.
		 */
		public void addForm(Form form) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(form);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeForm(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Form extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Form(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Per its description, cod_error is 0 for no error, 1 for an unknown codFor, 2 for
				// missing parameters and 3 for an invalid result format. des_error is described as
				// required when cod_error is not 0, and valor when it is 0; these two fields lack
				// the third true argument that cod_for and cod_error pass. Example: a formula that
				// evaluates gets cod_error 0 plus a valor, and no des_error.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("cod_for", "", true),
					new ExchangeVariable_Int("cod_error", "Código de error: 0->No error, 1->Error: codFor inexistente, 2->Error: faltan parámetros para evaluar la fórmula, 3->Error: formato de dato resultante inválido", true),
					new ExchangeVariable_String("des_error", "Descripción del error. Si cod_error es distinto de 0, este nodo es obligatorio"),
					new ExchangeVariable_String("valor", "Valor de la fórmula evaluada. Si cod_error es igual a 0, este nodo es obligatorio")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Form() {
				this("form", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setCodFor(Long cod_for) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], cod_for);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Position +1 matches cod_error's place in the definition array; reordering that array
			 * would make these setters write the wrong fields.
			 */
			public void setCodError(Integer cod_error) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], cod_error);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setDesError(String des_error) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], des_error);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setValor(String valor) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], valor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

		} // end class Form

	} // end class LisFor

}
