/*
 * Defines the read side of the "CenOpeBlockPDR" request. The root may carry a date "fecha" and one
 * "measureList", which holds repeatable "measure" entries that each carry a string "cod_measure".
 * Getters read through readFinalStructureForRead or readFieldValue and may throw InvalidRequest.
 * Each exists method calls its getter and turns a null result or that exception into false.
 * Measure keeps its value in the fields list through appendFields, not in a simple definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeBlockPDRRequest extends Request, IValidable
{

	/**
	 * Read contract for the request; its four signatures match those of the nested
	 * __CenOpeBlockPDR__ class.
	 */
	public MeasureList getMeasureList() throws InvalidRequest;
	public boolean existsMeasureList();
	public Date getFecha() throws InvalidRequest;
	public boolean existsFecha();
	static class __CenOpeBlockPDR__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected __CenOpeBlockPDR__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Date("fecha", "", true),
		};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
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
		public MeasureList getMeasureList() throws InvalidRequest
		{
			// The measureList slot is not repeatable, so only instance 0 is read and cast to
			// MeasureList.
			return (MeasureList) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsMeasureList()
		{
			// Returns false both when the list is absent and when reading it throws, so callers
			// cannot tell those two cases apart.
			try { return this.getMeasureList() != null; } catch (InvalidRequest ex) { return false; }
		}
		public Date getFecha() throws InvalidRequest
		{
			// Index 0 is "fecha", the only simple definition registered by the constructor.
			return (Date) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsFecha()
		{
			try { return this.getFecha() != null; } catch (InvalidRequest ex) { return false; }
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
		/**
		 * Count of measure instances; callers iterate idx from 0 to count minus 1 with getMeasure.
		 */
		public int getMeasureCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Measure getMeasure(int idx) throws InvalidRequest
		{
			return (Measure) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
		}
		public boolean existsMeasure()
		{
			// True only when at least one measure exists; a count of zero or an InvalidRequest
			// yields false.
			try { return this.getMeasureCount() > 0; } catch (InvalidRequest ex) { return false; }
		}
		public static class Measure extends ExchangeStructure3
		{
			/**
			 * Offset returned by appendFields; getCodMeasure reads the inherited fields array at
			 * this offset.
			 */
			private int nInitialField;
			protected Measure(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_measure", "", true),
			};
				nInitialField = appendFields(fields);

			}
			public Measure()
			{
				// Built as repeatable and not mandatory, so a measureList may hold zero or more of
				// these entries.
				this("measure", /*repeatable*/true, /**mandatory*/false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public String getCodMeasure() throws InvalidRequest
			{
				return (String) this.readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsCodMeasure()
			{
				try { return this.getCodMeasure() != null; } catch (InvalidRequest ex) { return false; }
			}
		}
	
	}

}
