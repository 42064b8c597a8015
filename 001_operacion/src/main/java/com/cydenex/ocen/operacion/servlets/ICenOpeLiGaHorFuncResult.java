/*
 * Builds the shape of a result payload from nested ExchangeStructure classes. The root structure
 * holds repeatable lista_datos entries. Each entry carries a node code and description, three hour
 * counts as doubles, an hours list of repeatable horasReg records, and a remark. Each constructor
 * registers its variables and child structures with the base class and keeps the value returned
 * for the first of each group; every setter writes to that value plus a fixed offset and then
 * calls the update method of the same kind. Callers fill leaf structures through setters and
 * attach them to their parent with add or set, and only writers are declared here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * The two declared methods have the same signatures as the accessors of __CenOpeLiGaHorFunc__
 * below, though the interface itself does not name that class.
 */
public interface ICenOpeLiGaHorFuncResult extends Result, IValidable {
	// Methods:
	void addListaDatos(ListaDatos struct) throws InvalidResult;
	void removeListaDatos(int idx) throws InvalidResult;

	/**
	 * Root structure whose only child definition is ListaDatos, so both list operations work on
	 * offset 0 from nInitialComplexDefinition.
	 */
	public static class __CenOpeLiGaHorFunc__ extends ExchangeStructure {
		public __CenOpeLiGaHorFunc__() {
			this("CenOpeLiGaHorFunc", false, false);
			// Runs after the delegated constructor has finished registering child definitions, so
			// the arranger is given a structure that already holds them.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		protected __CenOpeLiGaHorFunc__(String id, boolean repeatable, boolean mandatory){
			super(id, mandatory, repeatable);
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new ListaDatos()
			};
			// The returned value is the base that accessors add their offset to, so the order of
			// entries in the array above decides which offset each child gets.
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Complex_Accessors
		public void addListaDatos(ListaDatos struct) throws InvalidResult {
			// Appends another ListaDatos through addInstance, then passes the same definition
			// entry to updateComplexStructure.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(struct);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * idx picks among the instances appended by addListaDatos; the same slot and update call
		 * as adding are used.
		 */
		public void removeListaDatos(int idx) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		// Complex_Accessors--
		private int nInitialComplexDefinition;
	}

	/**
	 * One entry registered in three separate groups (fields, simple definitions and complex
	 * definitions), each with its own base index, so an offset is only meaningful together with
	 * its own base.
	 */
	public static class ListaDatos extends ExchangeStructure {
		public ListaDatos() {
			this("lista_datos", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * This constructor takes (repeatable, mandatory) but forwards them to super as (mandatory,
		 * repeatable). The public constructor's (true, true) therefore reaches super as (true,
		 * true).
		 */
		protected ListaDatos(String id, boolean repeatable, boolean mandatory){
			super(id, mandatory, repeatable);
			// Field_Declarations
			ExchangeVariable[] simple = new ExchangeVariable[]{
					new ExchangeVariable_String("cod_nodo_asociado", "", true),
					new ExchangeVariable_String("des_nodo_asociado", "", true)
			};
			// Base for the field group: cod_nodo_asociado is read at offset 0 and
			// des_nodo_asociado at offset 1 from this value.
			nInitialField = appendFields(simple);
			// Field_Declarations--
			
			// Simple_Declarations
			simple = new ExchangeVariable[]{
					new ExchangeVariable_Double("hor_func_dia", "", true),
					new ExchangeVariable_Double("hor_func_mes", "", true),
					new ExchangeVariable_Double("hor_func_ano", "", true)
			};
			// Separate base from nInitialField: hor_func_dia, hor_func_mes and hor_func_ano sit at
			// offsets 0, 1 and 2 from this value, in array order.
			nInitialSimpleDefinition = appendSimpleDefinitions(simple);
			// Simple_Declarations--
			
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new HorasList(),
					new Remark()
			};
			// HorasList is at offset 0 and Remark at offset 1; swapping them in the array without
			// changing setHorasList and setRemark would send each structure to the other slot.
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Field_Accessors
		public void setCodNodoAsociado(String __value) throws InvalidResult {
			// Writes into the inherited fields array, not simpleDefinitions, because the node code
			// was registered with appendFields.
			writeFieldValueObj(fields[nInitialField+0], __value);
			updateField(fields[nInitialField+0]);
		}

		public void setDesNodoAsociado(String __value) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField+1], __value);
			updateField(fields[nInitialField+1]);
		}
		// Field_Accessors--
		
