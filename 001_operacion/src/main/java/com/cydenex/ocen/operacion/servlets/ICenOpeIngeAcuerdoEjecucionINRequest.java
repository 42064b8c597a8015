/*
 * Defines a request that reads a repeatable list of TramoInge records. Each record holds a record
 * key, an optimistic-lock value and a FlagAcuerdoEjecucion value, all as Long. The outer structure
 * registers one TramoInge as its complex definition and reads the incoming list through the index
 * returned for it, which gives a count and access by position. TramoInge registers its three
 * fields in order, and each getter reads one of them by its offset from the start index. The
 * exists methods turn an InvalidRequest into false instead of letting it propagate.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIngeAcuerdoEjecucionINRequest extends isf.servlets.Request,
		isf.servlets.IValidable {
	int getTramoIngeCount() throws isf.servlets.InvalidRequest;
	TramoInge getTramoInge(int iPos) throws isf.servlets.InvalidRequest;
	boolean existsTramoInge();

	public static class __CenOpeIngeAcuerdoEjecucionIN__ extends
			isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected __CenOpeIngeAcuerdoEjecucionIN__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			// Unlike the classes built on ExchangeStructure, these pass the flags to
			// ExchangeStructure3 in the same order as the parameters.
			super(strName, bRepeatable, bMandatory);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				(isf.servlets.ExchangeStructure) new TramoInge()
			};
			this.nInitialComplexDefinition = this
					.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIngeAcuerdoEjecucionIN__() {
			this("CenOpeIngeAcuerdoEjecucionIN", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public int getTramoIngeCount() throws isf.servlets.InvalidRequest {
			return super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public TramoInge getTramoInge(int iPos)
				throws isf.servlets.InvalidRequest {
			return (TramoInge)super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(iPos);
		}

		/**
		 * Returns false both when the list is empty and when reading its count throws
		 * InvalidRequest, so callers cannot tell those two cases apart.
		 */
		public boolean existsTramoInge() {
			try {
				return this.getTramoIngeCount() > 0;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}

	public static class TramoInge extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected TramoInge(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"id_inge_tramo",
							"primary key del registro en tabla de bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"optimist_lock",
							"optimist_lock del registro en bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"FlagAcuerdoEjecucion", "1 o 0", true)
			};
			this.nInitialSimpleDefinition = this
					.appendSimpleDefinitions(simpleDefinitions);
		}

		public TramoInge() {
			this("TramoInge", true, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public Long getIdIngeTramo()
				throws isf.servlets.InvalidRequest {
			// Returns the boxed Long without unboxing it, which lets existsIdIngeTramo test the
			// result against null.
			return (Long) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 0], false);
		}

		public boolean existsIdIngeTramo() {
			try {
				return this.getIdIngeTramo() != null;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public Long getOptimistLock()
				throws isf.servlets.InvalidRequest {
			return (Long) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 1], false);
		}

		public boolean existsOptimistLock() {
			try {
				return this.getOptimistLock() != null;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public Long getFlagAcuerdoEjecucion()
				throws isf.servlets.InvalidRequest {
			return (Long) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 2], false);
		}

		/**
		 * As with the other exists methods, a read failure gives false, the same answer as a null
		 * value.
		 */
		public boolean existsFlagAcuerdoEjecucion() {
			try {
				return this.getFlagAcuerdoEjecucion() != null;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}
}
