/*
 * Builds the result of a descriptor-tipification state update as one boolean flag, updated. The
 * flag is held as a simple definition on the top-level ExchangeStructure3 rather than in a child
 * structure. setUpdated boxes the flag, writes it, then calls updateSimpleStructure on the same
 * definition. The class keeps its own Session in a static inheritable thread-local, separate from
 * the one in the request class of the same name.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccDescTipifUpdateStateResult extends Result,
        IValidable {

    public void setUpdated(boolean param) throws InvalidResult;

    static class __CenOpePtccDescTipifUpdateState__ extends ExchangeStructure3 {

        protected __CenOpePtccDescTipifUpdateState__(String name,
                boolean cyclic, boolean mandatory) {
            super(name, cyclic, mandatory);

            ExchangeVariable[] simpleDefs = { new ExchangeVariable_Boolean(
                    "updated", "", true) };
            // The returned value serves as the base index into simpleDefinitions, and updated sits
            // at offset 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);
        }

        public __CenOpePtccDescTipifUpdateState__() {
            this("CenOpePtccDescTipifUpdateState", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is held per thread, so this replaces it for every instance on the calling thread.
         */
        void writeSession(Session session) {
            this.SESSION.set(session);
        }

        Session readSession() {
            return SESSION.get();
        }

        public void setUpdated(boolean param) throws InvalidResult {
            // The flag is boxed because writeFieldValueObj takes an object.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                    new Boolean(param));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        private int nInitialSimpleDefinition;

        /**
         * initialValue gives a new Session to a thread on its first get when that thread has
         * neither set nor inherited one.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            protected Session initialValue() {
                return new Session();
            }
        };
    }
}
