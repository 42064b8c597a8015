/*
 * Builds a reply made of one regList holding reg rows. Each row carries the labels grupo, medida
 * and unidad, the doubles dia, mes and anio, and the codes cod_grupo and cod_medida. The root
 * class sets the single list, the list adds or removes rows, and the row setters fill the fields
 * one by one. Rows register their columns with appendFields and address them through the fields
 * array and updateField. Each setter writes the value and then updates that same entry, using the
 * stored start index plus the column's position.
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

public interface ICenOpePaDiCCBalEnergiaResult extends Result, IValidable
{
	/**
	 * __CenOpePaDiCCBalEnergia__ carries a setRegList of this shape but does not declare that it
	 * implements this interface.
	 */
	public void setRegList(RegList pRegList) throws InvalidResult;

	public static class RegList
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected RegList(
			String pName, boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions =
				{ new RegList.Reg() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public RegList()
		{
			this("regList", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		/**
		 * Adds a row to slot nInitialComplexDefinition + 0, the Reg definition, then updates that
		 * definition; removeReg does the same with removeInstance.
		 */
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

				// Positions here are the offsets used below: grupo 0, medida 1, unidad 2, dia 3,
				// mes 4, anio 5, cod_grupo 6, cod_medida 7. Inserting a column shifts every later
				// setter.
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

				nInitialField = appendFields(newFields);
			}

			/**
			 * Repeatable true and mandatory true here reach the base constructor as mandatory
			 * true, repeatable true.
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
			 * Boxes the double into a Double. For example, setDia(1.5) writes a Double 1.5 into
			 * fields[nInitialField + 3], the dia column.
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

			public void setCodGrupo(String pCodGrupo) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 6],
					pCodGrupo);

				updateField(this.fields[nInitialField + 6]);
			}

			/**
			 * Last column, at offset 7; it must stay the final index while newFields holds eight
			 * entries.
			 */
			public void setCodMedida(String pCodMedida) throws InvalidResult
			{
				this.writeFieldValueObj(this.fields[nInitialField + 7],
					pCodMedida);

				updateField(this.fields[nInitialField + 7]);
			}
		};
	};

	public static class __CenOpePaDiCCBalEnergia__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePaDiCCBalEnergia__(String pName,
			boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions =
				{ new RegList() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public __CenOpePaDiCCBalEnergia__()
		{
			// Root named CenOpePaDiCCBalEnergia with both flags false; its arranger is written
			// only after RegList has been appended.
			this("CenOpePaDiCCBalEnergia", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		/**
		 * Single-instance write through writeOnlyInstance, followed by an update on the same
		 * RegList definition.
		 */
		public void setRegList(RegList pRegList) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				writeOnlyInstance(pRegList);

			updateComplexStructure(
				this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
