/*
 * Defines the request that carries one balance: a top "CenOpeBalance" structure holding a single
 * nested "balance" structure with a date and two long ids. Each structure registers its child
 * definitions or fields in its constructor and keeps the offset it gets back, and the getters read
 * through that offset. Dates go through a time zone helper keyed by the user of the session stored
 * in the static per-thread SESSION, so writeSession should run on the handling thread, or on a
 * thread that spawns it, before getDateIni is called. Each existsX method reports whether its
 * getter completes without InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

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

 public interface ICenOpeBalanceRequest extends Request, IValidable
 {
    public Balance getBalance() throws InvalidRequest;
    public boolean existsBalance();

    class
    __CenOpeBalance__
    extends ExchangeStructure3
    {
        /**
         * Offset returned by appendComplexDefinitions, where the Balance definition sits;
         * getBalance reads at this offset plus 0.
         */
        private int nInitialComplexDefinition;

        // Per-thread session; Balance reads the user from it to convert dates to server time
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
            // A thread that never called set gets a fresh Session here, and because the local is
            // inheritable, threads it starts begin with its current value.
            protected Session initialValue(){
                return new Session();
            }
        };

        protected
        __CenOpeBalance__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Balance();
            // Keeping the returned offset rather than assuming 0 keeps getBalance correct whatever
            // the superclass already registered.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeBalance__()
        {
            this("CenOpeBalance", false, false);
            // Only the public constructor installs an arranger; the protected one leaves that to
            // the caller.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is static, so this sets the session for every structure read on the current
         * thread, including Balance.getDateIni.
         */
        void
        writeSession(Session session)
        { __CenOpeBalance__.SESSION.set(session); }

        Session
        readSession()
        { return __CenOpeBalance__.SESSION.get(); }

        public Balance
        getBalance() throws InvalidRequest
        {
            // Reads only instance 0, so one balance per request is read.
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return (Balance)structure.readInstance(0);
        }

        public boolean
        existsBalance()
        {
            // A missing or invalid balance both count as absent: InvalidRequest is turned into
            // false.
            try{
                return(getBalance() != null);
            }catch(InvalidRequest ir){
                return false;
            }
        }
    }

    class
    Balance
    extends ExchangeStructure3
    {
        /**
         * Offset of date_ini; id_balance and id_section follow at plus 1 and plus 2.
         */
        private int nInitialField;

        protected
        Balance(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] fields = new ExchangeVariable[3];
            fields[0] = new ExchangeVariable_DateTime("date_ini", "", true);
            fields[1] = new ExchangeVariable_Long("id_balance", "", true);
            fields[2] = new ExchangeVariable_Long("id_section", "", true);
            nInitialField = appendFields(fields);
        }

        public
        Balance()
        {
            this("balance",false,false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public java.util.Date
        getDateIni() throws InvalidRequest
        {
            // The raw date is read, then converted to server time with the id of the current
            // thread's session user.
            return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField + 0], false), __CenOpeBalance__.SESSION.get().getUser().getId());

        }

        public boolean
        existsDateIni()
        {
            try{
                // Returns false both when the date reads as null and when reading throws
                // InvalidRequest.
                return(this.getDateIni() != null);
            }catch(InvalidRequest ir){
                return false;
            }
        }

        public long
        getIdBalance() throws InvalidRequest
        { return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue(); }

        public boolean
        existsIdBalance()
        {
            try{
                // Only the absence of InvalidRequest is checked; the value is discarded.
                this.getIdBalance();
                return true;
            }catch(InvalidRequest ir){
                return false;
            }
        }

        public long
        getIdSection() throws InvalidRequest
        { return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue(); }

        public boolean
        existsIdSection()
        {
            try{
                this.getIdSection();
                return true;
            }catch(InvalidRequest ir){
                return false;
            }
        }

    }
}
