/*
 * Describes a request that carries a repeated list of "Global" entries. Each entry holds a report
 * id, a day and an optional string. Callers read getGlobalCount, then fetch each entry with
 * getGlobal(n) and read its three values. Unlike the balance request, the day is returned as read,
 * with no time zone conversion.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

 public interface ICenOpeBalanceSendAllegroRequest extends Request, IValidable
 {
    public int getGlobalCount() throws InvalidRequest;
    public Global getGlobal(int n) throws InvalidRequest;

    class
    __CenOpeBalanceSendAllegro__
    extends ExchangeStructure
    {
        /**
         * Offset of the Global definition; both getters read at this offset plus 0.
         */
        private int nInitialComplexDefinition;

        protected
        __CenOpeBalanceSendAllegro__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Global();
            // A Global prototype is registered as the child definition; the data read later comes
            // from the request.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public
        __CenOpeBalanceSendAllegro__()
        {
            this("CenOpeBalanceSendAllegro", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int
        getGlobalCount() throws InvalidRequest
        {
            // Counts the Global instances present in the request; valid indexes for getGlobal are
            // 0 to count minus 1.
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return structure.readInstanceCount();
        }

        public Global
        getGlobal(int n) throws InvalidRequest
        {
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Returns entry n, cast to Global.
            return (Global)structure.readInstance(n);
        }

    }

    class
    Global
    extends ExchangeStructure
    {
        /**
         * Offset of id_report; date_day and int_allegro follow at plus 1 and plus 2.
         */
        private int nInitialSimpleDefinition;

        protected
        Global(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // These are simple definitions rather than fields; the getters read them through
            // simpleDefinitions with the same offsets.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
            simpleDefinitions[0] = new ExchangeVariable_Long("id_report", "Report Id.", true);
            simpleDefinitions[1] = new ExchangeVariable_Date("date_day", "", true);
            simpleDefinitions[2] = new ExchangeVariable_String("int_allegro", "");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public
        Global()
        {
            // Built with both flags true, as the repeated element of the top structure.
            this("Global", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long
        getIdReport() throws InvalidRequest
        { return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue(); }

        public java.util.Date
        getDateDay() throws InvalidRequest
        { return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false); }

        public String
        getIntAllegro() throws InvalidRequest
        { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false); }

    }
}
