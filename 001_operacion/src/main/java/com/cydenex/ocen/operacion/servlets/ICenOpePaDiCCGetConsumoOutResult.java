/*
 * Defines the result contract for a consumption response and the structures that carry its
 * payload. The root holds one regList, and the list holds repeatable reg records. Each record has
 * four string fields, beginning with cod_grupo, followed by three numeric fields named dia, mes
 * and anio. Constructors register children or fields and keep the returned base index. Setters
 * address each one by base plus a hard-coded offset, so setter offsets must follow the constructor
 * array order.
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

public interface ICenOpePaDiCCGetConsumoOutResult extends Result, IValidable {

	void setRegList(
		RegList regList) throws InvalidResult;
	
	
	public class __CenOpePaDiCCGetConsumoOut__ extends ExchangeStructure {

		protected __CenOpePaDiCCGetConsumoOut__(
				String strName, boolean bRepeatable, boolean bMandatory) {

			// The flags are passed as mandatory then repeatable, the reverse of this constructor's
			// own parameter order.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
					new RegList()
						};

			// regList is the single registered child, so setRegList uses offset 0 from this base.
			nInitialComplexDefinition = appendComplexDefinitions(
					complexDefinitions);
		}

		public __CenOpePaDiCCGetConsumoOut__() {
			this("CenOpePaDiCCGetConsumoOut", /*repeatable*/ false, /*mandatory*/ false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setRegList(
			RegList regList) throws InvalidResult {

			// Writes the list into the slot and then updates the definition at the same index.
			// Both calls must share the offset.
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

			// Each call adds another reg instance to the one child slot at base + 0.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).addInstance(reg);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeReg(
			int idxInstance) throws InvalidResult {

			// idxInstance is handed to removeInstance unchanged, so its valid range is decided
			// there against the instances already added.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).removeInstance(idxInstance);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public static class Reg extends ExchangeStructure {
			
			protected Reg(
					String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// The leading cod_grupo shifts every field by one compared with the
				// specific-consumption record. For example, des_grupo is offset 1 here but 0
				// there, and anio is 6 here but 5 there.
				ExchangeVariable[] fields = {
						new ExchangeVariable_String(
								"cod_grupo", "", true),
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

				// Base into the inherited fields array; every setter adds its offset to this
				// value.
				nInitialField = appendFields(fields);
			}

			public Reg() {
				// Records are repeatable and mandatory, while the list and root are neither.
				this("reg", /*repeatable*/ true, /*mandatory*/ true);

				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void setCodGrupo(
					String cod_grupo) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 0], cod_grupo);
				updateField(fields[nInitialField + 0]);
			}

			public void setDesGrupo(
					String des_grupo) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 1], des_grupo);
				updateField(fields[nInitialField + 1]);
			}

			public void setDesMedida(
					String des_medida) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 2], des_medida);
				updateField(fields[nInitialField + 2]);
			}

			public void setDesUnidad(
					String des_unidad) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 3], des_unidad);
				updateField(fields[nInitialField + 3]);
			}

			public void setDia(
					Double dia) throws InvalidResult {

				// Takes a boxed Double, so null is accepted by this signature and passed straight
				// to the write.
				writeFieldValueObj(fields[nInitialField + 4], dia);
				updateField(fields[nInitialField + 4]);
			}

			public void setMes(
					Double mes) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 5], mes);
				updateField(fields[nInitialField + 5]);
			}

			public void setAnio(
					Double anio) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 6], anio);
				updateField(fields[nInitialField + 6]);
			}

			private int nInitialField;

		}
	
		}
}
