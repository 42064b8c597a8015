/*
 * Describes the shape of an update request and reads values from it. A root structure holds five
 * single lists: header, sections, new items, modified items and deleted items. Each list holds
 * repeatable records of Long and String fields. Each constructor registers its children through
 * appendComplexDefinitions or appendSimpleDefinitions and stores the starting index that call
 * returns. Every getter then reads at that index plus a fixed offset, so the offsets depend on the
 * order of the arrays. Each exists method calls its getter and turns an InvalidRequest into false
 * instead of throwing.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request contract. Each list has a getter that may throw InvalidRequest and an exists check that
 * returns a plain boolean, so callers can test for a list before reading it.
 */
public interface ICenOpePadiConfUpdateRequest extends Request, IValidable {

	public ListCab getListCab() throws InvalidRequest;

	public boolean existsListCab();

	public ListSec getListSec() throws InvalidRequest;

	public boolean existsListSec();

	public ListNuevo getListNuevo() throws InvalidRequest;

	public boolean existsListNuevo();

	public ListModificar getListModificar() throws InvalidRequest;

	public boolean existsListModificar();

	public ListEliminar getListEliminar() throws InvalidRequest;

	public boolean existsListEliminar();

	/**
	 * Root structure with five list children at fixed offsets from nInitialComplexDefinition:
	 * ListCab 0, ListSec 1, ListNuevo 2, ListModificar 3, ListEliminar 4.
	 */
	public static class __CenOpePadiConfUpdate__ extends ExchangeStructure3 {

