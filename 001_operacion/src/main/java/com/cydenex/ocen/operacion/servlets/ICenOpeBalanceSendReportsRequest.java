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

import java.util.Date;

/***************************************************************************************************************
 * Interface que representa de manera accesible al buffer de la peticion <b><em>CenOpeBalanceSendReports</em></b>.
 * <br>
 * La estructura raiz es <CODE>{@link ICenOpeBalanceSendReportsRequest.__CenOpeBalanceSendReports__}</CODE>.
 **/
public interface ICenOpeBalanceSendReportsRequest extends Request, IValidable {
    /**
    * Devuelve una interfaz a la estructura <em>Global</em>
    * 
    * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest.Global}
    *
    * @throws InvalidRequest si existen errores de lectura en el buffer
    */
    public Global getGlobal()
        throws InvalidRequest;
    /**
    * Clase que Representa y Encapsula la estructura raiz <em>CenOpeBalanceSendReports</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest} ) para 
    * mayor informacion.
    **/
    class __CenOpeBalanceSendReports__ extends ExchangeStructure {
        /**
         * Offset into the inherited complex-definition list. getGlobal reads +0, so Global must
         * stay first in the constructor array.
         */
        private int nInitialComplexDefinition;
        /**
        * Constructor Protegido de la Clase
        * 
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected __CenOpeBalanceSendReports__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
            complexDefinitions[0] = new ICenOpeBalanceSendReportsRequest.Global();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public __CenOpeBalanceSendReports__() {
            this("CenOpeBalanceSendReports", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Devuelve una interfaz a la estructura <em>Global</em>
        * 
        * @return instancia de interface {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest.Global}
        *
        * @throws InvalidRequest si existen errores de lectura en el buffer
        */
        public ICenOpeBalanceSendReportsRequest.Global getGlobal()
            throws InvalidRequest {
            return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }
    /**
    * Clase que Representa y Encapsula la estructura <em>Global</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest} ) para 
    * mayor informacion.
    **/
    class Global extends ExchangeStructure {
        /**
         * Two offsets are kept because Global mixes simple definitions (the three email groups)
         * with one complex definition (report). Each offset indexes a different inherited list.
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
        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[3];
            // These use the two-argument constructor and are read by count and index, so each
            // group is read as a list of Long values. Positions 0, 1 and 2 are group, CC and BCC.
            simpleDefinitions[0] = new ExchangeVariable_Long("email_group","");
            simpleDefinitions[1] = new ExchangeVariable_Long("email_group_CC","");
            simpleDefinitions[2] = new ExchangeVariable_Long("email_group_BCC","");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
            complexDefinitions[0] = new ICenOpeBalanceSendReportsRequest.Global.Report();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getReportCount() throws InvalidRequest {
            // Count of report entries. Bound the index given to getReport with it.
            return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        }

        public ICenOpeBalanceSendReportsRequest.Global.Report getReport(int i)
            throws InvalidRequest {
            return (Report)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
        }

        public int getEmailGroupCount() throws InvalidRequest {
            // Reads the value count directly from the definition, not through
            // readFinalStructureForRead as the report list does.
            return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
        }

        public Long getEmailGroup(int i)
            throws InvalidRequest {
            // The cast relies on email_group being defined with ExchangeVariable_Long. Changing
            // its type in the constructor must be matched here and in the CC and BCC getters.
            return (Long)simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(i);
        }

        public int getEmailGroupCCCount() throws InvalidRequest {
            return simpleDefinitions[nInitialSimpleDefinition+1].getValueCount();
        }

        public Long getEmailGroupCC(int i)
            throws InvalidRequest {
            return (Long)simpleDefinitions[nInitialSimpleDefinition+1].getValueObj(i);
        }

        public int getEmailGroupBCCCount() throws InvalidRequest {
            return simpleDefinitions[nInitialSimpleDefinition+2].getValueCount();
        }

        public Long getEmailGroupBCC(int i)
            throws InvalidRequest {
            return (Long)simpleDefinitions[nInitialSimpleDefinition+2].getValueObj(i);
        }
        /**
        * Clase que Representa y Encapsula la estructura <em>report</em>
        * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest} ) para 
        * mayor informacion.
        **/
        public static class Report extends ExchangeStructure {
            /**
             * Offset into the inherited fields member. The local array in the constructor shadows
             * that member.
             */
            private int nInitialField;
            /**
            * Constructor Protegido de la Clase
            * 
            * @param strName (String) Nombre de la estructura
            * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
            * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
            **/
            protected Report(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Positions fix the getter offsets: 0 id_report, 1 date_report, 2 bop_II, 3
                // id_user, 4 login_name, 5 password_email_user. The first three use the
                // three-argument form with true, and the last three do not.
                ExchangeVariable fields[] = new ExchangeVariable[6];
                fields[0] = new ExchangeVariable_Long("id_report","", true);
                // This is the only Date variable here. getDateReport casts to java.util.Date, so
                // any type change must be matched there.
                fields[1] = new ExchangeVariable_Date("date_report","", true);
                fields[2] = new ExchangeVariable_String("bop_II","", true);
                fields[3] = new ExchangeVariable_String("id_user","");
                fields[4] = new ExchangeVariable_String("login_name","");
                fields[5] = new ExchangeVariable_String("password_email_user","");
                nInitialField = appendFields(fields);
            }
            /**
            * Constructor Publico de la Clase
            **/
            public Report() {
                // Passes repeatable true and mandatory true, by this class's parameter names. The
                // superclass receives them in the swapped order.
                this("report", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
            * Obtiene el campo id_report
            **/
            public Long getIdReport()
                throws InvalidRequest {
                return (Long)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
            * Obtiene el campo date_report
            **/
            public Date getDateReport()
                throws InvalidRequest {
                return (Date)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
            * Obtiene el campo bop_II
            **/
            public String getBopII()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
            * Obtiene el campo id_user
            **/
            public String getIdUser()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
            * Obtiene el campo login_name
            **/
            public String getLoginName()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 4], false);
            }

            /**
            * Obtiene el campo password_email_user
            **/
            public String getPasswordEmailUser()
                throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 5], false);
            }
        }

    }
}
