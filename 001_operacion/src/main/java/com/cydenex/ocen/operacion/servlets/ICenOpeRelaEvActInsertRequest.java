/*
 * Describes, as nested exchange structures, an insert request whose root holds one nodoDatos node
 * made of 32 typed values and seven child nodes, some repeated and some single, several with
 * children of their own. Each structure's constructor registers its value definitions and child
 * structures with the ExchangeStructure3 base in a fixed order and keeps the start index the base
 * returns; each getter reads back at that start plus a fixed offset, so array order and getter
 * offsets must stay in step. The public no-argument constructors fix each node's name and repeat
 * flag, then attach a StructureArrangerNudeImpl2. Repeated children are read through a count and
 * an indexed getter, single ones as instance 0, and each exists method turns a thrown
 * InvalidRequest into false. The root structure also keeps a Session per instance that
 * writeSession replaces and readSession returns.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Callers reach the request body only through getNodoDatos and existsNodoDatos; the rest of the
 * contract comes from Request and IValidable.
 */
public interface ICenOpeRelaEvActInsertRequest extends Request, IValidable {

   //--------------------
   //Complex nodoDatos

   public NodoDatos getNodoDatos() throws InvalidRequest;

   /**
    * Meant to answer whether a nodoDatos node can be read; the root structure below offers a
    * method with this signature that gives false on InvalidRequest or on a null instance.
    */
   public boolean existsNodoDatos();

    /**
     * Root structure named CenOpeRelaEvActInsert, holding one child definition, nodoDatos, and
     * passing reads of it to the base class. It does not declare the interface itself; it offers
     * methods with the same signatures.
     */
    static class __CenOpeRelaEvActInsert__ extends ExchangeStructure3 {
        /**
         * Start index returned when nodoDatos was appended; getNodoDatos adds offset 0 to it, so
         * it must be set in the constructor before any read.
         */
        private int nInitialComplexDefinition; 

        /**
         * Held per instance, so each request reads and writes its own field.
         */
        Session SESSION = new Session() {

            // Yields a new plain Session, not the anonymous instance that carries this override.
            protected Session initialValue() {
                return new Session();
            }

        };

        /**
         * Registers the single child before anything can read it and stores where the batch
         * begins. Unlike the public constructor, this one does not call writeArranger.
         */
        protected __CenOpeRelaEvActInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
                    
            // One slot only: nodoDatos sits at offset 0, which is the offset getNodoDatos uses.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new NodoDatos();
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            
        }
        
