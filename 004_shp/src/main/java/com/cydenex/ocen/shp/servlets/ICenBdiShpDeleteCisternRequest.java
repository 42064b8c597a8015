/*
 * Models a request that deletes cistern loads, each given as a repeatable Delete block with an id
 * and an optimist lock. It builds on ExchangeStructure3 and StructureArrangerNudeImpl2 and adds
 * exists helpers that turn a read failure into false, so callers can test presence without
 * handling InvalidRequest. The top-level structure also carries a per-instance Session that code
 * in this package can read or swap.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenBdiShpDeleteCisternRequest extends isf.servlets.Request, isf.servlets.IValidable {
	int getDeleteCount() throws isf.servlets.InvalidRequest;
	Delete getDelete(int i) throws isf.servlets.InvalidRequest;
	/**
	 * Presence test for the Delete list; unlike the two methods above it declares no exception.
	 */
	boolean existsDelete();

	class __CenBdiShpDeleteCistern__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
        /**
         * SESSION is held per instance, so each instance has its own value. Its initial value
         * overrides initialValue to return a new Session.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session() {
                                        protected isf.servlets.Session initialValue() {
                                            return new isf.servlets.Session();
                                        }
                                    };

		protected __CenBdiShpDeleteCistern__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Delete()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenBdiShpDeleteCistern__ () {
			this("CenBdiShpDeleteCistern", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        void writeSession(isf.servlets.Session session) {
            // Replaces this instance's session only. The replacement also drops the initialValue
            // override of the initial session.
            SESSION = session;
        }

        /**
         * Returns whatever writeSession last stored, or the instance created at construction if it
         * was never called.
         */
        isf.servlets.Session readSession() {
    		return SESSION;
        }

        public int getDeleteCount() throws isf.servlets.InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Delete getDelete(int i) throws isf.servlets.InvalidRequest {
			return (Delete) readFinalStructureForRead(nInitialComplexDefinition+0)
				.readInstance(i);
		}

		/**
		 * Returns true only when at least one Delete instance exists; an InvalidRequest from the
		 * count read yields false instead of propagating, so an empty list and an unreadable one
		 * look the same.
		 */
		public boolean existsDelete() {
            try {
                return
                    (getDeleteCount() > 0) ? true : false;
            } catch(isf.servlets.InvalidRequest ir) {
                return false;
            }
		}
	}

	class Delete extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected Delete (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id_gc_cisternas", "Identificador de la carga de la cisterna"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist Lock de la descarga")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Delete () {
			// Repeatable but, unlike Row and Tank, not mandatory by this constructor's flags.
			this("Delete", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public java.lang.Long getIdGcCisternas() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		/**
		 * True only when the id was read and is non-null; a missing id and an InvalidRequest both
		 * give false.
		 */
		public boolean existsIdGcCisternas() {
            try {
                return
                    (getIdGcCisternas() != null) ? true : false;
            } catch(isf.servlets.InvalidRequest ir) {
                return false;
            }
		}

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		/**
		 * Same pattern as existsIdGcCisternas, for the optimist lock at +1.
		 */
		public boolean existsOptimistLock() {
            try {
                return
                    (getOptimistLock() != null) ? true : false;
            } catch(isf.servlets.InvalidRequest ir) {
                return false;
            }
		}
	}
}
