/*
 * Defines the write side of the "CenOpeBlockPDR" result, which returns one measureList of
 * repeatable measure entries, each with a string "cod_measure" and an int "result". Callers fill
 * each Measure with its setters, add it to a MeasureList and pass that list to setMeasureList on
 * the root. Complex writes pair readFinalStructureForWrite with updateComplexStructure. Measure
 * fields are written with writeFieldValueObj followed by updateField on the same entry of the
 * fields array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeBlockPDRResult extends Result, IValidable
{

	public void setMeasureList(MeasureList measureList) throws InvalidResult;
	static class __CenOpeBlockPDR__ extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected __CenOpeBlockPDR__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new MeasureList(),
		};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}
		public __CenOpeBlockPDR__()
		{
			this("CenOpeBlockPDR", /*repeatable*/false, /**mandatory*/false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public void setMeasureList(MeasureList measureList) throws InvalidResult
		{
			// The root's single complex slot is not repeatable, so the list is written with
			// writeOnlyInstance rather than addInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(measureList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class MeasureList extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected MeasureList(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Measure(),
		};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}
		public MeasureList()
		{
			this("measureList", /*repeatable*/false, /**mandatory*/false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public void addMeasure(Measure measure) throws InvalidResult
		{
			// Appends one measure to the repeatable slot 0, then runs updateComplexStructure with
			// the same definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(measure);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeMeasure(int idx) throws InvalidResult
		{
			// idx counts among the measures already added to this list.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
		public static class Measure extends ExchangeStructure3
		{
			private int nInitialField;
			protected Measure(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_measure", "", true),
					new ExchangeVariable_Int("result", "", true),
			};
				// Order fixes the indexes: 0 is cod_measure and 1 is result.
				nInitialField = appendFields(fields);

			}
			public Measure()
			{
				this("measure", /*repeatable*/true, /**mandatory*/false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public void setCodMeasure(String value) throws InvalidResult
			{
				this.writeFieldValueObj(fields[nInitialField + 0], value);
				this.updateField(fields[nInitialField + 0]);

			}
			public void setResult(int value) throws InvalidResult
			{
				// The int is boxed to an Integer; updateField, not updateSimpleStructure, follows
				// because the value was registered through appendFields.
				this.writeFieldValueObj(fields[nInitialField + 1], new Integer(value));
				this.updateField(fields[nInitialField + 1]);

			}
		}
	
	}

}
