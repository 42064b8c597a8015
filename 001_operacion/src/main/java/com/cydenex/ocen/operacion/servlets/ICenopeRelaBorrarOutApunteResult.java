/*
 * Declares a result carrying two Long values, id_rela_apunte and id_error, and a nested
 * ExchangeStructure3 that holds them. Its constructor appends two Long definitions and records
 * their base index. Each setter writes its value to the definition at base + 0 or base + 1, then
 * calls updateSimpleStructure on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenopeRelaBorrarOutApunteResult extends Result, IValidable {
    // id_rela_apunte
    public void setIdRelaApunte(Long myIdRelaApunte) throws InvalidResult;

	// id_error
    public void setIdError(Long myIdError) throws InvalidResult;

    static class __CenopeRelaBorrarOutApunte__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        /**
         * Per-instance session that starts as an anonymous subclass whose initialValue returns a
         * plain Session. readSession returns it until writeSession replaces it.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenopeRelaBorrarOutApunte__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order sets the offsets used below: id_rela_apunte is 0 and id_error is 1.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_rela_apunte", "id del apunte", true),
				new ExchangeVariable_Long("id_error", "id error", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenopeRelaBorrarOutApunte__() {
            this("CenopeRelaBorrarOutApunte", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This assigns the instance field, so the new session applies to this instance only.
         */
        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        public void setIdRelaApunte(Long myIdRelaApunte) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdRelaApunte);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        /**
         * Writes before updating, as setIdRelaApunte does, and an InvalidResult from either call
         * reaches the caller.
         */
        public void setIdError(Long myIdError) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIdError);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

   }

}
