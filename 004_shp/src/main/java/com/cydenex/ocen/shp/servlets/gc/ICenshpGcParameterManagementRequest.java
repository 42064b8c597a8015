/*
 * Models a parameter-management request as a tree of exchange structures. The root form has six
 * optional sections. Each section holds one repeatable record type, and each record's fields are
 * simple String, Long or Double variables. Every constructor registers its child definitions with
 * the ExchangeStructure3 base and keeps the returned starting index. Every getter then reads at
 * that index plus a fixed position, so the order of each definition array must stay in step with
 * the offsets its getters use. Each exists method wraps its getter and turns an InvalidRequest
 * into false.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The request contract pairs each of the six sections with a getter that declares InvalidRequest
 * and an exists check that declares no exception.
 */
public interface ICenshpGcParameterManagementRequest extends Request, IValidable {

	/**
	 * Estructuras complejas
	 */

	public NewList getNewList() throws InvalidRequest;

	public boolean existsNewList();

	public NewListValores getNewListValores() throws InvalidRequest;

	public boolean existsNewListValores();

	public UpdateList getUpdateList() throws InvalidRequest;

	public boolean existsUpdateList();

	public UpdateListValores getUpdateListValores() throws InvalidRequest;

	public boolean existsUpdateListValores();

	public DeleteList getDeleteList() throws InvalidRequest;

	public boolean existsDeleteList();

	public DeleteListValores getDeleteListValores() throws InvalidRequest;

	public boolean existsDeleteListValores();

	/**
	 * Formulario.
	 */
	public static class __CenshpGcParameterManagement__ extends ExchangeStructure3 {

		/**
		 * Holds the base index returned by appendComplexDefinitions; each section getter adds a
		 * fixed offset from 0 to 5 to it.
		 */
		private int nInitialComplexDefinition;

