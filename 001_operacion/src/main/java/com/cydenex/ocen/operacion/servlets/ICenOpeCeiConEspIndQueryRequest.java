/*
 * Reads the input of the CenOpeCeiConEspIndQuery service. The root carries eight simple values
 * (two codes, an id, two period dates, two Boolean flags and a key) plus one lis_ele list whose
 * ele entries each hold an element id. Unlike the Cause requests, the value getters return wrapper
 * types, so each exists twin tests for null as well as catching InvalidRequest. The two period
 * dates are converted with the user id of the session held by the root instance. The session given
 * to writeSession on that same root decides which user id is used.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Contrato de entrada para el servicio 'CenOpeCeiConEspIndQuery'
 */
public interface ICenOpeCeiConEspIndQueryRequest extends Request, IValidable {

    LisEle getLisEle() throws InvalidRequest;

    boolean existsLisEle();

    String getCodAgreFis() throws InvalidRequest;

    boolean existsCodAgreFis();

    Long getIdSecDisposition() throws InvalidRequest;

    boolean existsIdSecDisposition();

    String getCodAgreTem() throws InvalidRequest;

    boolean existsCodAgreTem();

    Date getFecIniPerTs() throws InvalidRequest;

    boolean existsFecIniPerTs();

    Date getFecFinPerTs() throws InvalidRequest;

    boolean existsFecFinPerTs();

    Boolean getDataReady() throws InvalidRequest;

    boolean existsDataReady();

    String getKey() throws InvalidRequest;

    boolean existsKey();

    Boolean getFlgSystemBusy() throws InvalidRequest;

    boolean existsFlgSystemBusy();

    public static class __CenOpeCeiConEspIndQuery__ extends ExchangeStructure3 {
      
      /**
       * Base index of the eight simple values. The getters add 0 to 7 in the order of the array
       * built in the constructor; for example, getKey reads base+6, the key slot.
       */
      private int nInitialSimpleDefinition;
        /**
         * Base index for the single lis_ele definition. getLisEle reads at base plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Held per instance, so each request keeps its own session. The date getters convert with its
         * user's id.
         */
        Session SESSION=new Session() { protected Session initialValue() { return new Session(); }};
        
