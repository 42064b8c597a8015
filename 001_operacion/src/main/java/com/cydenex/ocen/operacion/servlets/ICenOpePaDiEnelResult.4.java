package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePaDiEnelResult extends Result, IValidable{
	
	/**
	 * Root structure of this result: a single, optional "SpeedWind" node that holds any number of
	 * "speeds" entries.
	 */
	public static class SpeedWind extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		/**
		 * Only the public no-argument constructor installs an arranger. A caller that uses this
		 * constructor directly must set its own.
		 */
		protected SpeedWind(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {new Speeds()};
			// appendComplexDefinitions returns the start index of this structure's complex
			// definitions, and every accessor below adds a fixed offset to it. The {Speeds} array
			// therefore fixes offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public SpeedWind()
		{
			this("SpeedWind", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public void addSpeeds(Speeds mySpeeds) throws InvalidResult
		{
			// Speeds is built as repeatable, so instances are added to a list instead of replacing
			// a single one.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(mySpeeds);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeSpeeds(int nIndex) throws InvalidResult
		{
			// nIndex selects which previously added Speeds instance is removed.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One "speeds" entry per node pair. It holds the unit and power station ids and names,
		 * plus one optional average, max and min block.
		 */
		public static class Speeds extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			protected Speeds(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
						new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
						new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
						new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true)
				};
				// The order of simpleDefinitions fixes the setter offsets. For example,
				// des_impianto is the fourth entry, so setDesImpianto uses offset 3.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {new Average(), new Max(), new Min()};
				// The order Average, Max, Min fixes the offsets 0, 1 and 2 that setAverage, setMax
				// and setMin use. Reordering this array without changing those offsets sends each
				// value to the wrong child.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Speeds()
			{
				this("speeds", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public void setAverage(Average myAverage) throws InvalidResult
			{
				// Average, Max and Min are built as non-repeatable, so writeOnlyInstance is used
				// here instead of addInstance.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myAverage);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void setMax(Max myMax) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myMax);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}
			public void setMin(Min myMin) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myMin);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
			{
				// The primitive is boxed because writeFieldValueObj takes an object. The setter
				// then updates the same definition it wrote, so both offsets must stay equal.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setDesImpianto(String myDesImpianto) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			/**
			 * The Average, Max and Min blocks share one layout: a value, its validation and its
			 * measure code at offsets 0, 1 and 2.
			 */
			public static class Average extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				protected Average(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("average_value", "media", true),
							new ExchangeVariable_String("average_valid", "Validation for media", true),
							new ExchangeVariable_String("average_cod_med", "Measure code for media", true)
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Average()
				{
					this("average", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public void setAverageValue(String myAverageValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAverageValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setAverageValid(String myAverageValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAverageValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setAverageCodMed(String myAverageCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAverageCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}

			public static class Max extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				protected Max(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("max_value", "massima", true),
							new ExchangeVariable_String("max_valid", "Validation for massima", true),
							new ExchangeVariable_String("max_cod_med", "Measure code for massima", true)
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Max()
				{
					this("max", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public void setMaxValue(String myMaxValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMaxValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMaxValid(String myMaxValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMaxValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMaxCodMed(String myMaxCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMaxCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}

			public static class Min extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				protected Min(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("min_value", "minima", true),
							new ExchangeVariable_String("min_valid", "Validation for minima", true),
							new ExchangeVariable_String("min_cod_med", "Measure code for minima", true)
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Min()
				{
					this("min", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public void setMinValue(String myMinValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMinValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMinValid(String myMinValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMinValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMinCodMed(String myMinCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMinCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}
		}
	}
}
