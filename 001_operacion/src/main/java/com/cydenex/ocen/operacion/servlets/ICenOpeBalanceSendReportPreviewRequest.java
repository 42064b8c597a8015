package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/***************************************************************************************************************
 * Interface que representa de manera accesible al buffer de la peticion <b><em>CenOpeBalanceSendReportPreview</em></b>.
 * <br>
 * La estructura raiz es <CODE>{@link ICenOpeBalanceSendReportPreviewRequest.__CenOpeBalanceSendReportPreview__}</CODE>.
 **/
public interface ICenOpeBalanceSendReportPreviewRequest extends Request, IValidable {
    /**
    * Devuelve una interfaz a la estructura <em>Global</em>
    *
    * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest.Global}
    *
    * @throws InvalidRequest si existen errores de lectura en el buffer
    */
    public Global getGlobal()
        throws InvalidRequest;
    /**
    * Clase que Representa y Encapsula la estructura raiz <em>CenOpeBalanceSendReportPreview</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
    * mayor informacion.
    **/
    class __CenOpeBalanceSendReportPreview__ extends ExchangeStructure {
        /**
         * Offset of this structure's own entries within the inherited complex-definition list.
         * getGlobal adds 0 to it, so Global must stay at position 0 of the array appended in the
         * constructor.
         */
        private int nInitialComplexDefinition;
        /**
        * Constructor Protegido de la Clase
        *
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected __CenOpeBalanceSendReportPreview__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The superclass receives mandatory before repeatable, the reverse of this
            // constructor's parameter order. Keep that order when adding calls or parameters.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
            complexDefinitions[0] = new ICenOpeBalanceSendReportPreviewRequest.Global();
            // this(...) finishes here before the public constructor calls writeArranger, so every
            // child definition is registered before the arranger is attached.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public __CenOpeBalanceSendReportPreview__() {
            this("CenOpeBalanceSendReportPreview", false, false);
            // Only the public constructor attaches the arranger. A subclass that calls the
            // protected constructor directly gets none unless it calls writeArranger itself.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Devuelve una interfaz a la estructura <em>Global</em>
        *
        * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest.Global}
        *
        * @throws InvalidRequest si existen errores de lectura en el buffer
        */
        public ICenOpeBalanceSendReportPreviewRequest.Global getGlobal()
            throws InvalidRequest {
            // Only instance 0 is read. Global is built with repeatable false.
            return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }
    /**
    * Clase que Representa y Encapsula la estructura <em>Global</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
    * mayor informacion.
    **/
    class Global extends ExchangeStructure {
        private int nInitialComplexDefinition;
        /**
        * Constructor Protegido de la Clase
        *
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Array positions fix the getter offsets: Balance is +0 and SendMail is +1. Reordering
            // these lines without changing getBalance and getSendMail makes the casts in those
            // getters target the wrong structure.
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[2];
            complexDefinitions[0] = new ICenOpeBalanceSendReportPreviewRequest.Global.Balance();
            complexDefinitions[1] = new ICenOpeBalanceSendReportPreviewRequest.Global.SendMail();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Devuelve una interfaz a la estructura <em>Balance</em>
        *
        * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest.Global.Balance}
        *
        * @throws InvalidRequest si existen errores de lectura en el buffer
        */
        public ICenOpeBalanceSendReportPreviewRequest.Global.Balance getBalance()
            throws InvalidRequest {
            return (Balance)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        /**
        * Devuelve una interfaz a la estructura <em>SendMail</em>
        *
        * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest.Global.SendMail}
        *
        * @throws InvalidRequest si existen errores de lectura en el buffer
        */
        public ICenOpeBalanceSendReportPreviewRequest.Global.SendMail getSendMail()
            throws InvalidRequest {
            // +1 matches SendMail's slot in the constructor array, where Balance occupies +0.
            return (SendMail)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }
        /**
        * Clase que Representa y Encapsula la estructura <em>balance</em>
        * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
        * mayor informacion.
        **/
        public static class Balance extends ExchangeStructure {
            /**
             * Start of this structure's six fields within the inherited fields member. The local
             * array in the constructor shadows that member, and the getters index the member.
             */
            private int nInitialField;
            /**
            * Constructor Protegido de la Clase
            *
            * @param strName (String) Nombre de la estructura
            * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
            * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
            **/
            protected Balance(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Position here is the getter index, from id_balance at 0 to user_name at 5. For
                // example, with offset n, getUserName reads fields[n + 5].
                ExchangeVariable fields[] = new ExchangeVariable[6];
                fields[0] = new ExchangeVariable_Long("id_balance","", true);
                fields[1] = new ExchangeVariable_String("report_type","", true);
                fields[2] = new ExchangeVariable_String("session_id","", true);
                fields[3] = new ExchangeVariable_String("date_balance","", true);
                fields[4] = new ExchangeVariable_String("file_name","", true);
                fields[5] = new ExchangeVariable_String("user_name","", true);
                nInitialField = appendFields(fields);
            }
            /**
            * Constructor Publico de la Clase
            **/
            public Balance() {
                this("balance", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
            * Obtiene el campo id_balance
            **/
            public Long getIdBalance()
                throws InvalidRequest {
                // Only id_balance is a Long. The other Balance fields are read as String,
                // including date_balance.
                return (Long)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
            * Obtiene el campo report_type
            **/
            public String getReportType()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
            * Obtiene el campo session_id
            **/
            public String getSessionId()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
            * Obtiene el campo date_balance
            **/
            public String getDateBalance()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
            * Obtiene el campo file_name
            **/
            public String getFileName()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 4], false);
            }

            /**
            * Obtiene el campo user_name
            **/
            public String getUserName()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 5], false);
            }
        }
        /**
        * Clase que Representa y Encapsula la estructura <em>send_mail</em>
        * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
        * mayor informacion.
        **/
        public static class SendMail extends ExchangeStructure {
            /**
             * Sender, subject and message are simple definitions, while addressees is a nested
             * structure, so the two offsets index different inherited lists.
             */
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;
            /**
            * Constructor Protegido de la Clase
            *
            * @param strName (String) Nombre de la estructura
            * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
            * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
            **/
            protected SendMail(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[3];
                // Only sender uses the three-argument constructor with true. Subject and message
                // use the two-argument form.
                simpleDefinitions[0] = new ExchangeVariable_String("sender","", true);
                simpleDefinitions[1] = new ExchangeVariable_String("subject","");
                simpleDefinitions[2] = new ExchangeVariable_String("message","");
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                // Addressees is the only complex child and is read at offset +0 in getAddressees.
                complexDefinitions[0] = new ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees();
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }
            /**
            * Constructor Publico de la Clase
            **/
            public SendMail() {
                this("send_mail", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
            * Devuelve una interfaz a la estructura <em>Addressees</em>
            *
            * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees}
            *
            * @throws InvalidRequest si existen errores de lectura en el buffer
            */
            public ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees getAddressees()
                throws InvalidRequest {
                return (Addressees)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
            }

            /**
            * Obtiene el campo sender
            **/
            public String getSender()
                throws InvalidRequest {
                // Indexes the inherited simpleDefinitions member, not the constructor's local
                // array of the same name. The offsets are 0 for sender, 1 for subject and 2 for
                // message.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            /**
            * Obtiene el campo subject
            **/
            public String getSubject()
                throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            /**
            * Obtiene el campo message
            **/
            public String getMessage()
                throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }
            /**
            * Clase que Representa y Encapsula la estructura <em>addressees</em>
            * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
            * mayor informacion.
            **/
            public static class Addressees extends ExchangeStructure {
                private int nInitialComplexDefinition;
                /**
                * Constructor Protegido de la Clase
                *
                * @param strName (String) Nombre de la estructura
                * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
                * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
                **/
                protected Addressees(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                    complexDefinitions[0] = new ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees.Addressee();
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }
                /**
                * Constructor Publico de la Clase
                **/
                public Addressees() {
                    this("addressees", false, false);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

                /**
                 * Number of addressee entries in the buffer. Use it to bound the index passed to
                 * getAddressee.
                 */
                public int getAddresseeCount() throws InvalidRequest {
                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }

                public ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees.Addressee getAddressee(int i)
                    throws InvalidRequest {
                    // Unlike the other getters, the instance index comes from the caller. Callers
                    // loop i from 0 to getAddresseeCount() - 1.
                    return (Addressee)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
                }
                /**
                * Clase que Representa y Encapsula la estructura <em>addressee</em>
                * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest} ) para
                * mayor informacion.
                **/
                public static class Addressee extends ExchangeStructure {
                    private int nInitialField;
                    /**
                    * Constructor Protegido de la Clase
                    *
                    * @param strName (String) Nombre de la estructura
                    * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
                    * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
                    **/
                    protected Addressee(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bMandatory, bRepeatable);
                        ExchangeVariable fields[] = new ExchangeVariable[1];
                        fields[0] = new ExchangeVariable_String("email","");
                        nInitialField = appendFields(fields);
                    }
                    /**
                    * Constructor Publico de la Clase
                    **/
                    public Addressee() {
                        // Passes repeatable true and mandatory true, by this class's parameter
                        // names. The superclass receives the two in the swapped order, as in every
                        // constructor here.
                        this("addressee", true, true);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }

                    /**
                    * Obtiene el campo email
                    **/
                    public String getEmail()
                        throws InvalidRequest {
                        // The single email field sits at offset +0.
                        return (String)readFieldValue(fields[nInitialField + 0], false);
                    }
                }
            }
        }
    }
}
