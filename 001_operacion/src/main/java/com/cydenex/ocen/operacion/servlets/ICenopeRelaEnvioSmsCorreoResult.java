/*
 * Builds the result of the CenopeRelaEnvioSmsCorreo call as one flat exchange structure with a
 * long estado and two text fields, error_sms and keySession. Each of the three setters stores its
 * value and then refreshes the same definition. The structure also carries a replaceable Session
 * object, reached through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenopeRelaEnvioSmsCorreoResult extends Result, IValidable {
    public void setEstado(long myEstado) throws InvalidResult;

    public void setErrorSms(String myErrorSms) throws InvalidResult;

    public void setKeySession(String myKeySession) throws InvalidResult;

    static class __CenopeRelaEnvioSmsCorreo__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        /**
         * Starts as an anonymous Session whose initialValue returns a new Session.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenopeRelaEnvioSmsCorreo__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // This local array shadows the inherited simpleDefinitions field only inside the
            // constructor; the setters index the inherited field, starting at the index returned
            // below.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("estado", ""),
				new ExchangeVariable_String("error_sms", ""),
				new ExchangeVariable_String("keySession", ""),
            };
            // Offsets from this index are 0 for estado, 1 for error_sms and 2 for keySession,
            // matching the array order above.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenopeRelaEnvioSmsCorreo__() {
            this("CenopeRelaEnvioSmsCorreo", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        public void setEstado(long myEstado) throws InvalidResult {
            // The primitive is boxed into a Long before it is written.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myEstado));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setErrorSms(String myErrorSms) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myErrorSms);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setKeySession(String myKeySession) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myKeySession);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
    }
}