		/**
		 * The protected constructor does all the registration, so a subclass passing its own name
		 * and flags still gets the same six sections in the same slots.
		 */
		protected __CenshpGcParameterManagement__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Array order fixes the slots: NewList is +0, NewListValores +1, UpdateList +2,
			// UpdateListValores +3, DeleteList +4 and DeleteListValores +5. Inserting or
			// reordering an entry shifts every later slot unless the matching getter offsets
			// change too.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new NewList(),
					new NewListValores(),
					new UpdateList(),
					new UpdateListValores(),
					new DeleteList(),
					new DeleteListValores()};
			// Stores where this node's definitions begin among its complex definitions, so the
			// getters never hard-code absolute indexes.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * The root node is named "CenshpGcParameterManagement" and is neither repeatable nor
		 * mandatory.
		 */
		public __CenshpGcParameterManagement__() {
			this("CenshpGcParameterManagement", false, false);
			// Runs after this(...) has returned, so the arranger is built only once all six
			// section definitions are appended.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Each section constructor passes false for bRepeatable, so only instance 0 is read. The
		 * cast relies on slot +0 holding the NewList definition.
		 */
		public NewList getNewList() throws InvalidRequest {
			return (NewList)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(0);
		}

		/**
		 * Returns false when the section is absent and when the read throws InvalidRequest. Only
		 * InvalidRequest is caught, so a ClassCastException from the getter would still propagate.
		 */
		public boolean existsNewList() {
			try {
				return this.getNewList() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public NewListValores getNewListValores() throws InvalidRequest {
			return (NewListValores)
			readFinalStructureForRead(nInitialComplexDefinition + 1)
					.readInstance(0);
		}

		public boolean existsNewListValores() {
			try {
				return this.getNewListValores() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public UpdateList getUpdateList() throws InvalidRequest {
			return (UpdateList)
			readFinalStructureForRead(nInitialComplexDefinition + 2)
					.readInstance(0);
		}

		public boolean existsUpdateList() {
			try {
				return this.getUpdateList() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public UpdateListValores getUpdateListValores() throws InvalidRequest {
			return (UpdateListValores)
			readFinalStructureForRead(nInitialComplexDefinition + 3)
					.readInstance(0);
		}

		public boolean existsUpdateListValores() {
			try {
				return this.getUpdateListValores() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * If the base index is k, this reads slot k+4, the DeleteList entry that the constructor
		 * registered fifth.
		 */
		public DeleteList getDeleteList() throws InvalidRequest {
			return (DeleteList)
			readFinalStructureForRead(nInitialComplexDefinition + 4)
					.readInstance(0);
		}

		public boolean existsDeleteList() {
			try {
				return this.getDeleteList() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public DeleteListValores getDeleteListValores() throws InvalidRequest {
			return (DeleteListValores)
			readFinalStructureForRead(nInitialComplexDefinition + 5)
					.readInstance(0);
		}

		public boolean existsDeleteListValores() {
			try {
				return this.getDeleteListValores() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}

	/**
	 * Section that wraps the repeatable "new" records. It registers a single complex definition,
	 * so every accessor uses offset +0.
	 */
	public static class NewList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected NewList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new New() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NewList() {
			// The section is named "newList" and passes false for both repeatable and mandatory,
			// which is why the form reads only its instance 0.
			this("newList", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Returns how many "new" records are present. The child is repeatable, so it is counted
		 * with readInstanceCount rather than read as a single instance.
		 */
		public int getNewCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		/**
		 * nIndex selects one record, and callers loop from 0 to getNewCount() minus 1. This method
		 * does no bounds check of its own.
		 */
		public New getNew(int nIndex) throws InvalidRequest {
			return (New)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		/**
		 * True only when at least one record is present; a count of zero or an InvalidRequest
		 * while counting both give false.
		 */
		public boolean existsNew() {
			try {
				return this.getNewCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One record to create, with Nombre and Unidad as String and Bloqueado as Long, at simple
		 * positions +0, +1 and +2.
		 */
		public static class New extends ExchangeStructure3 {

			/**
			 * Holds the base index returned by appendSimpleDefinitions; the getters use it to
			 * index the inherited simpleDefinitions array.
			 */
			private int nInitialSimpleDefinition;

			protected New(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// This local array shadows the inherited simpleDefinitions field only inside the
				// constructor. The getters read the inherited field, so each variable's position
				// here must match the offset its getter uses.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_String(
						"Nombre",
						"Nombre del parámetro"),
						new ExchangeVariable_String(
								"Unidad",
								"Unidad del parámetro"),
						new ExchangeVariable_Long(
								"Bloqueado",
								"Unidad del parámetro")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public New() {
				// Passing true for bRepeatable is what lets the list section hold several "new"
				// records and report them through getNewCount.
				this("new", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * The cast must agree with the variable type declared at that position, which is
			 * String for +0 here. If the definition's type changes without the cast, the read
			 * fails with a ClassCastException at runtime.
			 */
			public String getNombre() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsNombre() {
				try {
					return this.getNombre() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getUnidad() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsUnidad() {
				try {
					return this.getUnidad() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position +2 is declared as ExchangeVariable_Long, hence the Long cast. A null result
			 * makes existsBloqueado return false.
			 */
			public Long getBloqueado() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsBloqueado() {
				try {
					return this.getBloqueado() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

		}
	}

	/**
	 * Section for new values, with the same shape as NewList: one repeatable "newValor" child at
	 * offset +0, counted and indexed the same way.
	 */
	public static class NewListValores extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected NewListValores(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new NewValor() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NewListValores() {
			this("newListValores", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getNewValorCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public NewValor getNewValor(int nIndex) throws InvalidRequest {
			return (NewValor)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		public boolean existsNewValor() {
			try {
				return this.getNewValorCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One value to add, with id_Param (Long), Fecha (String) and Valor (Double) at positions
		 * +0 to +2. Only id_Param is built with the extra true argument.
		 */
		public static class NewValor extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected NewValor(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long(
						"id_Param",
						"Identificador Valor",
						true),
						new ExchangeVariable_String(
								"Fecha",
								"Fecha del Valor"),
						new ExchangeVariable_Double(
								"Valor",
								"Valor")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public NewValor() {
				this("newValor", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * The field is registered as "id_Param", but the getter reaches it by position +0, not
			 * by that name.
			 */
			public Long getIdParam() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdParam() {
				try {
					return this.getIdParam() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getFecha() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsFecha() {
				try {
					return this.getFecha() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * The Double cast matches the ExchangeVariable_Double at position +2.
			 */
			public Double getValor() throws InvalidRequest {
				return (Double) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsValor() {
				try {
					return this.getValor() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

		}
	}

	/**
	 * Update section with one repeatable "update" child; its accessors mirror NewList with offset
	 * +0.
	 */
	public static class UpdateList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected UpdateList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Update() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public UpdateList() {
			this("updateList", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getUpdateCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public Update getUpdate(int nIndex) throws InvalidRequest {
			return (Update)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		public boolean existsUpdate() {
			try {
				return this.getUpdateCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One parameter update, with id_param, Nombre, Unidad, Bloqueado and optimistLock at
		 * positions +0 to +4. It carries New's three fields plus the id and optimistLock.
		 */
		public static class Update extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Update(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Only the id and optimistLock variables take the extra true argument. Nombre and
				// Unidad sit at +1 and +2 here rather than +0 and +1 as in New, so offsets cannot
				// be copied between the two classes.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long(
						"id_param",
						"identificador parámetro de la tabla Censhp_Gc_Param",
						true),
						new ExchangeVariable_String(
								"Nombre",
								"Nombre del parámetro"),
						new ExchangeVariable_String(
								"Unidad",
								"Unidad del parámetro"),
						new ExchangeVariable_Long(
								"Bloqueado",
								"Unidad del parámetro"),
								new ExchangeVariable_Long(
										"optimistLock",
										"Optimist lock del resultado",
										true) };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Update() {
				this("update", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Reads position +0, the variable registered as "id_param".
			 */
			public Long getIdParam() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdParam() {
				try {
					return this.getIdParam() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getNombre() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsNombre() {
				try {
					return this.getNombre() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getUnidad() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsUnidad() {
				try {
					return this.getUnidad() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getBloqueado() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsBloqueado() {
				try {
					return this.getBloqueado() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position +4 is the last of five; adding a variable before it would require moving
			 * this offset.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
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

	/**
	 * Update-values section with one repeatable "updateValor" child at offset +0.
	 */
	public static class UpdateListValores extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected UpdateListValores(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new UpdateValor() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public UpdateListValores() {
			this("updateListValores", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getUpdateValorCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public UpdateValor getUpdateValor(int nIndex) throws InvalidRequest {
			return (UpdateValor)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		public boolean existsUpdateValor() {
			try {
				return this.getUpdateValorCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One value update, with id_param_valores (Long), Fecha (String), Valor (Double) and
		 * optimistLock (Long) at positions +0 to +3.
		 */
		public static class UpdateValor extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected UpdateValor(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// As in Update, only the identifier and optimistLock receive the extra true
				// argument.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long(
						"id_param_valores",
						"identificador parámetro",
						true),
						new ExchangeVariable_String(
								"Fecha",
								"Fecha del valor"),
								new ExchangeVariable_Double(
										"Valor",
										"Valor"),
										new ExchangeVariable_Long(
												"optimistLock",
												"Optimist lock del resultado",
												true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public UpdateValor() {
				this("updateValor", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Position +0, the variable registered as "id_param_valores".
			 */
			public Long getIdParamValores() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdParamValores() {
				try {
					return this.getIdParamValores() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getFecha() throws InvalidRequest {
				return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsFecha() {
				try {
					return this.getFecha() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Double getValor() throws InvalidRequest {
				return (Double) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsValor() {
				try {
					return this.getValor() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position +3. With base b, this reads simpleDefinitions[b + 3], the fourth variable
			 * this record appended.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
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

	/**
	 * Delete section with one repeatable "delete" child at offset +0.
	 */
	public static class DeleteList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected DeleteList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Delete() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeleteList() {
			this("deleteList", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * existsDelete compares this count with 0, so any InvalidRequest raised here reads as no
		 * deletes there.
		 */
		public int getDeleteCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public Delete getDelete(int nIndex) throws InvalidRequest {
			return (Delete)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		public boolean existsDelete() {
			try {
				return this.getDeleteCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One parameter delete, identified only by id_param and optimistLock at positions +0 and
		 * +1.
		 */
		public static class Delete extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Delete(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Both variables are built with the extra true argument.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long(
						"id_param",
						"identificador parámetro de la tabla Censhp_Gc_Param",
						true),
						new ExchangeVariable_Long(
								"optimistLock",
								"Optimist lock del resultado",
								true) };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Delete() {
				this("delete", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdParam() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdParam() {
				try {
					return this.getIdParam() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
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

	/**
	 * Delete-values section with one repeatable "deleteValor" child at offset +0.
	 */
	public static class DeleteListValores extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected DeleteListValores(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new DeleteValor() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeleteListValores() {
			this("deleteListValores", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDeleteValorCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public DeleteValor getDeleteValor(int nIndex) throws InvalidRequest {
			return (DeleteValor)
			readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(nIndex);
		}

		public boolean existsDeleteValor() {
			try {
				return this.getDeleteValorCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * One value delete, with id_param_valores and optimistLock, both Long, at positions +0 and
		 * +1.
		 */
		public static class DeleteValor extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected DeleteValor(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long(
						"id_param_valores",
						"identificador valor",
						true),
						new ExchangeVariable_Long(
								"optimistLock",
								"Optimist lock del resultado",
								true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public DeleteValor() {
				this("deleteValor", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Reads position +0, the variable registered as "id_param_valores".
			 */
			public Long getIdParamValores() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdParamValores() {
				try {
					return this.getIdParamValores() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position +1 is the last of the two variables this record appends, so no higher
			 * offset exists here.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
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