		/**
		 * Slot of the first registered child list, as returned by appendComplexDefinitions. Each
		 * getter below adds its own offset to this value.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpePadiConfUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The array order fixes the offsets. Inserting or reordering an entry here shifts
			// every later getter onto a different child, and the cast in that getter would then no
			// longer match what is stored there.
			ExchangeStructure[] complexDefinitions = { new ListCab(), new ListSec(), new ListNuevo(),
					new ListModificar(), new ListEliminar() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Sets the element name and passes false for repeatable and mandatory. Java runs this(...)
		 * first, so the arranger is installed only after the protected constructor has registered
		 * the children.
		 */
		public __CenOpePadiConfUpdate__() {
			this("CenOpePadiConfUpdate", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public ListCab getListCab() throws InvalidRequest {
			// readInstance(0) reads the first instance of the list. The list is registered as
			// non-repeatable, so only that one instance is read.
			return (ListCab) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * True only when the getter returns non-null without throwing. A read that fails with
		 * InvalidRequest gives false here instead of an exception. The other exists methods that
		 * test for null follow the same pattern.
		 */
		public boolean existsListCab() {
			try {
				return this.getListCab() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListSec getListSec() throws InvalidRequest {
			return (ListSec) this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsListSec() {
			try {
				return this.getListSec() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListNuevo getListNuevo() throws InvalidRequest {
			return (ListNuevo) this.readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsListNuevo() {
			try {
				return this.getListNuevo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListModificar getListModificar() throws InvalidRequest {
			return (ListModificar) this.readFinalStructureForRead(this.nInitialComplexDefinition + 3).readInstance(0);
		}

		public boolean existsListModificar() {
			try {
				return this.getListModificar() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListEliminar getListEliminar() throws InvalidRequest {
			return (ListEliminar) this.readFinalStructureForRead(this.nInitialComplexDefinition + 4).readInstance(0);
		}

		public boolean existsListEliminar() {
			try {
				return this.getListEliminar() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Header list with one repeatable child, DatoCab, at offset 0. Its records are read through
	 * the count and index accessors below.
	 */
	public static class ListCab extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ListCab(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DatoCab() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListCab() {
			this("list_cab", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Number of DatoCab records present, read at offset 0 from the child slot.
		 */
		public int getDatoCabCount() throws InvalidRequest {
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Index n picks one of the repeated dato_cab records. Its range matches the count returned
		 * by getDatoCabCount, starting at 0.
		 */
		public DatoCab getDatoCab(int n) throws InvalidRequest {
			return (DatoCab) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Existence here means at least one record, not a non-null value. A count of 0 or an
		 * InvalidRequest both give false.
		 */
		public boolean existsDatoCab() {
			try {
				return this.getDatoCabCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Header record, registered as repeatable (true) and not mandatory. It has three simple
		 * fields.
		 */
		public static class DatoCab extends ExchangeStructure3 {

			/**
			 * Index of the first simple field in the inherited simpleDefinitions array. The field
			 * getters add their offsets to it.
			 */
			private int nInitialSimpleDefinition;

			protected DatoCab(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Field offsets follow this array order: id_conf_cab 0, optimist_lock 1, des_cab
				// 2. Each getter's cast assumes the type declared at its offset.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_conf_cab", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_String("des_cab", "", true) };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DatoCab() {
				this("dato_cab", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdConfCab() throws InvalidRequest {
				// Reads offset 0, the ExchangeVariable_Long declared first, so the value is cast
				// to Long.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdConfCab() {
				try {
					return this.getIdConfCab() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 1 is optimist_lock, the second Long in the array.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}

			public boolean existsOptimistLock() {
				try {
					return this.getOptimistLock() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 2 is des_cab, the only ExchangeVariable_String, hence the String cast.
			 */
			public String getDesCab() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}

			public boolean existsDesCab() {
				try {
					return this.getDesCab() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}

	/**
	 * Section list. Same pattern as ListCab, with one repeatable DatoSec child at offset 0.
	 */
	public static class ListSec extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ListSec(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DatoSec() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListSec() {
			this("list_sec", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDatoSecCount() throws InvalidRequest {
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public DatoSec getDatoSec(int n) throws InvalidRequest {
			return (DatoSec) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Gives false when there are no dato_sec records, not only when the list itself cannot be
		 * read.
		 */
		public boolean existsDatoSec() {
			try {
				return this.getDatoSecCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Section record with five fields. cod_unidad is built with the two-argument
		 * ExchangeVariable_Long constructor, while the other four pass true as a third argument.
		 */
		public static class DatoSec extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected DatoSec(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Offsets: id_conf_med 0, optimist_lock 1, des_med 2, num_orden 3, cod_unidad 4.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_conf_med", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_String("des_med", "", true),
						new ExchangeVariable_Long("num_orden", "", true), new ExchangeVariable_Long("cod_unidad", "") };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DatoSec() {
				this("dato_sec", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdConfMed() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdConfMed() {
				try {
					return this.getIdConfMed() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}

			public boolean existsOptimistLock() {
				try {
					return this.getOptimistLock() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 2 holds the String des_med, which sits between two Long fields.
			 */
			public String getDesMed() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}

			public boolean existsDesMed() {
				try {
					return this.getDesMed() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 3 is num_orden, declared right after des_med.
			 */
			public Long getNumOrden() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}

			public boolean existsNumOrden() {
				try {
					return this.getNumOrden() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 4 is cod_unidad, the last entry and the one built without the third argument.
			 */
			public Long getCodUnidad() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
			}

			public boolean existsCodUnidad() {
				try {
					return this.getCodUnidad() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}

	/**
	 * List of new items, with one repeatable DatoNuevo child at offset 0.
	 */
	public static class ListNuevo extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ListNuevo(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DatoNuevo() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListNuevo() {
			this("list_nuevo", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDatoNuevoCount() throws InvalidRequest {
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public DatoNuevo getDatoNuevo(int n) throws InvalidRequest {
			return (DatoNuevo) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Same rule as the other lists: true only for a count above zero.
		 */
		public boolean existsDatoNuevo() {
			try {
				return this.getDatoNuevoCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * New-item record with seven fields and no optimist_lock field. The first three are built
		 * with true as a third argument, the last four without it.
		 */
		public static class DatoNuevo extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected DatoNuevo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Offsets: id_conf_med 0, num_orden 1, id_conf_inf_det 2, des_med_det 3,
				// cod_medida 4, id_secuencial_elementos 5, des_variable 6.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_conf_med", "", true),
						new ExchangeVariable_Long("num_orden", "", true),
						new ExchangeVariable_Long("id_conf_inf_det", "", true),
						new ExchangeVariable_String("des_med_det", ""), new ExchangeVariable_Long("cod_medida", ""),
						new ExchangeVariable_Long("id_secuencial_elementos", ""),
						new ExchangeVariable_String("des_variable", "") };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DatoNuevo() {
				this("dato_nuevo", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdConfMed() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdConfMed() {
				try {
					return this.getIdConfMed() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Here num_orden is at offset 1, because this record has no optimist_lock ahead of it.
			 */
			public Long getNumOrden() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}

			public boolean existsNumOrden() {
				try {
					return this.getNumOrden() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIdConfInfDet() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}

			public boolean existsIdConfInfDet() {
				try {
					return this.getIdConfInfDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 3 is the String des_med_det. It is the first entry built with the
			 * two-argument constructor.
			 */
			public String getDesMedDet() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}

			public boolean existsDesMedDet() {
				try {
					return this.getDesMedDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 4 is cod_medida, read as Long.
			 */
			public Long getCodMedida() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
			}

			public boolean existsCodMedida() {
				try {
					return this.getCodMedida() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 5 is id_secuencial_elementos.
			 */
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
			}

			public boolean existsIdSecuencialElementos() {
				try {
					return this.getIdSecuencialElementos() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 6 is des_variable, the last entry, read as String.
			 */
			public String getDesVariable() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false);
			}

			public boolean existsDesVariable() {
				try {
					return this.getDesVariable() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}

	/**
	 * List of modified items, with one repeatable DatoModificar child at offset 0.
	 */
	public static class ListModificar extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ListModificar(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DatoModificar() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListModificar() {
			this("list_modificar", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDatoModificarCount() throws InvalidRequest {
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Index n selects one dato_modificar record. The count comes from getDatoModificarCount.
		 */
		public DatoModificar getDatoModificar(int n) throws InvalidRequest {
			return (DatoModificar) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0)
					.readInstance(n);
		}

		public boolean existsDatoModificar() {
			try {
				return this.getDatoModificarCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Modified-item record with eight fields. It keys on id_conf_med_det and adds
		 * optimist_lock at offset 1. That shifts every shared field one place later than in
		 * DatoNuevo: for example, num_orden is offset 2 here but offset 1 there.
		 */
		public static class DatoModificar extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected DatoModificar(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Offsets: id_conf_med_det 0, optimist_lock 1, num_orden 2, id_conf_inf_det 3,
				// des_med_det 4, cod_medida 5, id_secuencial_elementos 6, des_variable 7.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_conf_med_det", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_Long("num_orden", "", true),
						new ExchangeVariable_Long("id_conf_inf_det", "", true),
						new ExchangeVariable_String("des_med_det", ""), new ExchangeVariable_Long("cod_medida", ""),
						new ExchangeVariable_Long("id_secuencial_elementos", ""),
						new ExchangeVariable_String("des_variable", "") };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DatoModificar() {
				this("dato_modificar", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdConfMedDet() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdConfMedDet() {
				try {
					return this.getIdConfMedDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 1 holds optimist_lock, declared with true like id_conf_med_det before it.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}

			public boolean existsOptimistLock() {
				try {
					return this.getOptimistLock() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getNumOrden() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}

			public boolean existsNumOrden() {
				try {
					return this.getNumOrden() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIdConfInfDet() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}

			public boolean existsIdConfInfDet() {
				try {
					return this.getIdConfInfDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 4 is the String des_med_det, not offset 3 as in DatoNuevo.
			 */
			public String getDesMedDet() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
			}

			public boolean existsDesMedDet() {
				try {
					return this.getDesMedDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getCodMedida() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
			}

			public boolean existsCodMedida() {
				try {
					return this.getCodMedida() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 6 is id_secuencial_elementos.
			 */
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false);
			}

			public boolean existsIdSecuencialElementos() {
				try {
					return this.getIdSecuencialElementos() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Offset 7 is des_variable, the last of the eight entries.
			 */
			public String getDesVariable() throws InvalidRequest {
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], false);
			}

			public boolean existsDesVariable() {
				try {
					return this.getDesVariable() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}

	/**
	 * List of deleted items, with one repeatable DatoEliminar child at offset 0.
	 */
	public static class ListEliminar extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ListEliminar(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DatoEliminar() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListEliminar() {
			this("list_eliminar", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDatoEliminarCount() throws InvalidRequest {
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public DatoEliminar getDatoEliminar(int n) throws InvalidRequest {
			return (DatoEliminar) this.readFinalStructureForRead(this.nInitialComplexDefinition + 0)
					.readInstance(n);
		}

		/**
		 * False when no dato_eliminar records are present or the count cannot be read.
		 */
		public boolean existsDatoEliminar() {
			try {
				return this.getDatoEliminarCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Deleted-item record with only two Long fields: id_conf_med_det at offset 0 and
		 * optimist_lock at offset 1. Both are declared with true as a third argument.
		 */
		public static class DatoEliminar extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected DatoEliminar(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_conf_med_det", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true) };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DatoEliminar() {
				this("dato_eliminar", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdConfMedDet() throws InvalidRequest {
				// Offset 0 is id_conf_med_det, the first of the two entries.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdConfMedDet() {
				try {
					return this.getIdConfMedDet() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getOptimistLock() throws InvalidRequest {
				// Offset 1 is optimist_lock, the last entry of this record.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}

			public boolean existsOptimistLock() {
				try {
					return this.getOptimistLock() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
