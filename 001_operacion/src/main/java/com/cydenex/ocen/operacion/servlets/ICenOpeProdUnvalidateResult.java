/*
 * Describes the result structure cenOpeProdUnvalidate and lets a caller write one prodData that
 * holds a timestamp. ProdData.setFecHorValTs converts the date to a client date for the user of
 * the Session that this interface's own __CenOpeProdUnvalidate__.SESSION holds for the calling
 * thread. That field is a separate static from the one in the request interface, so a Session
 * stored on the request side is not seen here. Each setter writes its value and then calls the
 * matching update method on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProdUnvalidateResult extends Result, IValidable {

    public void setProdData(ProdData prodData) throws InvalidResult;

    static class __CenOpeProdUnvalidate__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * Static and held per thread; child threads inherit the value, and initialValue gives a
         * new Session to any thread that has none.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeProdUnvalidate__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = { new ProdData() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeProdUnvalidate__() {
            this("cenOpeProdUnvalidate", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            this.SESSION.set(session);
        }

        Session readSession() {
            return this.SESSION.get();
        }

        public void setProdData(ProdData myProdData) throws InvalidResult {
            // Writes the given instance as the only instance in the prodData slot at offset 0.
            readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myProdData);
            // Called after the write, on the same complex definition.
            updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
        }
    }

    static class ProdData extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected ProdData(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // Only fecHorValTs, at offset 0; unlike the request side, no id is carried.
            ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_DateTime("fecHorValTs", "", true) };
            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public ProdData() {
            this("prodData", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void setFecHorValTs(Date myFecHorValTs) throws InvalidResult {
            // The conversion runs before the write, so the stored value is the client date.
            // writeSession on this interface's structure should have set the right Session on this
            // thread first.
            myFecHorValTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorValTs, __CenOpeProdUnvalidate__.SESSION.get().getUser().getId());
            writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myFecHorValTs);
            // Called after the write, on the same simple definition.
            updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
        }

    }
}
