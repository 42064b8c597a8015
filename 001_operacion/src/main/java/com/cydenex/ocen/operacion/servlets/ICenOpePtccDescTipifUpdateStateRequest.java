/*
 * Reads the request for changing the state of descriptor tipifications, built from
 * ExchangeStructure3 types in three levels. The top-level structure holds one ListaDescTip, which
 * holds a repeatable Dt list, and each Dt carries two long fields, estado and id_ptcc_tipo_desc. A
 * handler calls getListaDescTip, then getDtCount, then getDt by position, and reads both fields of
 * each Dt. Each exists method turns an InvalidRequest into false, so a caller can test a value
 * before reading it. A Session lives in a static inheritable thread-local on the top-level class.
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

public interface ICenOpePtccDescTipifUpdateStateRequest extends Request,
        IValidable {

    public ListaDescTip getListaDescTip() throws InvalidRequest;

    public boolean existsListaDescTip();

    static class __CenOpePtccDescTipifUpdateState__ extends ExchangeStructure3 {

        protected __CenOpePtccDescTipifUpdateState__(String name,
                boolean cyclic, boolean mandatory) {
            // ExchangeStructure3 receives cyclic before mandatory, in the same order as this
            // constructor's parameters.
            super(name, cyclic, mandatory);

            ExchangeStructure[] complexDefs = { new ListaDescTip() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDescTipifUpdateState__() {
            this("CenOpePtccDescTipifUpdateState", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is static but held per thread, so this replaces it for the calling thread only.
         */
        void writeSession(Session session) {
            this.SESSION.set(session);
        }

        Session readSession() {
            // This SESSION is a separate static field from the one in the result class of the same
            // name, so writing one leaves the other unchanged.
            return SESSION.get();
        }

        public ListaDescTip getListaDescTip() throws InvalidRequest {
            return (ListaDescTip) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsListaDescTip() {
            try {
                // This is true only if the read completes and returns non-null; an InvalidRequest
                // gives false.
                return (getListaDescTip() != null);
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;

        /**
         * There is one value per thread, created by initialValue when the thread first reads it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // initialValue gives a new Session to a thread on its first get when that thread has
            // neither set nor inherited one. A thread created by one that already holds a Session
            // starts with that same Session.
            protected Session initialValue() {
                return new Session();
            }
        };
    }

    static class ListaDescTip extends ExchangeStructure3 {

        protected ListaDescTip(String name, boolean cyclic, boolean mandatory) {
            super(name, cyclic, mandatory);

            ExchangeStructure[] complexDefs = { new Dt() };
            // ListaDescTip keeps its own base index for its single Dt definition, separate from
            // the top-level one.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public ListaDescTip() {
            // Built with cyclic false and mandatory true, while each Dt is built with cyclic true
            // and mandatory false.
            this("listaDescTip", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getDtCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0)
                    .readInstanceCount();
        }

        public Dt getDt(int pos) throws InvalidRequest {
            // pos goes unchanged to readInstance, and the cast matches the Dt definition
            // registered at this index.
            return (Dt) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(pos);
        }

        public boolean existsDt() {
            try {
                // An empty Dt list and an InvalidRequest both give false.
                return (getDtCount() > 0);
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;

        static public class Dt extends ExchangeStructure3 {

            protected Dt(String name, boolean cyclic, boolean mandatory) {
                super(name, cyclic, mandatory);

                // The order of the fields fixes their offsets: estado sits at 0 and
                // id_ptcc_tipo_desc at 1, the offsets the getters use. Inserting a field earlier
                // in the list shifts the later offset.
                ExchangeVariable[] fields = { new ExchangeVariable_Long(
                        "estado", "", true),
                        new ExchangeVariable_Long("id_ptcc_tipo_desc", "", true) };
                nInitialField = appendFields(fields);
            }

            public Dt() {
                this("dt", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getEstado() throws InvalidRequest {
                // The value is cast to Long and unboxed, matching the ExchangeVariable_Long at
                // offset 0.
                return ((Long) readFieldValue(fields[nInitialField + 0], true))
                        .longValue();
            }

            public boolean existsEstado() {
                try {
                    getEstado();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public long getIdPtccTipoDesc() throws InvalidRequest {
                // Offset 1 selects id_ptcc_tipo_desc, the second field appended in the
                // constructor.
                return ((Long) readFieldValue(fields[nInitialField + 1], true))
                        .longValue();
            }

            public boolean existsIdPtccTipoDesc() {
                try {
                    // Only InvalidRequest is caught, so an exception of any other kind from the
                    // getter propagates.
                    getIdPtccTipoDesc();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            private int nInitialField;
        }
    }
}