        protected __CenOpeCeiConEspIndQuery__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            
            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[8];
            simpleDefinitions[0]=new ExchangeVariable_String("cod_agre_fis", "Nivel de Agregación Física. Debe coincidir con el valor de una de las constantes con prefijo OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_", true);
            simpleDefinitions[1]=new ExchangeVariable_Long("id_sec_disposition", "Asseto de funcionamiento a considerar. En caso de venir este nodo, debe cumplirse que todos los elementos de la lista lis_ele tienen el mismo padre en la jerarquía de los niveles CEI");
            simpleDefinitions[2]=new ExchangeVariable_String("cod_agre_tem", ", será la peridiocidad con que se adquirieron los parámetros de Input.De lo contrario, debe coincidir con un valor del campo CODIGO de la vista CENBDT_V_OPE_CEI_PER");
            simpleDefinitions[3]=new ExchangeVariable_DateTime("fec_ini_per_ts", "Fecha desde la cual se comenzará a buscar en BD", true);
            simpleDefinitions[4]=new ExchangeVariable_DateTime("fec_fin_per_ts", "Fecha hasta la cual se buscará en BD", true);
            simpleDefinitions[5]=new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido");
            simpleDefinitions[6]=new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida");
            simpleDefinitions[7]=new ExchangeVariable_Boolean("flg_system_busy", "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true");
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new LisEle();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public __CenOpeCeiConEspIndQuery__(){
            this("CenOpeCeiConEspIndQuery", false, false);
            
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Unlike the static thread slot of the Reactivar request, this changes the session for
         * this root alone, whatever thread later calls the date getters.
         */
        void writeSession(Session session) {
            SESSION=session;
        }
        
        /**
         * Returns what writeSession last stored, or the Session created with the field if it was
         * never called.
         */
        Session readSession() {
            return SESSION;
        }
        
            /**
             * Reads instance 0 of the lis_ele definition. The elements are reached through
             * getEleCount and getEle on the returned list.
             */
            public LisEle getLisEle() throws InvalidRequest {
                ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
                return (LisEle) esStructure.readInstance(0);
            }
            public boolean existsLisEle() {
                try {
                    return getLisEle() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * cod_agre_fis at base+0. existsCodAgreFis treats null as absent.
             */
            public String getCodAgreFis() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
            }
        
            public boolean existsCodAgreFis() {
                try {
                    return getCodAgreFis() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * Kept as Long, not unboxed, so a null read is returned as is instead of raising
             * NullPointerException.
             */
            public Long getIdSecDisposition() throws InvalidRequest {
                 return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
            }
        
            public boolean existsIdSecDisposition() {
                try {
                    return getIdSecDisposition() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            public String getCodAgreTem() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
            }
        
            public boolean existsCodAgreTem() {
                try {
                    return getCodAgreTem() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * Reads fec_ini_per_ts at base+3 and converts it with the user id of this instance's
             * SESSION. If getUser() returns null, the call ends in NullPointerException, which
             * existsFecIniPerTs does not catch.
             */
            public Date getFecIniPerTs() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false), SESSION.getUser().getId());
            }
        
            public boolean existsFecIniPerTs() {
                try {
                    return getFecIniPerTs() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * Converts fec_fin_per_ts at base+4 with the same SESSION user as getFecIniPerTs, so
             * both period limits follow one session.
             */
            public Date getFecFinPerTs() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false), SESSION.getUser().getId());
            }
        
            public boolean existsFecFinPerTs() {
                try {
                    return getFecFinPerTs() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * data_ready at base+5. It is returned boxed, so a null read reaches the caller as
             * null rather than false.
             */
            public Boolean getDataReady() throws InvalidRequest {
                 return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
            }
        
            public boolean existsDataReady() {
                try {
                    return getDataReady() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * key at base+6, a plain String read with no conversion.
             */
            public String getKey() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
            }
        
            public boolean existsKey() {
                try {
                    return getKey() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * flg_system_busy at base+7, the last slot. Like data_ready it is boxed, so a caller
             * that unboxes it should check existsFlgSystemBusy first.
             */
            public Boolean getFlgSystemBusy() throws InvalidRequest {
                 return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
            }
        
            public boolean existsFlgSystemBusy() {
                try {
                    return getFlgSystemBusy() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        }
    
    /**
     * The lis_ele list. It passes false for bRepeatable and the root reads it at instance 0, while
     * its Ele entries pass true.
     */
    public static class LisEle extends ExchangeStructure3 {
      
      private int nInitialComplexDefinition;
      
        protected LisEle(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Ele();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public LisEle(){
            this("lis_ele", false, false);
            
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
            /**
             * Number of ele instances. getEle takes indexes below this count.
             */
            public int getEleCount() throws InvalidRequest {
                ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
                return esStructure.readInstanceCount();
            }
            
            public Ele getEle(int index) throws InvalidRequest {
                ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
                return (Ele) esStructure.readInstance(index);
            }
        
            /**
             * True only when at least one ele is present. An empty list and an InvalidRequest both
             * give false.
             */
            public boolean existsEle() {
                try {
                    return getEleCount() > 0;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            public static class Ele extends ExchangeStructure3 {
              
              /**
               * Base index of the single id_secuencial_elementos value, read at base plus 0.
               */
              private int nInitialSimpleDefinition;
              
                protected Ele(String strName, boolean bRepeatable, boolean bMandatory){
                    super(strName, bRepeatable, bMandatory);
                    
                    ExchangeVariable[] simpleDefinitions=new ExchangeVariable[1];
                    simpleDefinitions[0]=new ExchangeVariable_Long("id_secuencial_elementos", "Todos los elementos de esta lista deben tener el mismo COD_TIPO_ELEMENTO y coincidir con el valor de una de las constantes con prefijo OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_", true);
                    nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
                    
                }
                
                public Ele(){
                    this("ele", true, false);
                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                    /**
                     * Returned as Long. existsIdSecuencialElementos treats null as absent, so when
                     * walking the list with getEleCount, test each entry before unboxing.
                     */
                    public Long getIdSecuencialElementos() throws InvalidRequest {
                     return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
                }
                
                public boolean existsIdSecuencialElementos() {
                        try {
                            return getIdSecuencialElementos() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }
                }
            }
        }
