/*
 * Describes the request for deleting antecedentes of an incidencia. The root holds one
 * delete_antecedentes node with two parts: one incidencia carrying only an id, and one
 * lista_rel_eliminar holding a repeatable list of incidencia_rel entries, each with id and
 * optimist_lock. A handler calls getDeleteAntecedentes, then getIncidencia for the target, then
 * getListaRelEliminar with getIncidenciaRelCount and getIncidenciaRel(n) for each relation.
 * Complex children are found by an offset plus their place in the constructor array, so Incidencia
 * is at position 0 and ListaRelEliminar at position 1.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteAntecedentesRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public DeleteAntecedentes getDeleteAntecedentes() throws isf.servlets.InvalidRequest;

	public static class DeleteAntecedentes extends isf.servlets.ExchangeStructure {
		public static class Incidencia extends isf.servlets.ExchangeStructure {
			private int nInitialField;
			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory
			) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id", "", true)};
				nInitialField = appendFields(fields);
			}

			public Incidencia() {
				this("incidencia", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			public long getId() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

		}

		public static class ListaRelEliminar extends isf.servlets.ExchangeStructure {
			/**
			 * The only repeatable level in this request; each instance names one relation to
			 * remove.
			 */
			public static class IncidenciaRel extends isf.servlets.ExchangeStructure {
				private int nInitialField;
				protected IncidenciaRel(String strName, boolean bRepeatable, boolean bMandatory
				) {
					super(strName, bMandatory, bRepeatable);
					isf.servlets.ExchangeVariable fields[] = {
						new isf.servlets.ExchangeVariable_Long("id", "", true),
						new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
					nInitialField = appendFields(fields);
				}

				public IncidenciaRel() {
					// Passes repeatable and then mandatory, both true; the protected constructor
					// hands them to the superclass in the opposite order.
					this("incidencia_rel", true, true);
					writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
				}

				public long getId() throws isf.servlets.InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
				}

				public long getOptimistLock() throws isf.servlets.InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
				}

			}

			/**
			 * This method and getIncidenciaRel both use position 0 past the offset, the single
			 * IncidenciaRel definition appended below.
			 */
			public int getIncidenciaRelCount() throws isf.servlets.InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public IncidenciaRel getIncidenciaRel(int n) throws isf.servlets.InvalidRequest {
				return (IncidenciaRel)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			private int nInitialComplexDefinition;
			protected ListaRelEliminar(String strName, boolean bRepeatable, boolean bMandatory
			) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeStructure complexDefinitions[] = {
					new IncidenciaRel()};
				// Offset saved for the count and indexed getters above.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public ListaRelEliminar() {
				this("lista_rel_eliminar", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		}

		/**
		 * Position 0 is Incidencia, the first entry of the constructor array.
		 */
		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public ListaRelEliminar getListaRelEliminar() throws isf.servlets.InvalidRequest {
			// Position 1 is ListaRelEliminar, the second entry; these positions must stay in step
			// with that array.
			return (ListaRelEliminar)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		private int nInitialComplexDefinition;
		protected DeleteAntecedentes(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			// Order matters here: getIncidencia reads position 0 and getListaRelEliminar reads
			// position 1.
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new Incidencia(),
				new ListaRelEliminar()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeleteAntecedentes() {
			this("delete_antecedentes", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

	}

	/**
	 * Root type, implicitly public and static as an interface member; it wraps the single
	 * delete_antecedentes node and reads it as instance 0.
	 */
	class __CenOpeInInDeleteAntecedentes__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeInInDeleteAntecedentes__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new DeleteAntecedentes()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInDeleteAntecedentes__() {
			this("cen_ope_in_in_delete_antecedentes", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public DeleteAntecedentes getDeleteAntecedentes() throws isf.servlets.InvalidRequest {
			return (DeleteAntecedentes)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}
}
