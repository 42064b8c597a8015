/*
 * Builds a reply holding one regList, a list of reg rows. Each row has three text labels, three
 * double figures named dia, mes and anio, and two code strings. The root writes the single
 * regList, regList appends or removes rows by position, and each row setter writes one field. Rows
 * use the fields array with appendFields and updateField instead of the simpleDefinitions calls,
 * so their offsets are taken from nInitialField. Every write is followed by an update on the same
 * entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiCCBalEnergiaDieselResult extends Result, IValidable
{
	public void setRegList(RegList pRegList) throws InvalidResult;

	public static class RegList
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected RegList(
			String pName, boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			// Reg is the only complex definition, so addReg and removeReg both address
			// nInitialComplexDefinition + 0.
			ExchangeStructure[] newComplexDefinitions =
				{ new RegList.Reg() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public RegList()
		{
			// Named regList with both flags false; the arranger is attached only after this(...)
			// has appended the Reg definition.
			this("regList", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		public void addReg(RegList.Reg pReg) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				addInstance(pReg);

			updateComplexStructure(
				this.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeReg(int pPosition) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				removeInstance(pPosition);

			updateComplexStructure(
				this.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Reg
			extends ExchangeStructure
		{
			private int nInitialField;

			protected Reg(
				String pName, boolean pRepeatable, boolean pMandatory)
			{
				super(pName, pMandatory, pRepeatable);

				// Array order sets each setter's offset, from 0 for grupo to 7 for cod_medida, so
				// the two code strings sit after the three doubles. All eight entries carry the
				// trailing true and an empty description.
				ExchangeVariable [] newFields =
				{
					new ExchangeVariable_String("grupo","",true),
					new ExchangeVariable_String("medida","",true),
					new ExchangeVariable_String("unidad","",true),
					new ExchangeVariable_Double("dia","",true),
					new ExchangeVariable_Double("mes","",true),
					new ExchangeVariable_Double("anio","",true),
					new ExchangeVariable_String("cod_grupo","",true),
					new ExchangeVariable_String("cod_medida","",true)
				};

				// Stores the value appendFields returns; every setter below adds its fixed offset
				// to it.
				nInitialField = appendFields(newFields);
			}

			/**
			 * Passes repeatable true and mandatory true. Because of the swap, these reach the
			 * base constructor as mandatory true, repeatable true.
			 */
			public Reg()
			{
				this("reg", true, true);

				this.writeArranger(
					new StructureArrangerNudeImpl(this));
			}

			public void setGrupo(String pGrupo) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 0],
					pGrupo);

				updateField(this.fields[nInitialField + 0]);
			}

			public void setMedida(String pMedida) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 1],
					pMedida);

				updateField(this.fields[nInitialField + 1]);
			}

			public void setUnidad(String pUnidad) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 2],
					pUnidad);

				updateField(this.fields[nInitialField + 2]);
			}

			/**
			 * The double is boxed into a Double before it is written; dia, mes and anio use
			 * offsets 3, 4 and 5.
			 */
			public void setDia(double pDia) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 3],
					new Double(pDia));

				updateField(this.fields[nInitialField + 3]);
			}

			public void setMes(double pMes) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 4],
					new Double(pMes));

				updateField(this.fields[nInitialField + 4]);
			}

			public void setAnio(double pAnio) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 5],
					new Double(pAnio));

				updateField(this.fields[nInitialField + 5]);
			}

			/**
			 * Offset 6 lands on cod_grupo because it is the seventh entry of newFields, not the
			 * one next to grupo at offset 0.
			 */
			public void setCodGrupo(String pCodGrupo) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 6],
					pCodGrupo);

				updateField(this.fields[nInitialField + 6]);
			}

			public void setCodMedida(String pCodMedida) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 7],
					pCodMedida);

				updateField(this.fields[nInitialField + 7]);
			}
		};
	};

	/**
	 * Root of the reply, named CenOpePaDiCCBalEnergiaDiesel, with regList as its single complex
	 * child. Its setRegList matches the interface method, but the class does not declare the
	 * interface.
	 */
	public static class __CenOpePaDiCCBalEnergiaDiesel__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePaDiCCBalEnergiaDiesel__(String pName,
			boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions =
				{ new RegList() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public __CenOpePaDiCCBalEnergiaDiesel__()
		{
			this("CenOpePaDiCCBalEnergiaDiesel", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		public void setRegList(RegList pRegList) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				writeOnlyInstance(pRegList);

			updateComplexStructure(
				this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
