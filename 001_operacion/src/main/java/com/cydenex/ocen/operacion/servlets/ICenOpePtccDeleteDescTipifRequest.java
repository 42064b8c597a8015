/*
 * Reads the request for deleting descriptor tipifications. The top-level structure holds a
 * repeatable Desc list, and each Desc carries one long id_ptcc_tipo_desc. A handler takes the size
 * from getDescCount, reads each entry by position with getDesc, then reads its id with
 * getIdPtccTipoDesc. The exists methods turn an InvalidRequest into false. A Session lives in a
 * static inheritable thread-local on the top-level class and is reached through readSession and
 * writeSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccDeleteDescTipifRequest extends Request, IValidable {

    public int getDescCount() throws InvalidRequest;

    public Desc getDesc(int pos) throws InvalidRequest;

    public boolean existsDesc();

    static class __CenOpePtccDeleteDescTipif__ extends ExchangeStructure3 {

        protected __CenOpePtccDeleteDescTipif__(String name, boolean cyclic,
                boolean mandatory) {
            // ExchangeStructure3 receives cyclic before mandatory, in the same order as this
            // constructor's own parameters.
            super(name, cyclic, mandatory);

            ExchangeStructure[] complexDefs = { new Desc() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteDescTipif__() {
            this("CenOpePtccDeleteDescTipif", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is held per thread, so this sets the calling thread's value for every instance.
         */
        void writeSession(Session session) {
            this.SESSION.set(session);
        }

        Session readSession() {
            return SESSION.get();
        }

        public int getDescCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0)
                    .readInstanceCount();
        }

        public Desc getDesc(int pos) throws InvalidRequest {
            return (Desc) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(pos);
        }

        public boolean existsDesc() {
            try {
                // An empty Desc list and an InvalidRequest both give false.
                return (getDescCount() > 0);
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;

        /**
         * There is one value per thread, set up when the class is initialised and
         * replaced by writeSession.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // initialValue runs on a thread's first get when that thread has neither set nor
            // inherited a value, so each such thread gets its own new Session. Threads created by
            // a thread that already holds a Session start with that same Session.
            protected Session initialValue() {
                return new Session();
            }
        };
    }

    static class Desc extends ExchangeStructure3 {

        protected Desc(String name, boolean cyclic, boolean mandatory) {
            super(name, cyclic, mandatory);

            ExchangeVariable[] fields = { new ExchangeVariable_Long(
                    "id_ptcc_tipo_desc", "", true) };
            nInitialField = appendFields(fields);
        }

        public Desc() {
            // Built with cyclic true and mandatory false, and these flags reach ExchangeStructure3
            // unchanged.
            this("desc", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getIdPtccTipoDesc() throws InvalidRequest {
            // The value read is cast to Long and unboxed, matching the ExchangeVariable_Long
            // appended at offset 0.
            return ((Long) readFieldValue(fields[nInitialField + 0], true))
                    .longValue();
        }

        public boolean existsIdPtccTipoDesc() {
            try {
                // Only InvalidRequest is caught, so an exception of any other kind from the getter
                // propagates.
                getIdPtccTipoDesc();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialField;
    }
}
