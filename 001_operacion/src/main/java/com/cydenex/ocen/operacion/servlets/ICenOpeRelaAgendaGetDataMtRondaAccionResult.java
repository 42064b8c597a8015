package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result whose only content is one Global, which in turn holds any number of Data rows; the
 * classes nested below define that tree.
 */
public interface ICenOpeRelaAgendaGetDataMtRondaAccionResult
        extends Result, IValidable {

    /**
   Writes the structure 'global'
  */

    public void setGlobal(Global newGlobal)
            throws InvalidResult;

    /*

    Structure implementation

    */

    public class __CenOpeRelaAgendaGetDataMtRondaAccion__
            extends ExchangeStructure3 {


        /*

    Structure attributes

    */

        private int nInitialComplexDefinition;



        /*

    Session

    */

        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            protected Session initialValue() {
                return new Session();
            }
        };


        protected __CenOpeRelaAgendaGetDataMtRondaAccion__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            // Global is the only child definition, so it sits at offset 0 from
            // nInitialComplexDefinition; setGlobal depends on that position.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Global()};


            // The returned value is kept as the base offset. Every accessor addresses its child as
            // this base plus the child's position in the array above.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);


        }


        /**
         * Construct a new CenOpeRelaAgendaGetDataMtRondaAccion <p/>
         */


        public __CenOpeRelaAgendaGetDataMtRondaAccion__() {
            this("CenOpeRelaAgendaGetDataMtRondaAccion", false, false);
            // Runs after the delegating constructor has appended the definitions, so the arranger
            // is given a structure whose definitions are already in place.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*

    Session Services

    */

        void writeSession(Session session) {
            // Replaces the calling thread's value, so the change is seen there by every instance and by
            // Data.setFecPrevInicioTs, which reads SESSION directly rather than through an
            // instance.
            SESSION.set(session);
        }


        Session readSession() {
            return SESSION.get();
        }

        /*

    Methods for complex structure writing

    */


        /**
         Writes the children structure 'global' Global
         */

        public void setGlobal(Global myGlobal)
                throws InvalidResult {

            // Global is constructed non-repeatable, so the child is written as its only instance
            // rather than added.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);

            // Runs after the write, as in every setter in these classes; keep that order.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

        }


    }

    /**
     * A class declared inside an interface is implicitly static, so it can be created without an
     * enclosing instance.
     */
    public class Global
            extends ExchangeStructure3 {

        /*
    Structure attributes
     */

        private int nInitialComplexDefinition;


        /**
         Constructor
         */

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            // Data is the only child definition, at offset 0 from nInitialComplexDefinition, which
            // addData and removeData both use.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Data()};


            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);


        }


        /**
         Construct a new Global
         */


        public Global() {
            this("global", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*

    Methods for complex structure writing

    */


        /**
         Writes the children structure 'data' Data and which is repeatable
         */

        public void addData(Data myData)
                throws InvalidResult {

            // Data is constructed repeatable, so each call adds another instance; removeData takes
            // an index into those instances.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myData);

            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

        }
        
         /**
         Removes the children structure 'data' at the given position
         */

        public void removeData(int index)
                throws InvalidResult {
            
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);

            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

        }


        /**
         * One result row. Its fifteen fields sit at offsets 0 to 14 from nInitialSimpleDefinition,
         * in array order. For example, fec_prev_inicio_ts is +1 and cod_funcional is +14, so
         * inserting or reordering an entry shifts every setter after it.
         */
        public static class Data
                extends ExchangeStructure3 {

            /*

    Structure attributes

    */

            private int nInitialSimpleDefinition;


            /**
             constructor
             */

            protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);


                // Each entry's type must match what its setter writes: Long entries get a boxed
                // long, the DateTime entry a Date, and String entries a String.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("id_tipo_trabajo", "ID_TIPO_TRABAJO"), new ExchangeVariable_DateTime("fec_prev_inicio_ts", "FEC_PREV_INICIO_TS"), new ExchangeVariable_String("des_trabajo", "DES_TRABAJO"), new ExchangeVariable_Long("id_secuencial_elementos", "ID_SECUENCIAL_ELEMENTOS"), new ExchangeVariable_String("nom_funcional", "NOM_FUNCIONAL"), new ExchangeVariable_String("cod_estado", "COD_ESTADO"), new ExchangeVariable_String("cod_motivo", "COD_MOTIVO"), new ExchangeVariable_Long("id_responsable", "ID_RESPONSABLE"), new ExchangeVariable_String("des_estado", "DES_ESTADO"), new ExchangeVariable_String("des_motivo", "DES_MOTIVO"), new ExchangeVariable_String("des_responsable", "DES_RESPONSABLE"), new ExchangeVariable_String("des_tipo_tbjo", "DES_TIPO_TBJO"), new ExchangeVariable_Long("id_ot", "ID_OT"), new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK"), new ExchangeVariable_String("cod_funcional", "COD_FUNCIONAL")};


                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


            }


            /**
             Construct a new Data
             */


            public Data() {
                this("data", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }


            /*

    Methods for simple structure writing

    */

            /**
             Writes the field 'id_tipo_trabajo' which is mandatory
             */

            public void setIdTipoTrabajo(long myIdTipoTrabajo)
                    throws InvalidResult {

                // Boxed because the field is stored as an object. The primitive parameter means
                // this field can never be written as null through this setter.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTipoTrabajo));

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }


            /**
             Writes the field 'fec_prev_inicio_ts' which is mandatory
             */

            public void setFecPrevInicioTs(Date myFecPrevInicioTs)
                    throws InvalidResult {

                // Converted to the client's time zone before storing, using the id of the user in
                // the per-thread SESSION, which must hold a user by the time rows are written. The
                // request side does the reverse with convertToServerDate.
                myFecPrevInicioTs = CenBdiTimeZoneHelper.getInstance()
                        .convertToClientDate(myFecPrevInicioTs,
                                __CenOpeRelaAgendaGetDataMtRondaAccion__.SESSION.get().getUser().getId());


                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecPrevInicioTs);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }


            /**
             Writes the field 'des_trabajo' which is mandatory
             */

            public void setDesTrabajo(String myDesTrabajo)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDesTrabajo);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }


            /**
             Writes the field 'id_secuencial_elementos' which is mandatory
             */

            public void setIdSecuencialElementos(long myIdSecuencialElementos)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myIdSecuencialElementos));

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }


            /**
             Writes the field 'nom_funcional' which is mandatory
             */

            public void setNomFuncional(String myNomFuncional)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myNomFuncional);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }


            /**
             Writes the field 'cod_estado' which is mandatory
             */

            public void setCodEstado(String myCodEstado)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myCodEstado);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }


            /**
             Writes the field 'cod_motivo' which is mandatory
             */

            public void setCodMotivo(String myCodMotivo)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCodMotivo);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
            }


            /**
             Writes the field 'id_responsable' which is mandatory
             */

            public void setIdResponsable(long myIdResponsable)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(myIdResponsable));

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
            }


            /**
             Writes the field 'des_estado' which is mandatory
             */

            public void setDesEstado(String myDesEstado)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myDesEstado);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
            }


            /**
             Writes the field 'des_motivo' which is mandatory
             */

            public void setDesMotivo(String myDesMotivo)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myDesMotivo);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
            }


            /**
             Writes the field 'des_responsable' which is mandatory
             */

            public void setDesResponsable(String myDesResponsable)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myDesResponsable);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
            }


            /**
             Writes the field 'des_tipo_tbjo' which is mandatory
             */

            public void setDesTipoTbjo(String myDesTipoTbjo)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myDesTipoTbjo);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
            }


            /**
             Writes the field 'id_ot' which is mandatory
             */

            public void setIdOt(long myIdOt)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Long(myIdOt));

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
            }


            /**
             Writes the field 'optimist_lock' which is mandatory
             */

            public void setOptimistLock(long myOptimistLock)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Long(myOptimistLock));

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
            }


            /**
             Writes the field 'cod_funcional' which is mandatory
             */

            public void setCodFuncional(String myCodFuncional)
                    throws InvalidResult {

                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myCodFuncional);

                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
            }


        }


    }

}
