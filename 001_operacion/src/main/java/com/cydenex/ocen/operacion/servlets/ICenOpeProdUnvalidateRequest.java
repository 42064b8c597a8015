/*
 * Describes the request structure cenOpeProdUnvalidate and reads its single prodData, which holds
 * a long idProdValid and a timestamp. The outer structure keeps a Session per thread in a static
 * InheritableThreadLocal. ProdData reads that Session directly to convert the incoming timestamp
 * to a server date for the session's user, so writeSession should be called on the same thread
 * before getFecHorValTs. The exists methods turn InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProdUnvalidateRequest extends Request, IValidable {

    public ProdData getProdData() throws InvalidRequest;

    public boolean existsProdData();

    static class __CenOpeProdUnvalidate__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * This field is static but held per thread, so each thread keeps its own Session.
         * ProdData.getFecHorValTs also reads it directly.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            // Runs on the first get() in a thread that has neither set a value nor inherited one,
            // and gives that thread a fresh Session.
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeProdUnvalidate__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = { new ProdData() };
            // A single complex slot at offset 0, holding prodData.
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeProdUnvalidate__() {
            this("cenOpeProdUnvalidate", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This sets the static field through an instance reference. It replaces the Session for
         * the calling thread only.
         */
        void writeSession(Session session) {
            this.SESSION.set(session);
        }

        Session readSession() {
            // Returns this thread's Session, creating one through initialValue if none was set or
            // inherited.
            return this.SESSION.get();
        }

        public ProdData getProdData() throws InvalidRequest {
            return (ProdData) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsProdData() {
            try {
                // Returns false both when the read throws InvalidRequest and when it yields null.
                return getProdData() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
    }

    static class ProdData extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected ProdData(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // idProdValid is at offset 0 and fecHorValTs at offset 1.
            ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("idProdValid", "", true), new ExchangeVariable_DateTime("fecHorValTs", "", true) };
            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public ProdData() {
            this("prodData", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getIdProdValid() throws InvalidRequest {
            // Unboxes the Long; a null read would throw NullPointerException, not InvalidRequest.
            return ((Long) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();
        }

        public boolean existsIdProdValid() {
            try {
                // The value is discarded; only whether the read throws InvalidRequest matters.
                getIdProdValid();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * The stored value is converted to a server date for the user of the Session last stored
         * in __CenOpeProdUnvalidate__.SESSION on the calling thread.
         */
        public Date getFecHorValTs() throws InvalidRequest {
            // The Session comes from this interface's __CenOpeProdUnvalidate__.SESSION, a separate
            // static field from the one in the result interface.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false),
                    __CenOpeProdUnvalidate__.SESSION.get().getUser().getId());
        }

        public boolean existsFecHorValTs() {
            try {
                // Only InvalidRequest becomes false; any other exception from the conversion or
                // the session lookup propagates.
                return getFecHorValTs() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    }
}
