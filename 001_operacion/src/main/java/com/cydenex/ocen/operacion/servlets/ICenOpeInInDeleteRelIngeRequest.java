/*
 * Describes the request for deleting relations of one incidencia. The root holds one
 * delete_rel_inge node with two parts: one incidencia (energia_indisponible as a Double, plus id
 * and optimist_lock as Longs) and one lista_rel_delete holding a repeatable list of incidencia_rel
 * entries with id and optimist_lock. A handler calls getDeleteRelInge, then getIncidencia, then
 * getListaRelDelete with getIncidenciaRelCount and getIncidenciaRel(n). Each getter reads its
 * definition by the offset saved in a constructor plus its position, so the order of each array
 * fixes what every getter returns.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteRelIngeRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public DeleteRelInge getDeleteRelInge() throws isf.servlets.InvalidRequest;

	public static class DeleteRelInge extends isf.servlets.ExchangeStructure {
		public static class Incidencia extends isf.servlets.ExchangeStructure {
			/**
			 * Offset of the first appended field: position 0 is energia_indisponible, 1 is id and
			 * 2 is optimist_lock.
			 */
			private int nInitialField;
			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory
			) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Double("energia_indisponible", "", true),
					new isf.servlets.ExchangeVariable_Long("id", "", true),
					new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
				nInitialField = appendFields(fields);
			}

			public Incidencia() {
				this("incidencia", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			public double getEnergiaIndisponible() throws isf.servlets.InvalidRequest {
				// The value is read as a Double and unboxed with doubleValue; if the read yields
				// null, this throws NullPointerException.
				return ((Double)readFieldValue(fields[nInitialField + 0], true)).doubleValue();
			}

			public long getId() throws isf.servlets.InvalidRequest {
				// Position 1 rather than 0, because energia_indisponible is first in the array.
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}

			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				// Position 2, the last of the three appended fields.
				return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
			}

		}

		public static class ListaRelDelete extends isf.servlets.ExchangeStructure {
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
					// Both flags true, which makes this the repeatable list entry; the superclass
					// gets them as mandatory and then repeatable.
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

			public int getIncidenciaRelCount() throws isf.servlets.InvalidRequest {
				// Position 0 past the offset is IncidenciaRel, the only definition this list
				// appends; getIncidenciaRel reads the same definition at instance n.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public IncidenciaRel getIncidenciaRel(int n) throws isf.servlets.InvalidRequest {
				return (IncidenciaRel)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			private int nInitialComplexDefinition;
			protected ListaRelDelete(String strName, boolean bRepeatable, boolean bMandatory
			) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeStructure complexDefinitions[] = {
					new IncidenciaRel()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public ListaRelDelete() {
				this("lista_rel_delete", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		}

		/**
		 * Position 0 is Incidencia, the first entry of the constructor array.
		 */
		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public ListaRelDelete getListaRelDelete() throws isf.servlets.InvalidRequest {
			// Position 1 is ListaRelDelete, the second entry; this must stay in step with that
			// array.
			return (ListaRelDelete)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		private int nInitialComplexDefinition;
		protected DeleteRelInge(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			// Array order sets the positions: Incidencia at 0 and ListaRelDelete at 1.
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new Incidencia(),
				new ListaRelDelete()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeleteRelInge() {
			this("delete_rel_inge", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

	}

	/**
	 * Root type, implicitly public and static as an interface member; it wraps the single
	 * delete_rel_inge node and reads it as instance 0.
	 */
	class __CenOpeInInDeleteRelInge__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeInInDeleteRelInge__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new DeleteRelInge()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInDeleteRelInge__() {
			this("cen_ope_in_in_delete_rel_inge", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public DeleteRelInge getDeleteRelInge() throws isf.servlets.InvalidRequest {
			return (DeleteRelInge)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}
}
