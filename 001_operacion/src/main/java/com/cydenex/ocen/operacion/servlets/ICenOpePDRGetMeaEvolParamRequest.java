package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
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
 * Read side of the measurement evolution parameters request: a repeatable ope_med list plus the
 * two date-times fec_hor_ini and fec_hor_fin.
 */
public interface ICenOpePDRGetMeaEvolParamRequest extends Request, IValidable{

    // Getters para la cadena ope_med

    public int getOpeMedCount() throws InvalidRequest;
    public OpeMed getOpeMed(int i) throws InvalidRequest;    
    public boolean existsOpeMed();

    // Getters para el campo <implied> fec_hor_ini

    /**
        Obtiene el valor de la variable <i>fecHorIni</i>, convertido a la fecha del servidor según el usuario de la sesión.
        @return valor de la variable <i>fecHorIni</i>
        @throw InvalidRequest si no se puede obtener el valor
    */
    public Date getFecHorIni() throws InvalidRequest;
    public boolean existsFecHorIni();

    // Getters para el campo <implied> fec_hor_fin

    /**
        Obtiene el valor de la variable <i>fecHorFin</i>, convertido a la fecha del servidor según el usuario de la sesión.
        @return valor de la variable <i>fecHorFin</i>
        @throw InvalidRequest si no se puede obtener el valor
    */
    public Date getFecHorFin() throws InvalidRequest;
    public boolean existsFecHorFin();

    //--------------------------------------------------------------------------------------- Inner classes for structures

    class  __CenOpePDRGetMeaEvolParam__ extends ExchangeStructure3{
        /**
         * SESSION is held per thread, so writeSession on any instance replaces the session that every
         * instance of this class reads on that thread. The date getters need it to hold a user.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            protected Session initialValue() {
                return  new Session();
            }
        };
        void writeSession(Session session){
            __CenOpePDRGetMeaEvolParam__.SESSION.set(session);
        }
        Session readSession(){
            return __CenOpePDRGetMeaEvolParam__.SESSION.get();
        }

        /**
            Inicialización de las definiciones internas de variables
            @param strName nombre de la estructura
            @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
            @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
        */
        protected  __CenOpePDRGetMeaEvolParam__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // The order of this array fixes the getter offsets. fec_hor_ini is
            // nInitialSimpleDefinition + 0 and fec_hor_fin is + 1, so reordering the entries would
            // swap the two dates.
            ExchangeVariable arExchangeVariablesInstance[ ] = {
                new ExchangeVariable_DateTime("fec_hor_ini", "", true),
                new ExchangeVariable_DateTime("fec_hor_fin", "", true),
            };
            // The returned value is kept as the base that every simple-field getter adds its
            // offset to.
            nInitialSimpleDefinition = appendSimpleDefinitions( arExchangeVariablesInstance ) ;

            // OpeMed is the only complex definition, so it is always addressed as
            // nInitialComplexDefinition + 0.
            ExchangeStructure arExchangeStructureInstance[ ] = {
                new OpeMed() ,
            };
            nInitialComplexDefinition = appendComplexDefinitions(arExchangeStructureInstance);
        }

        /**
            Constructor por defecto. Establece valores de inicialización y un arranger por defecto  para la estructura.
        */
        public  __CenOpePDRGetMeaEvolParam__(){
            this("CenOpePDRGetMeaEvolParam", false, false);
            // Only the no-argument constructor installs an arranger. The protected constructor
            // leaves that to its caller.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //--------------------------------------------------------------------------------- Getters for implied
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        
        public int getOpeMedCount()  throws InvalidRequest{
            // This is the number of ope_med instances received. Valid indexes for getOpeMed run
            // from 0 to this count minus one.
            return ( (((ExchangeStructure3)readFinalStructureForRead(nInitialComplexDefinition + 0) ) ).readInstanceCount()); 
        } 

        public OpeMed getOpeMed(int nIndexInstance)  throws InvalidRequest{
            return  ((OpeMed )((ExchangeStructure3)readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(nIndexInstance)) ;
        }

        public boolean existsOpeMed() {
            try{
                // An empty list and an InvalidRequest both give false, so callers cannot tell them
                // apart here.
                return getOpeMedCount()>0;
            } catch ( InvalidRequest e ){
                return false;
            }
        }

        // Getters para el campo <implied> fec_hor_ini

        public Date getFecHorIni() throws InvalidRequest{
            // The raw value is converted with the id of the session user before it is returned.
            // existsFecHorIni turns only InvalidRequest into false, so any other exception from
            // the session lookup or the conversion propagates.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), SESSION.get().getUser().getId());
        }

        public boolean existsFecHorIni() {
            try{
                // This is true only when the converted date is non-null.
                return getFecHorIni()!=null;
            } catch ( InvalidRequest e ){
                return false;
            }
        }
        

        // Getters para el campo <implied> fec_hor_fin




        public Date getFecHorFin() throws InvalidRequest{
            // This applies the same conversion as getFecHorIni, but to offset + 1.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), SESSION.get().getUser().getId());
        }

        public boolean existsFecHorFin() {
            try{
                return getFecHorFin()!=null;
            } catch ( InvalidRequest e ){
                return false;
            }
        }
      

    }
        

    /**
     * One element of the ope_med list. It is built repeatable, so the parent can hold any number
     * of them.
     */
    class OpeMed extends ExchangeStructure3 {
        /**
    * Inicialización de las definiciones internas de variables
    * @param strName nombre de la estructura
    * @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
    * @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
    */
        protected OpeMed(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // code is read at nInitialField + 0 and des_med at + 1. Keep this order in step with
            // the getters below.
            ExchangeVariable arExchangeVariablesImplied[ ] = {
                new ExchangeVariable_Long("code", "", true),  
                new ExchangeVariable_String("des_med", "", true)              
               
            };
           nInitialField = appendFields( arExchangeVariablesImplied ) ;
        }
    

        public OpeMed(){
            this("ope_med", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
    




    // Getters para el campo <mandatory> code
        private int nInitialField;
        public Long getCode() throws InvalidRequest {
            // The field is read with flag false and returned boxed. A null means absent, which is
            // what existsCode checks.
            return ((Long) readFieldValue(fields[nInitialField + 0],false));
        }

        public boolean existsCode() {
            try {
                return getCode() != null;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }
    

    // Getters para el campo <mandatory> des_med
    public String getDesMed() throws InvalidRequest {
        return ((String) readFieldValue(fields[nInitialField + 1],false));
    }

    public boolean existsDesMed() {
        try {
            return getDesMed() != null;
        }
        catch ( InvalidRequest e ) {
            return false;
        }
    }

}

}
