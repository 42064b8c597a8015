/*
 * Defines the result contract for a group-state response and the exchange structures that build
 * its payload. An implementation fills a __CenOpePaDiCCEstadoGrupo__ root, which holds one regList
 * and one regAcumulado block. Each block holds repeatable reg records, and each record holds named
 * fields. Every structure registers its children or fields in its constructor and keeps the
 * returned base index. Every setter reaches a child or field by that base plus a fixed offset, so
 * the order of the constructor arrays is what ties each setter to its slot.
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
 * Implementations receive the two top-level blocks through these setters. Both declare
 * InvalidResult, the same checked exception that the structure setters below throw.
 */
public interface ICenOpePaDiCCEstadoGrupoResult extends Result, IValidable {

	void setRegList(
		RegList regList) throws InvalidResult;

	void setRegAcumulado(
		RegAcumulado regAcumulado) throws InvalidResult;

	/**
	 * Member classes of an interface are implicitly static in Java, so this root can be created
	 * without any instance of the interface.
	 */
	public class __CenOpePaDiCCEstadoGrupo__ extends ExchangeStructure {

		protected __CenOpePaDiCCEstadoGrupo__(
			String strName, boolean bRepeatable, boolean bMandatory) {

			// The flags are forwarded as mandatory then repeatable, the reverse of this
			// constructor's parameter order. A caller passing (name, true, false) therefore gets
			// repeatable false and mandatory true.
			super(strName, bMandatory, bRepeatable);

			// regList is at index 0 and regAcumulado is at index 1. setRegList and setRegAcumulado
			// hard-code these offsets, so reordering or inserting entries here must be matched in
			// the setters.
			ExchangeStructure[] complexDefinitions = {
				new RegList(),
				new RegAcumulado()
			};

			// The setters add their offset to this returned base rather than assuming the entries
			// start at zero in the inherited complexDefinitions array.
			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}

		public __CenOpePaDiCCEstadoGrupo__() {
			// Only the public constructor installs the nude arranger; the protected constructor
			// installs none.
			this("CenOpePaDiCCEstadoGrupo", /*repeatable*/ false, /*mandatory*/ false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setRegList(
			RegList regList) throws InvalidResult {

			// The write goes to the slot at base + 0, and the update receives the definition at
			// the same index. Both calls must use the same offset, or the update would touch a
			// different child.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).writeOnlyInstance(regList);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setRegAcumulado(
			RegAcumulado regAcumulado) throws InvalidResult {

			// Follows the same write-then-update pattern as setRegList, using offset 1, the second
			// entry registered in the constructor.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 1).writeOnlyInstance(regAcumulado);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * Set once by the protected constructor, which every constructor chains to.
		 */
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
		 * Each call adds another reg instance to the single child slot at base + 0, because only
		 * one definition was registered.
		 */
		public void addReg(
			Reg reg) throws InvalidResult {

			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).addInstance(reg);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * idxInstance is passed to removeInstance as is, so its valid range is whatever that
		 * method accepts for the instances added so far.
		 */
		public void removeReg(
			int idxInstance) throws InvalidResult {

			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).removeInstance(idxInstance);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		/**
		 * Inside RegList, Reg means RegList.Reg. That is a different type from RegAcumulado.Reg
		 * further down, although both use the wire name reg.
		 */
		public static class Reg extends ExchangeStructure {
			
			protected Reg(
				String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// Field order fixes the setter offsets: cod_grupo 0, grupo 1, turbina 2, estado 3.
				ExchangeVariable[] fields = {
					new ExchangeVariable_String(
						"cod_grupo", "", true),
					new ExchangeVariable_String(
						"grupo", "", true),
					new ExchangeVariable_String(
						"turbina", "", true),
					new ExchangeVariable_String(
						"estado", "", true)
				};

				// Plays the same role for the inherited fields array that
				// nInitialComplexDefinition plays for child structures.
				nInitialField = appendFields(fields);
			}

			public Reg() {
				// Records are marked repeatable and mandatory, while the list and the root that
				// contain them are neither.
				this("reg", /*repeatable*/ true, /*mandatory*/ true);

				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void setCodGrupo(
				String cod_grupo) throws InvalidResult {

				// Each setter writes the value and then calls updateField on the same field, using
				// one offset for both lines.
				writeFieldValueObj(fields[nInitialField + 0], cod_grupo);
				updateField(fields[nInitialField + 0]);
			}

			public void setGrupo(
				String grupo) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 1], grupo);
				updateField(fields[nInitialField + 1]);
			}

			public void setTurbina(
				String turbina) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 2], turbina);
				updateField(fields[nInitialField + 2]);
			}

			public void setEstado(
				String estado) throws InvalidResult {

				writeFieldValueObj(fields[nInitialField + 3], estado);
				updateField(fields[nInitialField + 3]);
			}

			private int nInitialField;

		}
	
		}

		/**
		 * Inside this block the name Reg resolves to its own nested Reg. addReg and removeReg here
		 * therefore take the two-field record, not RegList.Reg.
		 */
		public class RegAcumulado extends ExchangeStructure {
			
			protected RegAcumulado(
				String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				ExchangeStructure[] complexDefinitions = {
					new Reg()
				};

				nInitialComplexDefinition = appendComplexDefinitions(
					complexDefinitions);
			}

			public RegAcumulado() {
				this("regAcumulado", /*repeatable*/ false, /*mandatory*/ false);

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void addReg(
				Reg reg) throws InvalidResult {

				readFinalStructureForWrite(
					nInitialComplexDefinition + 0).addInstance(reg);
				updateComplexStructure(
					complexDefinitions[nInitialComplexDefinition + 0]);
			}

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

					// grupo sits at offset 0 and the numeric potencia at offset 1.
					ExchangeVariable[] fields = {
						new ExchangeVariable_String(
							"grupo", "", true),
						new ExchangeVariable_Double(
							"potencia", "", true)
					};

					nInitialField = appendFields(fields);
				}

				public Reg() {
					this("reg", /*repeatable*/ true, /*mandatory*/ true);

					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public void setGrupo(
					String grupo) throws InvalidResult {

					writeFieldValueObj(fields[nInitialField + 0], grupo);
					updateField(fields[nInitialField + 0]);
				}

				public void setPotencia(
					double potencia) throws InvalidResult {

					// The primitive is boxed into a Double so that the same object-based write
					// used for the string field applies.
					writeFieldValueObj(fields[nInitialField + 1], new Double(potencia));
					updateField(fields[nInitialField + 1]);
				}

				private int nInitialField;

			}
		
		}

}
