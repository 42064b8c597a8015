/*
 * Builds the result of an effective-dates update as a tree of exchange structures: a root
 * structure holds one Global, and Global holds a list of Measure records with the fields
 * Cod_Medida, bError, Cod_Error, Des_Error and Optimist_Lock. Callers fill the tree from the
 * bottom up: they create Measures and set their fields, add the Measures to a Global, then pass
 * the Global to setGlobal. Each constructor registers its child definitions, and each accessor
 * later reaches them by an offset into the inherited definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidResult;

public interface ICenOpeUpdateEffectiveDatesResult extends isf.servlets.Result, isf.servlets.IValidable {

	//Access to the complex structures and Arrayable complex structures
	public void setGlobal(Global target) throws InvalidResult;

	public static class Global extends ExchangeStructure {
		/**
		 * Offset returned by appendComplexDefinitions for this structure's first child; Measure
		 * sits at this offset plus zero.
		 */
		private int nInitialComplexDefinition;
		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The array order fixes each child's index, so adding or reordering entries here must
			// be matched in addMeasure and removeMeasure.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
				new ICenOpeUpdateEffectiveDatesResult.Global.Measure()
			});
		}
		public Global() {
			this( "Global", false, false);
			// Only the public constructor installs the arranger, and it does so after the
			// protected constructor has registered the child definitions.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		//Access to the complex structures and Arrayable complex structures
		public  void addMeasure(Measure target) throws InvalidResult {
			// Appends the Measure as another instance of the repeatable Measure definition, then
			// refreshes the structure for that definition; removeMeasure follows the same two
			// steps.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(target);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void removeMeasure(int nIndex) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Measure extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The setters follow this order: Cod_Medida is 0, bError 1, Cod_Error 2, Des_Error
				// 3 and Optimist_Lock 4.
				nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
					new ExchangeVariable_Long("Cod_Medida", ""),
					new ExchangeVariable_Long("bError", ""),
					new ExchangeVariable_String("Cod_Error", ""),
					new ExchangeVariable_String("Des_Error", ""),
					new ExchangeVariable_Long("Optimist_Lock", "")
				});
			}
			public Measure() {
				// By this class's parameter order, Measure is created with bRepeatable true and
				// bMandatory true.
				this( "Measure", true, true);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			//Access to the simple fields
			public  void setCodMedida(long value) throws InvalidResult {
				// The long is boxed because writeFieldValueObj takes an object, and the value is
				// written before updateSimpleStructure runs for the same definition.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long( value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public  void setBError(long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long( value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public  void setCodError(String value) throws InvalidResult {
				// String values are passed on as given, without conversion.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public  void setDesError(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public  void setOptimistLock(long value) throws InvalidResult {
				// Optimist_Lock is the last of the five fields, at offset plus four.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long( value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

		}
	}
	class __CenOpeUpdateEffectiveDates__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeUpdateEffectiveDates__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Registers one Global as the root's only complex child, at offset plus zero.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
				new ICenOpeUpdateEffectiveDatesResult.Global()
			});
		}
		public __CenOpeUpdateEffectiveDates__() {
			this( "CenOpeUpdateEffectiveDates", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		//Access to the complex structures and Arrayable complex structures
		public  void setGlobal(Global target) throws InvalidResult {
			// Uses writeOnlyInstance rather than addInstance because Global is the root's single
			// child, and its public constructor builds it as non-repeatable.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(target);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

}
