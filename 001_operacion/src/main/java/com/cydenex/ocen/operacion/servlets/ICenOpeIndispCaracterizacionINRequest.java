/*
 * Reads the inbound request that lists records by their id_indisp and optimist_lock values. The
 * outer structure registers one repeatable, optional child named "indisp" and exposes how many
 * entries it has and each entry by index. Each child holds two Long fields, read by fixed
 * position. The exists methods return false both on null and on InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIndispCaracterizacionINRequest extends isf.servlets.Request
																			,isf.servlets.IValidable  {
    int getIndispCount() throws isf.servlets.InvalidRequest;

    com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionINRequest.Indisp getIndisp(int index) throws isf.servlets.InvalidRequest;

    boolean existsIndisp();

    public static class __CenOpeIndispCaracterizacionIN__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset of the "indisp" child. The count and index reads both use offset + 0.
         */
        private int nInitialComplexDefinition;
        /**
         * La sesion de la estructura.
         */
        isf.servlets.Session SESSION = (isf.servlets.Session)new isf.servlets.Session() {

            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };

        protected __CenOpeIndispCaracterizacionIN__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Indisp()};

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

        public __CenOpeIndispCaracterizacionIN__() {

            // Same layout as the bulk request, but here the child is named "indisp" in lower case
            // and carries only two fields.
            this("CenOpeIndispCaracterizacionIN", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        /**
         * SESSION is per instance, so this replaces the session for this instance only.
         */
        void writeSession(isf.servlets.Session session) {
            SESSION = session;
		}

        isf.servlets.Session readSession() {
            return SESSION;
		}

        public int getIndispCount() throws isf.servlets.InvalidRequest {
			// Counts the instances of the single child registered in the constructor.
			return readFinalStructureForRead( nInitialComplexDefinition + 0).readInstanceCount();
		}

        public com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionINRequest.Indisp getIndisp(int index) throws isf.servlets.InvalidRequest {
			// The index goes straight to readInstance with no range check here.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionINRequest.Indisp)readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(index);
		}

        public boolean existsIndisp() {

            try {
                // Zero entries and an InvalidRequest both give false.
                return getIndispCount() > 0;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
	}

    public static class Indisp extends isf.servlets.ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            // getIdIndisp reads position 0 and getOptimistLock reads position 1. Swapping these
            // entries would swap the values the two getters return.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)};

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

        public Indisp() {

            // Repeatable and optional, so a request may carry zero or more entries.
            this("indisp", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        public java.lang.Long getIdIndisp() throws isf.servlets.InvalidRequest {
			// Reads the inherited simpleDefinitions array, not this constructor's local array.
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 0], false);
		}

        public boolean existsIdIndisp() {

            try {
                return getIdIndisp() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 1], false);
		}

        public boolean existsOptimistLock() {

            try {
                // A null value and an InvalidRequest both give false.
                return getOptimistLock() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
	}
}
