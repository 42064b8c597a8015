/*
 * Defines the result contract for an events response and the structures that carry it. The root
 * __CenOpePaDiCCEventos__ holds a single regList child. That list holds repeatable reg records,
 * each with two string fields and four numeric fields. Each structure registers its children or
 * fields in the constructor and keeps the returned base index. Its setters reach them by base plus
 * a fixed offset, so they depend on the order of the constructor arrays.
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

/**
 * This is the only setter implementations must provide. It takes the list block and declares
 * InvalidResult, like the structure setters.
 */
public interface ICenOpePaDiCCEventosResult extends Result, IValidable {

	void setRegList(
		RegList regListParam) throws InvalidResult;

	public class __CenOpePaDiCCEventos__ extends ExchangeStructure {

		protected __CenOpePaDiCCEventos__(
			String strName, boolean bRepeatable, boolean bMandatory) {

			// Flags reach the super constructor as mandatory then repeatable, opposite to this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new RegList()
			};

			// regList is the only entry, so setRegList uses offset 0 from this base.
			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}

		public __CenOpePaDiCCEventos__() {
			this("CenOpePaDiCCEventos", /*repeatable*/ false, /*mandatory*/ false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setRegList(
			RegList regListParam) throws InvalidResult {

			// The slot is written first, then the definition at the same index is updated. A
			// changed offset must be changed in both calls.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).writeOnlyInstance(regListParam);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		private int nInitialComplexDefinition;

	}

	public class RegList extends ExchangeStructure {
		
		protected RegList(
			String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Reg()
			};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}

		public RegList() {
			this("regList", /*repeatable*/ false, /*mandatory*/ false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Repeated calls append further reg instances to the one child slot registered in the
		 * constructor.
		 */
		public void addReg(
			Reg regParam) throws InvalidResult {

			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).addInstance(regParam);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * idxInstance reaches removeInstance unchanged, so its range is whatever that method
		 * accepts for the instances already added.
		 */
		public void removeReg(
			int idxInstance) throws InvalidResult {

			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).removeInstance(idxInstance);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public static class Reg extends ExchangeStructure {
			
			protected Reg(
				String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// Offsets follow this order: grupo 0, medida 1, dia 2, mes 3, ano 4, contrato 5.
				// The setters hard-code these numbers.
				ExchangeVariable[] fields = {
					new ExchangeVariable_String(
						"grupo", "", true),
					new ExchangeVariable_String(
						"medida", "", true),
					new ExchangeVariable_Double(
						"dia", "", true),
					new ExchangeVariable_Double(
						"mes", "", true),
					new ExchangeVariable_Double(
						"ano", "", true),
					new ExchangeVariable_Double(
						"contrato", "", true)
				};

				nInitialField = appendFields(fields);
			}

			public Reg() {
				// Records are repeatable and mandatory, while the list and root are neither.
				this("reg", /*repeatable*/ true, /*mandatory*/ true);

				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void setGrupo(
				String grupoParam) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 0], grupoParam);
				updateField(fields[nInitialField + 0]);
			}

			public void setMedida(
				String medidaParam) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 1], medidaParam);
				updateField(fields[nInitialField + 1]);
			}

			public void setDia(
				double diaParam) throws InvalidResult {

				// Each numeric setter boxes its primitive into a Double before the write, then
				// updates the same field offset.
				writeFieldValueObj(fields[nInitialField + 2], new Double(diaParam));
				updateField(fields[nInitialField + 2]);
			}

			public void setMes(
				double mesParam) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 3], new Double(mesParam));
				updateField(fields[nInitialField + 3]);
			}

			public void setAno(
				double anoParam) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 4], new Double(anoParam));
				updateField(fields[nInitialField + 4]);
			}

			public void setContrato(
				double contratoParam) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 5], new Double(contratoParam));
				updateField(fields[nInitialField + 5]);
			}

			private int nInitialField;

		}
	
		}

}
