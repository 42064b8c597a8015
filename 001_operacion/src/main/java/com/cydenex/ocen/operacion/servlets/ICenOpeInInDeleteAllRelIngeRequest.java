/*
 * Describes the request for deleting all relations of an incidencia. The root
 * cen_ope_in_in_delete_all_rel_inge holds one delete_rel_inge node, which holds one incidencia
 * with id and optimist_lock Long fields. Each level is built with both flags false and is read as
 * instance 0 only. Getters find their definitions by the offset stored in a constructor plus a
 * fixed position, so reordering a definition array changes which field each getter returns.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteAllRelIngeRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public DeleteRelInge getDeleteRelInge() throws isf.servlets.InvalidRequest;

	public static class DeleteRelInge extends isf.servlets.ExchangeStructure {
		public static class Incidencia extends isf.servlets.ExchangeStructure {
			/**
			 * Offset of the first appended field; getId reads position 0 and getOptimistLock reads
			 * position 1.
			 */
			private int nInitialField;
			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory
			) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id", "", true),
					new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
				nInitialField = appendFields(fields);
			}

			public Incidencia() {
				// Both flags false, so a single incidencia is expected, matching getIncidencia
				// reading instance 0.
				this("incidencia", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			public long getId() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}

		}

		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			// Position 0 past the offset is Incidencia, the only definition in the constructor's
			// array.
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		private int nInitialComplexDefinition;
		protected DeleteRelInge(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new Incidencia()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeleteRelInge() {
			this("delete_rel_inge", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

	}

	/**
	 * Member classes of an interface are implicitly public and static, so this root type can be
	 * reached through the interface name. Its getDeleteRelInge has the same signature as the
	 * interface method.
	 */
	class __CenOpeInInDeleteAllRelInge__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeInInDeleteAllRelInge__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new DeleteRelInge()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInDeleteAllRelInge__() {
			this("cen_ope_in_in_delete_all_rel_inge", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public DeleteRelInge getDeleteRelInge() throws isf.servlets.InvalidRequest {
			return (DeleteRelInge)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}
}
