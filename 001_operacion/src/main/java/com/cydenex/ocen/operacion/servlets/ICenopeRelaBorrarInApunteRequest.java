/*
 * Declares a request carrying two Long values, each with a getter and an exists check, and a
 * nested ExchangeStructure3 that stores them. The nested constructor appends two Long definitions
 * and records their base index. The getters read the entry at base + 0 or base + 1 through
 * readFieldValue with a false flag, and the exists methods wrap those getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenopeRelaBorrarInApunteRequest extends Request, IValidable {
    // id_rela_apunte
    public Long getIdRelaApunte() throws InvalidRequest;

    public boolean existsIdRelaApunte();

	// optimist_lock
    public Long getOptimistLock() throws InvalidRequest;

    public boolean existsOptimistLock();

    static class __CenopeRelaBorrarInApunte__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        /**
         * This is per instance: each instance keeps its own session, and writeSession replaces it
         * for that instance only.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * The array order fixes the offsets: id_rela_apunte is base + 0 and optimist_lock is base
         * + 1.
         */
        protected __CenopeRelaBorrarInApunte__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_rela_apunte", "id del apunte", true),
				new ExchangeVariable_Long("optimist_lock", "optimist_lock", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenopeRelaBorrarInApunte__() {
            this("CenopeRelaBorrarInApunte", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        /**
         * The exists check below treats a null result as absent, so callers that read the value
         * directly should allow for null too.
         */
        public Long getIdRelaApunte() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Turns both an InvalidRequest from the getter and a null value into false, so it never
         * throws InvalidRequest.
         */
        public boolean existsIdRelaApunte() {
            try {
                return getIdRelaApunte() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Same handling as existsIdRelaApunte, applied to offset 1.
         */
        public boolean existsOptimistLock() {
            try {
                return getOptimistLock() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

   }

}
