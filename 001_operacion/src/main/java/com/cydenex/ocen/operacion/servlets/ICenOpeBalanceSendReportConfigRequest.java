/*
 * Describes a request that configures the mails of one report. The top structure holds a report id
 * and a repeated list of report entries. Each entry holds a mail id, a subject, a body and a
 * repeated list of recipients, each with a mail group id and a recipient type. Callers read
 * getIdReport, loop over getReportCount and getReport(n), and within each Report loop over
 * getRecipientCount and getRecipient(n). Each level registers its simple values and its child
 * definition in its constructor and reads them through the offsets it stores there.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

 public interface ICenOpeBalanceSendReportConfigRequest extends Request, IValidable
 {
    public int getReportCount() throws InvalidRequest;
    public Report getReport(int n) throws InvalidRequest;
    public long getIdReport() throws InvalidRequest;

    class
    __CenOpeBalanceSendReportConfig__
    extends ExchangeStructure
    {
        /**
         * Offsets returned by the two append calls; the simple value and the child definition are
         * counted separately, so each getter uses its own offset.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected
        __CenOpeBalanceSendReportConfig__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // The simple definition id_report is registered before the Report child definition.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
            simpleDefinitions[0] = new ExchangeVariable_Long("id_report", "Id del report a configurar", true);
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Report();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public
        __CenOpeBalanceSendReportConfig__()
        {
            this("CenOpeBalanceSendReportConfig", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int
        getReportCount() throws InvalidRequest
        {
            // Counts the report entries present; valid indexes for getReport are 0 to count minus
            // 1.
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return structure.readInstanceCount();
        }

        public Report
        getReport(int n) throws InvalidRequest
        {
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Returns report n, cast to Report.
            return (Report)structure.readInstance(n);
        }

        public long
        getIdReport() throws InvalidRequest
        { return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue(); }

    }

    class
    Report
    extends ExchangeStructure
    {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected
        Report(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // mail is built with the extra true argument; subject and body_mail are built without
            // it.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
            simpleDefinitions[0] = new ExchangeVariable_Long("mail", "Identificador del Mail al que hace referencia la configuracion", true);
            simpleDefinitions[1] = new ExchangeVariable_String("subject", "Asunto del mail");
            simpleDefinitions[2] = new ExchangeVariable_String("body_mail", "Cuerpo  del mail");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            // Recipient is the nested repeated list inside each report.
            complexDefinitions[0] = new Recipient();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public
        Report()
        {
            // Built with both flags true, as the repeated element of the top structure.
            this("report",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int
        getRecipientCount() throws InvalidRequest
        {
            // Counts the recipients of this report only; each Report instance has its own list.
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return structure.readInstanceCount();
        }

        public Recipient
        getRecipient(int n) throws InvalidRequest
        {
            ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Returns recipient n of this report, cast to Recipient.
            return (Recipient)structure.readInstance(n);
        }

        public long
        getMail() throws InvalidRequest
        { return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue(); }

        public String
        getSubject() throws InvalidRequest
        { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false); }

        public String
        getBodyMail() throws InvalidRequest
        { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false); }

        public static class
        Recipient
        extends ExchangeStructure
        {
            private int nInitialSimpleDefinition;

            protected
            Recipient(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
                // Both recipient values are built with the extra true argument.
                simpleDefinitions[0] = new ExchangeVariable_Long("id_correo", "Id del grupo de correo", true);
                simpleDefinitions[1] = new ExchangeVariable_String("to_type", "Tipo de destinatario, to, cc, o cco", true);
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public
            Recipient()
            {
                this("recipient",true,true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public long
            getIdCorreo() throws InvalidRequest
            { return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue(); }

            public String
            getToType() throws InvalidRequest
            { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false); }

        }
    }
}