		// Simple_Accessors
		public void setHorFuncDia(double __value) throws InvalidResult {
			// The primitive is boxed before writing; setHorFuncDia(7.5) stores a Double of 7.5 in
			// the first simple definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Double(__value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setHorFuncMes(double __value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Double(__value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

		public void setHorFuncAno(double __value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Double(__value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
		// Simple_Accessors--
		
		// Complex_Accessors
		public void setHorasList(HorasList struct) throws InvalidResult {
			// Uses writeOnlyInstance where the list methods use addInstance, followed by the same
			// update call on offset 0.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(struct);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setRemark(Remark struct) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(struct);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}
		// Complex_Accessors--
		
		private int nInitialField;
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		/**
		 * Child of ListaDatos with three string simple definitions and no children of its own; its
		 * public constructor passes false for both flags.
		 */
		public static class Remark extends ExchangeStructure {
			public Remark() {
				this("remark", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			protected Remark(String id, boolean repeatable, boolean mandatory){
				super(id, mandatory, repeatable);
				// Simple_Declarations
				ExchangeVariable[] simple = new ExchangeVariable[]{
						new ExchangeVariable_String("id_padi_comentarios", "'"),
						new ExchangeVariable_String("comentario", "'"),
						new ExchangeVariable_String("optimist_lock", "'")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simple);
				// Simple_Declarations--
			}

			// Simple_Accessors
			public void setIdPadiComentarios(String __value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], __value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			public void setComentario(String __value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], __value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}

			public void setOptimistLock(String __value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], __value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			// Simple_Accessors--
			
			private int nInitialSimpleDefinition;

		}

		/**
		 * Container with one child definition, HorasReg, whose instances are appended and removed
		 * by index in the same way as ListaDatos at the root.
		 */
		public static class HorasList extends ExchangeStructure {
			public HorasList() {
				this("horasList", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			protected HorasList(String id, boolean repeatable, boolean mandatory){
				super(id, mandatory, repeatable);
				// Complex_Declarations
				ExchangeStructure[] complex = new ExchangeStructure[]{
						new HorasReg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complex);
				// Complex_Declarations--
			}

			// Complex_Accessors
			public void addHorasReg(HorasReg struct) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(struct);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}

			public void removeHorasReg(int idx) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(idx);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
			// Complex_Accessors--
			
			private int nInitialComplexDefinition;

			/**
			 * Record of one hour count and its date-time, both registered with appendFields and so
			 * written through fields rather than simpleDefinitions.
			 */
			public static class HorasReg extends ExchangeStructure {
				public HorasReg() {
					this("horasReg", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				protected HorasReg(String id, boolean repeatable, boolean mandatory){
					super(id, mandatory, repeatable);
					// Field_Declarations
					ExchangeVariable[] simple = new ExchangeVariable[]{
							new ExchangeVariable_Double("num_horas", "", true),
							new ExchangeVariable_DateTime("fec_hor_valor", "", true)
					};
					nInitialField = appendFields(simple);
					// Field_Declarations--
				}

				// Field_Accessors
				public void setNumHoras(double __value) throws InvalidResult {
					// Boxes the primitive as in the ListaDatos hour setters; num_horas is at
					// offset 0.
					writeFieldValueObj(fields[nInitialField+0], new Double(__value));
					updateField(fields[nInitialField+0]);
				}

				/**
				 * The Date is passed to writeFieldValueObj as given, with no time-zone conversion
				 * here.
				 */
				public void setFecHorValor(Date __value) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField+1], __value);
					updateField(fields[nInitialField+1]);
				}
				// Field_Accessors--
				
				private int nInitialField;

			}

		}

	}

}