        /**
         * Java runs this(...) first, so the child definition is always registered before the
         * arranger is attached. The root is passed false for both bRepeatable and bMandatory.
         */
        public __CenOpeRelaEvActInsert__() {
            this("CenOpeRelaEvActInsert", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Replaces this instance's SESSION only. readSession then
         * returns the new value.
         */
        void writeSession(Session session) {
            SESSION = session;
        }
        
        /**
         * Returns the anonymous Session created with the instance until writeSession replaces it.
         */
        Session readSession() {
            return SESSION;
        }
        

        /**
         * Looks up the child definition at nInitialComplexDefinition + 0 and returns its first
         * instance, cast to NodoDatos; an InvalidRequest from the base reaches the caller
         * unchanged.
         */
        public NodoDatos getNodoDatos() throws InvalidRequest {
            return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Gives false both when the read throws InvalidRequest and when instance 0 is null, so
         * callers can test before calling getNodoDatos without a try block.
         */
        public boolean existsNodoDatos() {
            try {
                return getNodoDatos() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        
        
    }


   /**
    * Main payload node: 32 scalar values followed by seven child structures. Getter k reads
    * position nInitialSimpleDefinition + k, where k is the slot the constructor filled; the
    * simpleDefinitions named in the getters is a member visible to the class, not the
    * constructor's local array.
    */
   static class NodoDatos extends ExchangeStructure3 {
       private int nInitialSimpleDefinition;
       private int nInitialComplexDefinition; 

       /**
        * Builds both definition batches in a fixed order. Inserting or moving an entry shifts the
        * position of every later one, so each affected getter offset must change with it.
        */
       protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           // The size, 32, must match the slots filled below; an unfilled slot would stay null in
           // the array handed to the base.
           ExchangeVariable[] simpleDefinitions = new ExchangeVariable[32];


           // Entries built with a third argument true differ from the two-argument ones only in
           // that flag, whose effect lies in the ExchangeVariable classes. The class chosen sets
           // the value type: String, Long or Boolean.
           simpleDefinitions[0] = new ExchangeVariable_String("cod_tipo_apunte", "", true);
           simpleDefinitions[1] = new ExchangeVariable_String("ind_company", "", true);
           simpleDefinitions[2] = new ExchangeVariable_Long("id_company", "", true);
           simpleDefinitions[3] = new ExchangeVariable_Long("id_module", "", true);
           simpleDefinitions[4] = new ExchangeVariable_String("cod_tipo_generacion", "", true);
           simpleDefinitions[5] = new ExchangeVariable_String("des_nombre_ev_act", "", true);
           simpleDefinitions[6] = new ExchangeVariable_String("cod_instalacion", "", true);
           simpleDefinitions[7] = new ExchangeVariable_String("cod_nodo_asociado", "");
           simpleDefinitions[8] = new ExchangeVariable_String("des_plantilla", "");
           simpleDefinitions[9] = new ExchangeVariable_Boolean("ind_activado", "", true);
           simpleDefinitions[10] = new ExchangeVariable_Boolean("ind_relevante", "", true);
           simpleDefinitions[11] = new ExchangeVariable_Boolean("ind_anomalia", "", true);
           simpleDefinitions[12] = new ExchangeVariable_Boolean("ind_anomalia_auto", "", true);
           simpleDefinitions[13] = new ExchangeVariable_String("cod_equipo_afectado", "");
           // The only definition in this file whose second argument is not empty.
           simpleDefinitions[14] = new ExchangeVariable_Long("val_operador", "validaci\u00f3n operador");
           simpleDefinitions[15] = new ExchangeVariable_String("cod_tipo_ev_act", "");
           simpleDefinitions[16] = new ExchangeVariable_Long("sms", "");
           simpleDefinitions[17] = new ExchangeVariable_Boolean("bloq_mensual", "", true);
           simpleDefinitions[18] = new ExchangeVariable_Boolean("ind_anomalia_obli", "", true);
           simpleDefinitions[19] = new ExchangeVariable_String("cod_tipo_odc", "");
           simpleDefinitions[20] = new ExchangeVariable_String("cod_tipo_instalacion", "");
           simpleDefinitions[21] = new ExchangeVariable_Boolean("iae", "");
           simpleDefinitions[22] = new ExchangeVariable_String("tipo_alarma", "");
           simpleDefinitions[23] = new ExchangeVariable_String("subtipo_alarma", "");
           simpleDefinitions[24] = new ExchangeVariable_Boolean("doce", "");
           simpleDefinitions[25] = new ExchangeVariable_Boolean("alarma_com", "");
           simpleDefinitions[26] = new ExchangeVariable_Boolean("activo", "");
           simpleDefinitions[27] = new ExchangeVariable_Boolean("activo_consulta", "");
           // ind_adm, ind_vege and ind_email_auto, slots 28 to 30, are the only values whose
           // getters return a primitive long.
           simpleDefinitions[28] = new ExchangeVariable_Long("ind_adm", "");
           simpleDefinitions[29] = new ExchangeVariable_Long("ind_vege", "");
           simpleDefinitions[30] = new ExchangeVariable_Long("ind_email_auto", "");
           // This prioridad, slot 31, is separate from the prioridad inside datos_adm; each is
           // read through its own structure.
           simpleDefinitions[31] = new ExchangeVariable_String("prioridad", "");


           // The base returns where this batch begins. With a start of 0, id_company at slot 2 is
           // read at index 2; with a start of 10, at index 12.
           this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           
           // Seven children; the complex getters use offsets +0 to +6 in exactly this order.
           ExchangeStructure[] complexDefinitions = new ExchangeStructure[7];

            // The first four children construct themselves as repeatable and are read by count and
            // index; the last three do not and are read as instance 0.
            complexDefinitions[0] = new DatosComunes();
            complexDefinitions[1] = new DatosPropios();
            complexDefinitions[2] = new ParamInfo();
            complexDefinitions[3] = new Formula();
            complexDefinitions[4] = new RefFormulador();
            complexDefinitions[5] = new DatosRelaTipo();
            complexDefinitions[6] = new DatosAdm();
           this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
           
       }

       /**
        * Names the node nodoDatos, neither repeatable nor mandatory, and attaches the arranger
        * only after both batches have been appended by the protected constructor.
        */
       public NodoDatos() {

           this("nodoDatos", false, false);
           writeArranger(new StructureArrangerNudeImpl2(this));

       }
       //--------------------
       //Complex datosComunes

       public int getDatosComunesCount() throws InvalidRequest {
           // readInstanceCount gives how many instances the datos_comunes definition holds; use it
           // to bound n in getDatosComunes.
           return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
       }
       
       public DatosComunes getDatosComunes(int n) throws InvalidRequest {
           // Reads instance n of child 0 and casts it; how an n outside the count is handled is up
           // to readInstance.
           return (DatosComunes)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
       }

       /**
        * Uses the count instead of a null check: zero instances and an InvalidRequest both give
        * false.
        */
       public boolean existsDatosComunes() {
           try {
               return getDatosComunesCount()>0;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Complex datosPropios

       public int getDatosPropiosCount() throws InvalidRequest {
           // Offset 1 selects datos_propios, the second child appended; each of its instances
           // carries eight values and a nodoPerfil child.
           return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
       }
       
       public DatosPropios getDatosPropios(int n) throws InvalidRequest {
           // Reads instance n of the datos_propios child, cast to DatosPropios.
           return (DatosPropios)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
       }

       /**
        * False when no datos_propios instance is held or when counting throws InvalidRequest.
        */
       public boolean existsDatosPropios() {
           try {
               return getDatosPropiosCount()>0;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Complex paramInfo

       public int getParamInfoCount() throws InvalidRequest {
           // Offset 2 selects the repeated param_info child.
           return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
       }
       
       public ParamInfo getParamInfo(int n) throws InvalidRequest {
           // Reads instance n of param_info; bound n with getParamInfoCount.
           return (ParamInfo)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(n);
       }

       public boolean existsParamInfo() {
           try {
               return getParamInfoCount()>0;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Complex formula

       public int getFormulaCount() throws InvalidRequest {
           // Offset 3 selects the repeated formula child, the last of the four repeatable ones.
           return readFinalStructureForRead(nInitialComplexDefinition + 3).readInstanceCount();
       }
       
       public Formula getFormula(int n) throws InvalidRequest {
           // Reads instance n of formula, cast to Formula.
           return (Formula)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(n);
       }

       public boolean existsFormula() {
           try {
               return getFormulaCount()>0;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Complex refFormulador

       public RefFormulador getRefFormulador() throws InvalidRequest {
           // refFormulador is not repeatable, so only instance 0 at offset 4 is read.
           return (RefFormulador)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);        
       }                    
       /**
        * False on InvalidRequest or on a null first instance.
        */
       public boolean existsRefFormulador() {
           try {
               return getRefFormulador() != null;        
           } catch (InvalidRequest ex) {
               return false;
           }    
       }    
       //--------------------
       //Complex datosRelaTipo

       public DatosRelaTipo getDatosRelaTipo() throws InvalidRequest {
           // Offset 5 holds the single datos_rela_tipo wrapper; its repeated rela_tipo entries are
           // reached through it.
           return (DatosRelaTipo)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);        
       }                    
       public boolean existsDatosRelaTipo() {
           try {
               return getDatosRelaTipo() != null;        
           } catch (InvalidRequest ex) {
               return false;
           }    
       }    
       //--------------------
       //Complex datosAdm

       public DatosAdm getDatosAdm() throws InvalidRequest {
           // Offset 6, the last child appended, holds the single datos_adm node.
           return (DatosAdm)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);        
       }                    
       public boolean existsDatosAdm() {
           try {
               return getDatosAdm() != null;        
           } catch (InvalidRequest ex) {
               return false;
           }    
       }    

       //--------------------
       //String codTipoApunte

       public String getCodTipoApunte() throws InvalidRequest {
           // Reads slot 0 and casts it to String. Every getter in this file passes false as the
           // second argument to readFieldValue, except the three long getters at slots 28 to 30,
           // which pass true.
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
       }

       /**
        * Like each exists method over an object value, this treats null or an InvalidRequest as
        * absent; the value itself, such as an empty string, is not inspected.
        */
       public boolean existsCodTipoApunte() {
           try {
               return getCodTipoApunte() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String indCompany

       public String getIndCompany() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
       }

       public boolean existsIndCompany() {
           try {
               return getIndCompany() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long idCompany

       public Long getIdCompany() throws InvalidRequest {
           // The cast to Long must agree with the ExchangeVariable_Long built at slot 2; changing
           // one without the other breaks this getter.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
       }

       public boolean existsIdCompany() {
           try {
               return getIdCompany() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long idModule

       public Long getIdModule() throws InvalidRequest {
           // Slot 3, a Long like slot 2.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
       }

       public boolean existsIdModule() {
           try {
               return getIdModule() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codTipoGeneracion

       public String getCodTipoGeneracion() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
       }

       public boolean existsCodTipoGeneracion() {
           try {
               return getCodTipoGeneracion() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String desNombreEvAct

       public String getDesNombreEvAct() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
       }

       public boolean existsDesNombreEvAct() {
           try {
               return getDesNombreEvAct() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codInstalacion

       public String getCodInstalacion() throws InvalidRequest {
           // Slot 6, the last of the first seven values, each of which was built with the third
           // argument true.
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
       }

       public boolean existsCodInstalacion() {
           try {
               return getCodInstalacion() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codNodoAsociado

       public String getCodNodoAsociado() throws InvalidRequest {
           // Slot 7 was built without the third argument, unlike the slots just before it.
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
       }

       public boolean existsCodNodoAsociado() {
           try {
               return getCodNodoAsociado() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String desPlantilla

       public String getDesPlantilla() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
       }

       public boolean existsDesPlantilla() {
           try {
               return getDesPlantilla() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean indActivado

       public Boolean getIndActivado() throws InvalidRequest {
           // Returns a boxed Boolean, so callers must allow for null rather than unboxing it
           // directly.
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
       }

       public boolean existsIndActivado() {
           try {
               return getIndActivado() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean indRelevante

       public Boolean getIndRelevante() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
       }

       public boolean existsIndRelevante() {
           try {
               return getIndRelevante() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean indAnomalia

       public Boolean getIndAnomalia() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
       }

       public boolean existsIndAnomalia() {
           try {
               return getIndAnomalia() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean indAnomaliaAuto

       public Boolean getIndAnomaliaAuto() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
       }

       public boolean existsIndAnomaliaAuto() {
           try {
               return getIndAnomaliaAuto() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codEquipoAfectado

       public String getCodEquipoAfectado() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
       }

       public boolean existsCodEquipoAfectado() {
           try {
               return getCodEquipoAfectado() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long valOperador

       public Long getValOperador() throws InvalidRequest {
           // Slot 14, the definition whose second argument is not empty; read like any other Long.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
       }

       public boolean existsValOperador() {
           try {
               return getValOperador() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codTipoEvAct

       public String getCodTipoEvAct() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
       }

       public boolean existsCodTipoEvAct() {
           try {
               return getCodTipoEvAct() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long sms

       public Long getSms() throws InvalidRequest {
           // Slot 16, read as a boxed Long that may be null.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
       }

       public boolean existsSms() {
           try {
               return getSms() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean bloqMensual

       public Boolean getBloqMensual() throws InvalidRequest {
           // Slot 17, a Boolean built with the third argument true.
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
       }

       public boolean existsBloqMensual() {
           try {
               return getBloqMensual() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean indAnomaliaObli

       public Boolean getIndAnomaliaObli() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
       }

       public boolean existsIndAnomaliaObli() {
           try {
               return getIndAnomaliaObli() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codTipoOdc

       public String getCodTipoOdc() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
       }

       public boolean existsCodTipoOdc() {
           try {
               return getCodTipoOdc() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String codTipoInstalacion

       public String getCodTipoInstalacion() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
       }

       public boolean existsCodTipoInstalacion() {
           try {
               return getCodTipoInstalacion() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean iae

       public Boolean getIae() throws InvalidRequest {
           // Slot 21 is a Boolean built without the third argument.
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
       }

       public boolean existsIae() {
           try {
               return getIae() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String tipoAlarma

       public String getTipoAlarma() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
       }

       public boolean existsTipoAlarma() {
           try {
               return getTipoAlarma() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String subtipoAlarma

       public String getSubtipoAlarma() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
       }

       public boolean existsSubtipoAlarma() {
           try {
               return getSubtipoAlarma() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean doce

       public Boolean getDoce() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
       }

       public boolean existsDoce() {
           try {
               return getDoce() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean alarmaCom

       public Boolean getAlarmaCom() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
       }

       public boolean existsAlarmaCom() {
           try {
               return getAlarmaCom() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean activo

       public Boolean getActivo() throws InvalidRequest {
           // Slot 26; activo and activo_consulta, slots 26 and 27, are separate values.
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
       }

       public boolean existsActivo() {
           try {
               return getActivo() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Boolean activoConsulta

       public Boolean getActivoConsulta() throws InvalidRequest {
           return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
       }

       public boolean existsActivoConsulta() {
           try {
               return getActivoConsulta() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long indAdm

       public long getIndAdm() throws InvalidRequest {
           // Passes true to readFieldValue and unboxes the Long to a primitive long; if the read
           // yields null, unboxing throws NullPointerException, which is not an InvalidRequest.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], true);
       }

       /**
        * A long cannot be null, so presence means only that getIndAdm returned without
        * InvalidRequest; any other exception passes through to the caller.
        */
       public boolean existsIndAdm() {
           try {
               getIndAdm();
               return true;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long indVege

       public long getIndVege() throws InvalidRequest {
           // Slot 29, read and unboxed the same way as getIndAdm.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], true);
       }

       /**
        * Presence again means only that no InvalidRequest was thrown.
        */
       public boolean existsIndVege() {
           try {
               getIndVege();
               return true;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //Long indEmailAuto

       public long getIndEmailAuto() throws InvalidRequest {
           // Slot 30, the last of the three primitive long getters.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], true);
       }

       /**
        * Same rule as existsIndAdm: only InvalidRequest counts as absent.
        */
       public boolean existsIndEmailAuto() {
           try {
               getIndEmailAuto();
               return true;
           } catch (InvalidRequest ex) {
               return false;
           }
       }

       //--------------------
       //String prioridad

       public String getPrioridad() throws InvalidRequest {
           // Slot 31, the final simple definition, giving the top-level prioridad.
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], false);
       }

       public boolean existsPrioridad() {
           try {
               return getPrioridad() != null;
           } catch (InvalidRequest ex) {
               return false;
           }
       }


       /**
        * Repeated datos_comunes entry with two Long values. It registers them through
        * appendFields, and its getters index the fields member visible to the class by
        * nInitialField plus offset.
        */
       public static class DatosComunes extends ExchangeStructure3 {
           private int nInitialField;
           

           protected DatosComunes(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Offset 0 is id_rela_datos_comunes, offset 1 is ind_obligatorio.
               ExchangeVariable[] fields = new ExchangeVariable[2];


               fields[0] = new ExchangeVariable_Long("id_rela_datos_comunes", "", true);
               fields[1] = new ExchangeVariable_Long("ind_obligatorio", "", true);


               // Start of this structure's two fields in the base's list.
               this.nInitialField = appendFields(fields);
               
           }

           /**
            * Passes true as bRepeatable, which matches NodoDatos reading datos_comunes by count
            * and index.
            */
           public DatosComunes() {

               this("datos_comunes", true, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //Long idRelaDatosComunes

           public Long getIdRelaDatosComunes() throws InvalidRequest {
               // Reads offset 0 as a boxed Long.
               return (Long)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsIdRelaDatosComunes() {
               try {
                   return getIdRelaDatosComunes() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long indObligatorio

           public Long getIndObligatorio() throws InvalidRequest {
               // ind_obligatorio is a Long here, as it is in datos_propios.
               return (Long)readFieldValue(fields[nInitialField + 1], false);
           }

           public boolean existsIndObligatorio() {
               try {
                   return getIndObligatorio() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           
       }
       /**
        * Repeated datos_propios entry holding eight values and one nodoPerfil child; it keeps
        * separate start indices for the value batch and the child batch.
        */
       public static class DatosPropios extends ExchangeStructure3 {
           private int nInitialField;
           
           private int nInitialComplexDefinition; 

           protected DatosPropios(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Offsets 0 to 7 follow this order: cod_tipo_campo through num_orden.
               ExchangeVariable[] fields = new ExchangeVariable[8];


               fields[0] = new ExchangeVariable_String("cod_tipo_campo", "", true);
               fields[1] = new ExchangeVariable_String("cod_tipo_enum", "");
               fields[2] = new ExchangeVariable_String("cod_unidad", "", true);
               fields[3] = new ExchangeVariable_String("des_campo_propio", "", true);
               // ind_descripcion is a Long here but a Boolean in param_info; each getter's cast
               // follows its own structure's definition.
               fields[4] = new ExchangeVariable_Long("ind_descripcion", "", true);
               fields[5] = new ExchangeVariable_Long("ind_obligatorio", "", true);
               fields[6] = new ExchangeVariable_Long("ind_reperibilita", "");
               fields[7] = new ExchangeVariable_Long("num_orden", "", true);


               this.nInitialField = appendFields(fields);
               
               // NodoPerfil is appended after the fields, and its offset 0 is counted from
               // nInitialComplexDefinition, not from nInitialField.
               ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

                complexDefinitions[0] = new NodoPerfil();
               this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
           }

           public DatosPropios() {

               // Repeatable, matching the indexed getDatosPropios in NodoDatos.
               this("datos_propios", true, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //String codTipoCampo

           public String getCodTipoCampo() throws InvalidRequest {
               // Offset 0, a String built with the third argument true.
               return (String)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsCodTipoCampo() {
               try {
                   return getCodTipoCampo() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String codTipoEnum

           public String getCodTipoEnum() throws InvalidRequest {
               // cod_tipo_enum, offset 1, was built without the third argument, unlike its
               // neighbours.
               return (String)readFieldValue(fields[nInitialField + 1], false);
           }

           public boolean existsCodTipoEnum() {
               try {
                   return getCodTipoEnum() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String codUnidad

           public String getCodUnidad() throws InvalidRequest {
               return (String)readFieldValue(fields[nInitialField + 2], false);
           }

           public boolean existsCodUnidad() {
               try {
                   return getCodUnidad() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String desCampoPropio

           public String getDesCampoPropio() throws InvalidRequest {
               // Offset 3 as a String.
               return (String)readFieldValue(fields[nInitialField + 3], false);
           }

           public boolean existsDesCampoPropio() {
               try {
                   return getDesCampoPropio() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long indDescripcion

           public Long getIndDescripcion() throws InvalidRequest {
               return (Long)readFieldValue(fields[nInitialField + 4], false);
           }

           public boolean existsIndDescripcion() {
               try {
                   return getIndDescripcion() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long indObligatorio

           public Long getIndObligatorio() throws InvalidRequest {
               return (Long)readFieldValue(fields[nInitialField + 5], false);
           }

           public boolean existsIndObligatorio() {
               try {
                   return getIndObligatorio() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long indReperibilita

           public Long getIndReperibilita() throws InvalidRequest {
               // Offset 6, also built without the third argument.
               return (Long)readFieldValue(fields[nInitialField + 6], false);
           }

           public boolean existsIndReperibilita() {
               try {
                   return getIndReperibilita() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long numOrden

           public Long getNumOrden() throws InvalidRequest {
               // Offset 7, the last field of this structure.
               return (Long)readFieldValue(fields[nInitialField + 7], false);
           }

           public boolean existsNumOrden() {
               try {
                   return getNumOrden() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Complex nodoPerfil

           public NodoPerfil getNodoPerfil() throws InvalidRequest {
               // Single child, so only instance 0 is read.
               return (NodoPerfil)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);        
           }                    
           /**
            * False on InvalidRequest or on a null nodoPerfil.
            */
           public boolean existsNodoPerfil() {
               try {
                   return getNodoPerfil() != null;        
               } catch (InvalidRequest ex) {
                   return false;
               }    
           }    

           
           /**
            * Wrapper with no values of its own, only a repeated perfil list.
            */
           public static class NodoPerfil extends ExchangeStructure3 {
               private int nInitialComplexDefinition; 

               protected NodoPerfil(String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bRepeatable, bMandatory);
                   ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

                    complexDefinitions[0] = new Perfil();
                   // The single child definition, perfil, sits at offset 0.
                   this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
               }

               public NodoPerfil() {

                   // Not repeatable, which is why DatosPropios reads it as instance 0.
                   this("nodoPerfil", false, false);
                   writeArranger(new StructureArrangerNudeImpl2(this));

               }
               //--------------------
               //Complex perfil

               public int getPerfilCount() throws InvalidRequest {
                       // Number of perfil instances held; bound n in getPerfil with it.
                       return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
               }

               public Perfil getPerfil(int n) throws InvalidRequest {
                       return (Perfil)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
               }

               /**
                * False for zero perfil instances or an InvalidRequest.
                */
               public boolean existsPerfil() {
               try {
                       return getPerfilCount()>0;
               } catch (InvalidRequest ex) {
                       return false;
               }
               }

               
               /**
                * One Long per repeated entry. To read the ids for one datos_propios entry, call
                * getNodoPerfil() and then getPerfil(i) for each i below getPerfilCount().
                */
               public static class Perfil extends ExchangeStructure3 {
                   private int nInitialField;
                   

                   protected Perfil(String strName, boolean bRepeatable, boolean bMandatory) {
                       super(strName, bRepeatable, bMandatory);
                       ExchangeVariable[] fields = new ExchangeVariable[1];


                       fields[0] = new ExchangeVariable_Long("id_perfil", "", true);


                       this.nInitialField = appendFields(fields);
                       
                   }

                   public Perfil() {

                       // Repeatable, matching the count-and-index access in NodoPerfil.
                       this("perfil", true, false);
                       writeArranger(new StructureArrangerNudeImpl2(this));

                   }
                   //--------------------
                   //Long idPerfil

                   public Long getIdPerfil() throws InvalidRequest {
                       // Reads id_perfil, offset 0, as a boxed Long.
                       return (Long)readFieldValue(fields[nInitialField + 0], false);
                   }

                   public boolean existsIdPerfil() {
                       try {
                           return getIdPerfil() != null;
                       } catch (InvalidRequest ex) {
                           return false;
                       }
                   }

                   
               }
           }
       }
       /**
        * Repeated param_info entry with three values: a String, a Boolean and a Long.
        */
       public static class ParamInfo extends ExchangeStructure3 {
           private int nInitialField;
           

           protected ParamInfo(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeVariable[] fields = new ExchangeVariable[3];


               fields[0] = new ExchangeVariable_String("cod_param_info", "", true);
               // A Boolean built without the third argument.
               fields[1] = new ExchangeVariable_Boolean("ind_descripcion", "");
               fields[2] = new ExchangeVariable_Long("num_orden", "", true);


               this.nInitialField = appendFields(fields);
               
           }

           public ParamInfo() {

               // Repeatable, so NodoDatos reads it by count and index.
               this("param_info", true, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //String codParamInfo

           public String getCodParamInfo() throws InvalidRequest {
               // Offset 0 as a String.
               return (String)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsCodParamInfo() {
               try {
                   return getCodParamInfo() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Boolean indDescripcion

           public Boolean getIndDescripcion() throws InvalidRequest {
               // Offset 1, cast to Boolean to match its definition here.
               return (Boolean)readFieldValue(fields[nInitialField + 1], false);
           }

           public boolean existsIndDescripcion() {
               try {
                   return getIndDescripcion() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long numOrden

           public Long getNumOrden() throws InvalidRequest {
               // Offset 2, the last field.
               return (Long)readFieldValue(fields[nInitialField + 2], false);
           }

           public boolean existsNumOrden() {
               try {
                   return getNumOrden() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           
       }
       /**
        * Repeated formula entry with eight values: five Strings, two Longs and one Boolean.
        */
       public static class Formula extends ExchangeStructure3 {
           private int nInitialField;
           

           protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeVariable[] fields = new ExchangeVariable[8];


               // Only cod_operador, des_operando, id_parametro and inicio_indisp carry the third
               // argument true.
               fields[0] = new ExchangeVariable_String("cod_operador", "", true);
               fields[1] = new ExchangeVariable_String("cod_operador_f", "");
               fields[2] = new ExchangeVariable_String("des_operando", "", true);
               fields[3] = new ExchangeVariable_String("des_operando_f", "");
               fields[4] = new ExchangeVariable_String("des_sql", "");
               fields[5] = new ExchangeVariable_Long("id_formula", "");
               fields[6] = new ExchangeVariable_Long("id_parametro", "", true);
               fields[7] = new ExchangeVariable_Boolean("inicio_indisp", "", true);


               this.nInitialField = appendFields(fields);
               
           }

           public Formula() {

               // Repeatable, matching the indexed getFormula in NodoDatos.
               this("formula", true, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //String codOperador

           public String getCodOperador() throws InvalidRequest {
               return (String)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsCodOperador() {
               try {
                   return getCodOperador() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String codOperadorF

           public String getCodOperadorF() throws InvalidRequest {
               // Offset 1, held apart from cod_operador at offset 0.
               return (String)readFieldValue(fields[nInitialField + 1], false);
           }

           public boolean existsCodOperadorF() {
               try {
                   return getCodOperadorF() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String desOperando

           public String getDesOperando() throws InvalidRequest {
               return (String)readFieldValue(fields[nInitialField + 2], false);
           }

           public boolean existsDesOperando() {
               try {
                   return getDesOperando() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String desOperandoF

           public String getDesOperandoF() throws InvalidRequest {
               return (String)readFieldValue(fields[nInitialField + 3], false);
           }

           public boolean existsDesOperandoF() {
               try {
                   return getDesOperandoF() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String desSql

           public String getDesSql() throws InvalidRequest {
               // Returns the String at offset 4 as stored; nothing in this file parses it.
               return (String)readFieldValue(fields[nInitialField + 4], false);
           }

           public boolean existsDesSql() {
               try {
                   return getDesSql() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long idFormula

           public Long getIdFormula() throws InvalidRequest {
               // Offset 5, a Long built without the third argument, so it may read as null.
               return (Long)readFieldValue(fields[nInitialField + 5], false);
           }

           public boolean existsIdFormula() {
               try {
                   return getIdFormula() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Long idParametro

           public Long getIdParametro() throws InvalidRequest {
               // Offset 6, the other Long.
               return (Long)readFieldValue(fields[nInitialField + 6], false);
           }

           public boolean existsIdParametro() {
               try {
                   return getIdParametro() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //Boolean inicioIndisp

           public Boolean getInicioIndisp() throws InvalidRequest {
               // Offset 7, returned as a boxed Boolean.
               return (Boolean)readFieldValue(fields[nInitialField + 7], false);
           }

           public boolean existsInicioIndisp() {
               try {
                   return getInicioIndisp() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           
       }
       /**
        * Single refFormulador node holding one Long, cod_for.
        */
       public static class RefFormulador extends ExchangeStructure3 {
           private int nInitialField;
           

           protected RefFormulador(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeVariable[] fields = new ExchangeVariable[1];


               fields[0] = new ExchangeVariable_Long("cod_for", "");


               this.nInitialField = appendFields(fields);
               
           }

           public RefFormulador() {

               // Not repeatable, so NodoDatos reads it as instance 0.
               this("refFormulador", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //Long codFor

           public Long getCodFor() throws InvalidRequest {
               // Reads offset 0 as a boxed Long.
               return (Long)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsCodFor() {
               try {
                   return getCodFor() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           
       }
       /**
        * Wrapper with no values of its own, only a repeated rela_tipo list.
        */
       public static class DatosRelaTipo extends ExchangeStructure3 {
           private int nInitialComplexDefinition; 

           protected DatosRelaTipo(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

                complexDefinitions[0] = new RelaTipo();
               this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
           }

           public DatosRelaTipo() {

               // Not repeatable; NodoDatos reads it as instance 0.
               this("datos_rela_tipo", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //Complex relaTipo

           public int getRelaTipoCount() throws InvalidRequest {
                   // Number of rela_tipo instances held; bound n in getRelaTipo with it.
                   return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
           }

           public RelaTipo getRelaTipo(int n) throws InvalidRequest {
                   return (RelaTipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
           }

           /**
            * False for zero rela_tipo instances or an InvalidRequest.
            */
           public boolean existsRelaTipo() {
           try {
                   return getRelaTipoCount()>0;
           } catch (InvalidRequest ex) {
                   return false;
           }
           }

           
           /**
            * One String per repeated entry; reach it with getDatosRelaTipo() and then
            * getRelaTipo(i) for each i below getRelaTipoCount().
            */
           public static class RelaTipo extends ExchangeStructure3 {
               private int nInitialField;
               

               protected RelaTipo(String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bRepeatable, bMandatory);
                   ExchangeVariable[] fields = new ExchangeVariable[1];


                   fields[0] = new ExchangeVariable_String("cod_rela_tipo", "");


                   this.nInitialField = appendFields(fields);
                   
               }

               public RelaTipo() {

                   // Repeatable, matching the count-and-index access in DatosRelaTipo.
                   this("rela_tipo", true, false);
                   writeArranger(new StructureArrangerNudeImpl2(this));

               }
               //--------------------
               //String codRelaTipo

               public String getCodRelaTipo() throws InvalidRequest {
                   // Reads cod_rela_tipo, offset 0.
                   return (String)readFieldValue(fields[nInitialField + 0], false);
               }

               public boolean existsCodRelaTipo() {
                   try {
                       return getCodRelaTipo() != null;
                   } catch (InvalidRequest ex) {
                       return false;
                   }
               }

               
           }
       }
       /**
        * Single datos_adm node with four String values, each built without the third argument.
        */
       public static class DatosAdm extends ExchangeStructure3 {
           private int nInitialField;
           

           protected DatosAdm(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeVariable[] fields = new ExchangeVariable[4];


               fields[0] = new ExchangeVariable_String("codigo_intervencion", "");
               fields[1] = new ExchangeVariable_String("efecto_instalacion", "");
               fields[2] = new ExchangeVariable_String("grupo_intervencion", "");
               // This prioridad, offset 3, is separate from the one at NodoDatos slot 31.
               fields[3] = new ExchangeVariable_String("prioridad", "");


               this.nInitialField = appendFields(fields);
               
           }

           public DatosAdm() {

               // Not repeatable; NodoDatos reads it as instance 0 at offset 6.
               this("datos_adm", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));

           }
           //--------------------
           //String codigoIntervencion

           public String getCodigoIntervencion() throws InvalidRequest {
               // Offset 0 as a String.
               return (String)readFieldValue(fields[nInitialField + 0], false);
           }

           public boolean existsCodigoIntervencion() {
               try {
                   return getCodigoIntervencion() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String efectoInstalacion

           public String getEfectoInstalacion() throws InvalidRequest {
               return (String)readFieldValue(fields[nInitialField + 1], false);
           }

           public boolean existsEfectoInstalacion() {
               try {
                   return getEfectoInstalacion() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String grupoIntervencion

           public String getGrupoIntervencion() throws InvalidRequest {
               // Offset 2 as a String.
               return (String)readFieldValue(fields[nInitialField + 2], false);
           }

           public boolean existsGrupoIntervencion() {
               try {
                   return getGrupoIntervencion() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           //--------------------
           //String prioridad

           public String getPrioridad() throws InvalidRequest {
               // Reads the datos_adm prioridad, not the top-level one.
               return (String)readFieldValue(fields[nInitialField + 3], false);
           }

           /**
            * False on InvalidRequest or a null value; an empty string still counts as present.
            */
           public boolean existsPrioridad() {
               try {
                   return getPrioridad() != null;
               } catch (InvalidRequest ex) {
                   return false;
               }
           }

           
       }
   }


}
