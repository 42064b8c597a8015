/*
 * Describes the request for deleting an incidencia. The root cen_ope_in_in_delete holds one
 * parameters_delete_incidencia node, which holds an incidencia with an id and an optimist_lock
 * with a value. Each constructor here assigns its array straight to the inherited fields or
 * complexDefinitions and calls the superclass with fixed arguments. As a result, the getters use
 * absolute indexes, and none of these constructors installs an arranger.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public ParametersDeleteIncidencia getParametersDeleteIncidencia() throws isf.servlets.InvalidRequest;

	public static class ParametersDeleteIncidencia extends isf.servlets.ExchangeStructure {
		public static class Incidencia extends isf.servlets.ExchangeStructure {
			public Incidencia() {
				super("incidencia", false, false);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id", "", true)};
				// Direct assignment instead of appendFields, so getId reads fields[0] with no
				// offset.
				this.fields = fields;
			}

			public long getId() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[0], true)).longValue();
			}

		}

		public static class OptimistLock extends isf.servlets.ExchangeStructure {
			public OptimistLock() {
				super("optimist_lock", false, false);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("value", "", true)};
				// The lock is its own structure with a value field, where the other requests place
				// optimist_lock beside id.
				this.fields = fields;
			}

			public long getValue() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[0], true)).longValue();
			}

		}

		public ParametersDeleteIncidencia() {
			super("parameters_delete_incidencia", false, false);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new Incidencia(),
				new OptimistLock()};
			// getIncidencia reads index 0 and getOptimistLock reads index 1, matching the order of
			// this array.
			this.complexDefinitions = complexDefinitions;
		}

		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			return (Incidencia)readFinalStructureForRead(0).readInstance(0);
		}

		public OptimistLock getOptimistLock() throws isf.servlets.InvalidRequest {
			return (OptimistLock)readFinalStructureForRead(1).readInstance(0);
		}

	}

	/**
	 * Declared public static explicitly, and has only a no-argument constructor with fixed name
	 * and flags.
	 */
	public static class __CenOpeInInDelete__ extends isf.servlets.ExchangeStructure {
		public __CenOpeInInDelete__() {
			super("cen_ope_in_in_delete", false, false);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new ParametersDeleteIncidencia()};
			this.complexDefinitions = complexDefinitions;
		}

		public ParametersDeleteIncidencia getParametersDeleteIncidencia() throws isf.servlets.InvalidRequest {
			return (ParametersDeleteIncidencia)readFinalStructureForRead(0).readInstance(0);
		}

	}
}
