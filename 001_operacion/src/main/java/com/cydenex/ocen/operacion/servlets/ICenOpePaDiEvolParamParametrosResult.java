/*
 * Builds the result for the structure named CenOpePaDiEvolParamParametros, which shares its name
 * with ICenOpePaDiEvolParamParametrosRequest. The root holds one ParamList. ParamList holds
 * ParamReg rows, each with seven fields: six strings and one integer. Values reach the output
 * through the ParamReg setters, then addParamReg or setParamReg on ParamList, then setParamList on
 * the root. Every setter writes into a definition found by a stored start index plus a fixed
 * offset, and then calls a base-class update method for that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz de la estructura <code>CenOpePaDiEvolParamParametros</code>.
 */
public interface ICenOpePaDiEvolParamParametrosResult extends Result, IValidable {

	/**
	 * Attaches the complete parameter list to the result.
	 */
	public void setParamList(ParamList paramList) throws InvalidResult;

	public static class __CenOpePaDiEvolParamParametros__ extends ExchangeStructure {
		//{{FIELDS_DECLARATIONS
		private int									nInitialComplexDefinition;
		//}}FIELDS_DECLARATIONS

		protected __CenOpePaDiEvolParamParametros__(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, mandatory, repeatable);
			//{{NESTED_STRUCT
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new ParamList() };
			// setParamList writes at offset 0 from this index, so ParamList must stay the first
			// nested definition.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			//}}NESTED_STRUCT
		}

		//{{CONSTRUCTORS
		public __CenOpePaDiEvolParamParametros__() {
			this("CenOpePaDiEvolParamParametros", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		//}}CONSTRUCTORS

		//{{SETTERS
		public void setParamList(ParamList paramList) throws InvalidResult {
			// Writes the given list as the only instance of its definition; the next line then
			// passes that same definition to updateComplexStructure.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(paramList);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		//}}SETTERS
	} // __CenOpePaDiEvolParamParametros__

	public static class ParamList extends ExchangeStructure {
		//{{FIELDS_DECLARATIONS
		private int									nInitialComplexDefinition;
		//}}FIELDS_DECLARATIONS

		protected ParamList(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, mandatory, repeatable);
			//{{NESTED_STRUCT
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new ParamReg() };
			// Offset 0 from this index is the ParamReg definition, which both setParamReg and
			// addParamReg use.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			//}}NESTED_STRUCT
		}

		//{{CONSTRUCTORS
		public ParamList() {
			this("ParamList", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		//}}CONSTRUCTORS

		//{{SETTERS
		public void setParamReg(ParamReg ParamReg) throws InvalidResult {
			// Goes through writeOnlyInstance, unlike addParamReg, which calls addInstance on the
			// same definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ParamReg);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		//}}SETTERS

		//{{ADDERS
		public void addParamReg(final ParamReg paramReg) throws InvalidResult {
			// Appends one row per call through addInstance; ParamReg is the definition built with
			// the repeatable flag set.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(paramReg);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		//}}ADDERS


		public static class ParamReg extends ExchangeStructure {
			//{{FIELDS_DECLARATIONS
			private int									nInitialSimpleDefinition;
			//}}FIELDS_DECLARATIONS

			protected ParamReg(String nameAlias, boolean repeatable, boolean mandatory) {
				super(nameAlias, mandatory, repeatable);
				//{{SIMPLE_STRUCT
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					  new ExchangeVariable_String("cod_param", "", true)
					, new ExchangeVariable_String("des_param", "", true)
					, new ExchangeVariable_String("cod_unidad", "", true)
					, new ExchangeVariable_String("des_unidad", "", true)
					, new ExchangeVariable_String("cod_periodo", "", true)
					, new ExchangeVariable_String("des_periodo", "", true)
					, new ExchangeVariable_Int("ind_med_ope", "", true)
				};
				// Setters use offsets 0 to 6 from this index, in the order of the array above:
				// cod_param, des_param, cod_unidad, des_unidad, cod_periodo, des_periodo,
				// ind_med_ope.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
				//}}SIMPLE_STRUCT
			}

			//{{CONSTRUCTORS
			public ParamReg() {
				// The only constructor in this file that passes true for the repeatable argument.
				this("ParamReg", true, false);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			//}}CONSTRUCTORS

			//{{SETTERS
			public void setCodParam(String cod_param) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], cod_param);
				// Each setter follows its write with updateSimpleStructure on the same definition;
				// a new setter should keep both calls and the same offset.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesParam(String des_param) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], des_param);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCodUnidad(String cod_unidad) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], cod_unidad);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setDesUnidad(String des_unidad) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], des_unidad);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setCodPeriodo(String cod_periodo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], cod_periodo);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setDesPeriodo(String des_periodo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], des_periodo);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setIndMedOpe(Integer ind_med_ope) throws InvalidResult {
				// Takes a boxed Integer for the ExchangeVariable_Int at offset 6.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], ind_med_ope);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			//}}SETTERS
		} // ParamReg
	} // ParamList
}
