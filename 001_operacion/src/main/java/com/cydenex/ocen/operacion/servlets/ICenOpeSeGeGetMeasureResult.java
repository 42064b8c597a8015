/*
 * Builds an outgoing result as exchange structures with write-only setters. The root holds a list
 * of MeasureList entries, and each entry wraps one Measure with cod, cod_nodo_asociado and a
 * double value. Constructors append definitions and keep base indices, as the request classes do.
 * Mutators write through the superclass, then pass the changed definition to
 * updateComplexStructure or updateField. Data flows upward: a Measure is set on a MeasureList, and
 * the MeasureList is added to the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeGeGetMeasureResult extends isf.servlets.Result, isf.servlets.IValidable {
	 void addMeasureList(MeasureList measureList) throws isf.servlets.InvalidResult;
	 void removeMeasureList(int index) throws isf.servlets.InvalidResult;


/*
************************************************************************

  ----------------------- Result Base Implementation -----------------------

************************************************************************
*/
/*
************************************************************************

	Definition of Structure:  CenOpeSeGeGetMeasure
	measureList[0|N]

************************************************************************
*/
	static class __CenOpeSeGeGetMeasure__ extends isf.servlets.ExchangeStructure {

		/**
		 * Base for the single child list, MeasureList at +0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeSeGeGetMeasure__(String strName, boolean bRepeatable, boolean bMandatory) {

			// The arguments reach the superclass as name, mandatory flag, repeatable flag, the
			// reverse of this constructor's own flag order.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{

				new MeasureList()

			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSeGeGetMeasure__() {
			this("CenOpeSeGeGetMeasure", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

	 /**
	  * Appends the given entry to the child list, then reports the changed definition.
	  * removeMeasureList follows the same two steps, and a new mutator here should keep that
	  * pairing.
	  */
	 public void addMeasureList(MeasureList measureList) throws isf.servlets.InvalidResult {

		readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(measureList);
		// The definition is looked up in complexDefinitions at the same base plus offset that was
		// used for the write.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	 }

	 /**
	  * Any index check is left to removeInstance; the changed definition is reported afterward,
	  * just as it is after an add.
	  */
	 public void removeMeasureList(int index) throws isf.servlets.InvalidResult {

		readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	 }


	}

/*
************************************************************************

	Definition of Structure:  measureList
	measure: Measure

************************************************************************
*/
	static class MeasureList extends isf.servlets.ExchangeStructure {

		private int nInitialComplexDefinition;

		protected MeasureList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{

				new Measure()

			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public MeasureList() {
			// Registered as measureList with true for both flags, whereas the request side passes
			// false as its mandatory flag.
			this("measureList", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Uses writeOnlyInstance where the root uses addInstance, because each MeasureList carries
		 * a single Measure.
		 */
		public void setMeasure(Measure measure) throws isf.servlets.InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(measure);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}




/*
************************************************************************

	Definition of Structure:  measure
	cod: String by default
	cod_nodo_asociado: String by default
	value: Double by default

************************************************************************
*/
		public static class Measure extends isf.servlets.ExchangeStructure {

			/**
			 * Base for three fields: cod at +0, cod_nodo_asociado at +1 and value at +2.
			 */
			private int nInitialField;

			protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// The array order fixes the offsets used by the three setters below; this
				// result-side Measure has more fields than the request-side Measure, which has
				// only cod_nodo_asociado.
				ExchangeVariable[] fields = new ExchangeVariable[]{

					new isf.servlets.ExchangeVariable_String("cod","", true),
					new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","", true),
					new isf.servlets.ExchangeVariable_Double("value","", true)

				};
				nInitialField = appendFields(fields);
			}

			public Measure() {
				this("measure", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			/**
			 * Each setter writes the value, then calls updateField on the same definition, so both
			 * calls must use the same offset.
			 */
			public void setCod(java.lang.String cod) throws isf.servlets.InvalidResult {

				writeFieldValueObj(fields[nInitialField + 0], cod);
				updateField(fields[nInitialField + 0]);
			}


			public void setCodNodoAsociado(java.lang.String cod_nodo_asociado) throws isf.servlets.InvalidResult {

				writeFieldValueObj(fields[nInitialField + 1], cod_nodo_asociado);
				updateField(fields[nInitialField + 1]);
			}


			/**
			 * The primitive is boxed into a java.lang.Double for writeFieldValueObj, so a caller
			 * cannot pass null for this field.
			 */
			public void setValue(double value) throws isf.servlets.InvalidResult {

				writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
				updateField(fields[nInitialField + 2]);
			}


		}
	}
}
