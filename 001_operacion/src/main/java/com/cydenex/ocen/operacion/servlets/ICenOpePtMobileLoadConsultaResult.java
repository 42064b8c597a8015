/*
 * Builds the outgoing result for the mobile load query. It is a top-level structure holding three
 * scalar values (two strings and a long) and four lists. Each list holds repeatable rows of a code
 * and a description, and three of the row types add a long seleccionado flag. Each constructor
 * registers its field definitions with the ExchangeStructure3 base and keeps the starting offset
 * it returns. Every setter then addresses its field as that offset plus the field's position in
 * the definition array, writes the value, and calls the matching update method. To fill the
 * result, a caller builds rows, sets their fields, adds them to a list, and passes the list to the
 * top-level setter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The contract a handler fills in to produce this result. Each setter declares InvalidResult,
 * which can come up from the base write calls in the implementing class.
 */
public interface ICenOpePtMobileLoadConsultaResult
		extends Result, IValidable {

	public void setListaServicio(ListaServicio myListaServicio) throws InvalidResult;

	public void setListaEstadosPts(ListaEstadosPts myListaEstadosPts) throws InvalidResult;

	public void setListaEstadosOts(ListaEstadosOts myListaEstadosOts) throws InvalidResult;

	public void setListTiposPt(ListTiposPt myListTiposPt) throws InvalidResult;

	public void setEstadoAutorizado(String myEstadoAutorizado) throws InvalidResult;

	public void setEstadoPreparacion(String myEstadoPreparacion) throws InvalidResult;

	public void setNumMaxRegsDescarga(long myNumMaxRegsDescarga) throws InvalidResult;

	// ---------------------------------------------------------------------
	// Base implementation for Result Hoja cen_ope_pt_mobile_load_consulta
	//

	public class __CenOpePtMobileLoadConsulta__ extends ExchangeStructure3 {

		/**
		 * The offset returned by appendSimpleDefinitions where this structure's three scalar
		 * definitions begin. The scalar setters add 0, 1 or 2 to it, in the order
		 * estado_autorizado, estado_preparacion, num_max_regs_descarga.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * The starting offset of the four list definitions, in the order ListaServicio,
		 * ListaEstadosPts, ListaEstadosOts, ListTiposPt. The list setters add 0 to 3 to it in that
		 * same order.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so writeSession replaces it just for the caller.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Registers the scalar fields first and then the lists. The position of each entry in
		 * these arrays is the offset its setter uses, so inserting or reordering an entry shifts
		 * the later indices and sends values to the wrong field.
		 */
		protected __CenOpePtMobileLoadConsulta__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Simple Types : flattened structures
			//
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estado_autorizado", ""),
					new ExchangeVariable_String("estado_preparacion", ""), new ExchangeVariable_Long("num_max_regs_descarga", "") };

			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Complex definitions, simple structures
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new ListaServicio(), new ListaEstadosPts(),
					new ListaEstadosOts(), new ListTiposPt() };

			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		/**
		 * Names the structure CenOpePtMobileLoadConsulta, not repeatable and not mandatory. The
		 * arranger is attached only after the delegated constructor has appended every definition.
		 */
		public __CenOpePtMobileLoadConsulta__() {

			this("CenOpePtMobileLoadConsulta", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		/**
		 * Replaces the session held by this instance. readSession returns the last one written, or
		 * the initial anonymous Session if none has been written.
		 */
		void writeSession(Session session) {
			SESSION = session;

		}

		Session readSession() {
			return SESSION;
		}

		/**
		 * Stores the given list as the only instance in complex slot 0, then calls
		 * updateComplexStructure on the same definition. The write and the update use the same
		 * index, so any change to one must be made to the other.
		 */
		public void setListaServicio(ListaServicio myListaServicio) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaServicio);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		public void setListaEstadosPts(ListaEstadosPts myListaEstadosPts) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListaEstadosPts);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);

		}

		/**
		 * Slot 2 is ListaEstadosOts. It uses the same single-instance write followed by an update
		 * as the other list setters.
		 */
		public void setListaEstadosOts(ListaEstadosOts myListaEstadosOts) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myListaEstadosOts);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);

		}

		public void setListTiposPt(ListTiposPt myListTiposPt) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myListTiposPt);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);

		}

		/**
		 * Writes the string into scalar slot 0, estado_autorizado, then calls
		 * updateSimpleStructure on the same definition. The other scalar setters follow the same
		 * write-then-update pattern.
		 */
		public void setEstadoAutorizado(String myEstadoAutorizado) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myEstadoAutorizado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setEstadoPreparacion(String myEstadoPreparacion) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myEstadoPreparacion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		/**
		 * Boxes the primitive into a Long to match the ExchangeVariable_Long defined at slot 2,
		 * num_max_regs_descarga.
		 */
		public void setNumMaxRegsDescarga(long myNumMaxRegsDescarga) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new java.lang.Long(myNumMaxRegsDescarga));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}

	// ------------------------------------------------------------------------------------
	// Complex structure: lista_servicio
	//

	public class ListaServicio extends ExchangeStructure3 {

		/**
		 * The offset of the single Servicio row definition. addServicio and removeServicio both
		 * use this offset plus 0.
		 */
		private int nInitialComplexDefinition;

		protected ListaServicio(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Complex definitions (structures)
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Servicio() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		/**
		 * A non-repeatable container named lista_servicio. The repeatable unit inside it is the
		 * Servicio row.
		 */
		public ListaServicio() {

			this("lista_servicio", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		/**
		 * Adds a row to the repeatable Servicio slot, then refreshes that definition so the base
		 * records the change.
		 */
		public void addServicio(Servicio myServicio) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myServicio);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		/**
		 * Removes the row at index n from the Servicio slot, then refreshes the slot the same way
		 * addServicio does.
		 */
		public void removeServicio(int n) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * A row type with three scalar fields: cod_servicio and des_servicio as strings, and
		 * seleccionado as a long. It is built as repeatable, so one list can hold several rows.
		 */
		public static class Servicio extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Servicio(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				// Simple Types : flattened structures
				//
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("cod_servicio", ""),
						new ExchangeVariable_String("des_servicio", ""), new ExchangeVariable_Long("seleccionado", "") };

				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public Servicio() {

				this("servicio", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public void setCodServicio(String myCodServicio) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodServicio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesServicio(String myDesServicio) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesServicio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Offset plus 2 is seleccionado. The long is boxed to match its ExchangeVariable_Long
			 * definition.
			 */
			public void setSeleccionado(long mySeleccionado) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new java.lang.Long(mySeleccionado));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
		}
	}

	// ------------------------------------------------------------------------------------
	// Complex structure: lista_estados_pts
	//

	public class ListaEstadosPts extends ExchangeStructure3 {

		/**
		 * The offset of the EstadoPt row definition within this list. The add and remove methods
		 * use it plus 0.
		 */
		private int nInitialComplexDefinition;

		protected ListaEstadosPts(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Complex definitions (structures)
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new EstadoPt() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public ListaEstadosPts() {

			this("lista_estados_pts", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		public void addEstadoPt(EstadoPt myEstadoPt) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEstadoPt);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		/**
		 * Removes the EstadoPt row at index n, then refreshes the slot.
		 */
		public void removeEstadoPt(int n) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Has the same layout as Servicio, with cod_estado_pt, des_estado_pt and seleccionado at
		 * offsets 0, 1 and 2.
		 */
		public static class EstadoPt extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected EstadoPt(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				// Simple Types : flattened structures
				//
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("cod_estado_pt", ""),
						new ExchangeVariable_String("des_estado_pt", ""), new ExchangeVariable_Long("seleccionado", "") };

				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public EstadoPt() {

				this("estado_pt", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public void setCodEstadoPt(String myCodEstadoPt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodEstadoPt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesEstadoPt(String myDesEstadoPt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesEstadoPt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setSeleccionado(long mySeleccionado) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new java.lang.Long(mySeleccionado));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
		}
	}

	// ------------------------------------------------------------------------------------
	// Complex structure: lista_estados_ots
	//

	public class ListaEstadosOts extends ExchangeStructure3 {

		/**
		 * The offset of the EstadoOt row definition. Both list operations use it plus 0.
		 */
		private int nInitialComplexDefinition;

		protected ListaEstadosOts(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Complex definitions (structures)
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new EstadoOt() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public ListaEstadosOts() {

			this("lista_estados_ots", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		public void addEstadoOt(EstadoOt myEstadoOt) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEstadoOt);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		public void removeEstadoOt(int n) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Has the same three-field layout as Servicio, with cod_estado_ot, des_estado_ot and
		 * seleccionado at offsets 0, 1 and 2.
		 */
		public static class EstadoOt extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected EstadoOt(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				// Simple Types : flattened structures
				//
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("cod_estado_ot", ""),
						new ExchangeVariable_String("des_estado_ot", ""), new ExchangeVariable_Long("seleccionado", "") };

				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public EstadoOt() {

				this("estado_ot", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public void setCodEstadoOt(String myCodEstadoOt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodEstadoOt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesEstadoOt(String myDesEstadoOt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesEstadoOt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setSeleccionado(long mySeleccionado) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new java.lang.Long(mySeleccionado));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
		}
	}

	// ------------------------------------------------------------------------------------
	// Complex structure: list_tipos_pt
	//

	public class ListTiposPt extends ExchangeStructure3 {

		/**
		 * The offset of the TipoPt row definition. addTipoPt and removeTipoPt use it plus 0.
		 */
		private int nInitialComplexDefinition;

		protected ListTiposPt(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// Complex definitions (structures)
			//
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new TipoPt() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public ListTiposPt() {

			this("list_tipos_pt", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		public void addTipoPt(TipoPt myTipoPt) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipoPt);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		public void removeTipoPt(int n) throws InvalidResult {

			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * A row type with only two string fields, cod_tipo_pt and des_tipo_pt, so its setters use
		 * offsets 0 and 1 only and it has no seleccionado.
		 */
		public static class TipoPt extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected TipoPt(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				// Simple Types : flattened structures
				//
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("cod_tipo_pt", ""),
						new ExchangeVariable_String("des_tipo_pt", "") };

				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public TipoPt() {

				this("tipo_pt", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public void setCodTipoPt(String myCodTipoPt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodTipoPt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesTipoPt(String myDesTipoPt) throws InvalidResult {

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesTipoPt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
		}
	}
}
