/*
 * Defines the result contract for a specific-consumption response and its payload structures. The
 * root holds one regList. That list holds repeatable reg records with three string fields followed
 * by three numeric fields named dia, mes and anio. Each structure registers its children or fields
 * in the constructor and stores the returned base index. Each setter adds a fixed offset to that
 * base, so the setters only stay correct while the constructor arrays keep their order.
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

public interface ICenOpePaDiCCGetConsumoEspecificoOutResult extends Result, IValidable {

	void setRegList(
		RegList regList) throws InvalidResult;
	
	
	public class __CenOpePaDiCCGetConsumoEspecificoOut__ extends ExchangeStructure {

		protected __CenOpePaDiCCGetConsumoEspecificoOut__(
				String strName, boolean bRepeatable, boolean bMandatory) {

			// The flags are forwarded as mandatory then repeatable, the reverse of the parameter
			// order received here.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
					new RegList()
						};

			// Only regList is registered, so setRegList reads and updates the entry at base + 0.
			nInitialComplexDefinition = appendComplexDefinitions(
					complexDefinitions);
		}

		public __CenOpePaDiCCGetConsumoEspecificoOut__() {
			this("CenOpePaDiCCGetConsumoEspecificoOut", /*repeatable*/ false, /*mandatory*/ false);

			// Only the public constructor installs the nude arranger; the protected one installs
			// none.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setRegList(
			RegList regList) throws InvalidResult {

			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).writeOnlyInstance(regList);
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

		public void addReg(
			Reg reg) throws InvalidResult {

			// Each call appends one more reg instance to the single registered child slot.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).addInstance(reg);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeReg(
			int idxInstance) throws InvalidResult {

			// The index goes to removeInstance unchanged, so valid values depend on that method
			// and the instances added so far.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).removeInstance(idxInstance);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public static class Reg extends ExchangeStructure {
			
			protected Reg(
					String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// Offsets come from this order: des_grupo 0, des_medida 1, des_unidad 2, dia 3,
				// mes 4, anio 5. Inserting a field shifts every later offset used by the setters.
				ExchangeVariable[] fields = {
						new ExchangeVariable_String(
								"des_grupo", "", true),
						new ExchangeVariable_String(
								"des_medida", "", true),
						new ExchangeVariable_String(
								"des_unidad", "", true),
						new ExchangeVariable_Double(
								"dia", "", true),
						new ExchangeVariable_Double(
								"mes", "", true),
						new ExchangeVariable_Double(
								"anio", "", true)
							};

				// Base into the inherited fields array; the setters add their offset to it.
				nInitialField = appendFields(fields);
			}

			public Reg() {
				// Records are repeatable and mandatory, unlike the list and root.
				this("reg", /*repeatable*/ true, /*mandatory*/ true);

				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void setDesGrupo(
					String des_grupo) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 0], des_grupo);
				updateField(fields[nInitialField + 0]);
			}

			public void setDesMedida(
					String des_medida) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 1], des_medida);
				updateField(fields[nInitialField + 1]);
			}

			public void setDesUnidad(
					String des_unidad) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 2], des_unidad);
				updateField(fields[nInitialField + 2]);
			}

			/**
			 * These numeric setters take a boxed Double, unlike the events record. The value is
			 * passed to writeFieldValueObj unchanged, null included.
			 */
			public void setDia(
					Double dia) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 3], dia);
				updateField(fields[nInitialField + 3]);
			}

			public void setMes(
					Double mes) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 4], mes);
				updateField(fields[nInitialField + 4]);
			}

			public void setAnio(
					Double anio) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 5], anio);
				updateField(fields[nInitialField + 5]);
			}

			private int nInitialField;

		}
	
		}
}
