/*
 * Describes the input of the hourly-curve query: the request structure registers four simple
 * fields (id_secuencial_elementos as Long, cod_agre_tem as String, and the period bounds
 * fec_ini_per_ts and fec_fin_per_ts as DateTime) and reads each back by base index plus offset.
 * The two date getters pass the read value through CenBdiTimeZoneHelper.convertToServerDate
 * together with the user id of this instance's Session, so the Session handed to writeSession
 * decides that conversion. Each getter has an exists method that calls it and turns an
 * InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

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

// Interfaz para servlet de consulta de curvas horarias
public interface ICenOpeCeiCurHorQueryRequest extends Request, IValidable
{
    Long getIdSecuencialElementos() throws InvalidRequest;

    boolean existsIdSecuencialElementos();

    String getCodAgreTem() throws InvalidRequest;

    boolean existsCodAgreTem();

    Date getFecIniPerTs() throws InvalidRequest;

    boolean existsFecIniPerTs();

    Date getFecFinPerTs() throws InvalidRequest;

    boolean existsFecFinPerTs();

    
    static class __CenOpeCeiCurHorQuery__ extends ExchangeStructure3
    {

        /**
         * Base index for the four fields: id_secuencial_elementos +0, cod_agre_tem +1,
         * fec_ini_per_ts +2, fec_fin_per_ts +3, following the array order in the constructor.
         */
        private int nInitialSimpleDefinition;
        /**
         * Per instance, so each request object keeps its own session.
         */
        Session SESSION = new Session()
        {
            // Anonymous Session subclass whose initialValue returns a plain new Session.
            protected Session initialValue()
            {
                return new Session();
            }
        };


        protected __CenOpeCeiCurHorQuery__(String strName, boolean bRepeatable, boolean bMandatory) 
        {
            super(strName, bRepeatable, bMandatory);
            //Definición de los campos simples de entrada
            ExchangeVariable simpleDefinitions[] =
            {
                //simple1
                new ExchangeVariable_Long("id_secuencial_elementos",
                                          "",
                                          true),
                new ExchangeVariable_String("cod_agre_tem",
                                          ", será la peridiocidad almacenada en BD. De lo " +
                                        "contrario, debe coincidir con un valor del campo " +
                                        "CODIGO de la vista CENBDT_V_OPE_CEI_PER"),
                new ExchangeVariable_DateTime("fec_ini_per_ts",
                                          "Fecha desde la cual se comenzará a buscar en BD",
                                          true),
                new ExchangeVariable_DateTime("fec_fin_per_ts",
                                          "Fecha hasta la cual se buscará en BD",
                                          true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        }

        public __CenOpeCeiCurHorQuery__()
        {
            this("CenOpeCeiCurHorQuery", false, false);
            // Only this constructor installs the arranger; the protected one does not.
            writeArranger( new StructureArrangerNudeImpl2(this) );
        }

        /**
         * The date getters read SESSION.getUser().getId(), so the session written here sets which
         * user id the date conversion uses.
         */
        void writeSession(Session session)
        {
            // Replaces the session of this instance only.
            SESSION = session;
        }

        Session readSession()
        {
            return SESSION;
        }

    
        // Método get del campo id_secuencial_elementos
        public Long getIdSecuencialElementos()  throws InvalidRequest
        { 
            return  (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Returns false both when the field reads as null and when reading throws InvalidRequest;
         * any other exception from the getter still propagates.
         */
        public boolean existsIdSecuencialElementos()
        {
            try
            {
                return getIdSecuencialElementos() != null;
            }
            catch (InvalidRequest e)
            {
                return false;
            }            
        }
	
        // Método get del campo cod_agre_tem
        public String getCodAgreTem()  throws InvalidRequest
        { 
            return  (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsCodAgreTem()
        {
            try
            {
                return getCodAgreTem() != null;
            }
            catch (InvalidRequest e)
            {
                return false;
            }            
        }
	
        // Método get del campo fec_ini_per_ts
        public Date getFecIniPerTs()  throws InvalidRequest
        {
            // Reads offset 2 as a Date and hands it with the session user's id to
            // convertToServerDate; if SESSION.getUser() returns null, this throws
            // NullPointerException, which existsFecIniPerTs does not catch.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate( (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), SESSION.getUser().getId() ); 
        }

        public boolean existsFecIniPerTs()
        {
            try
            {
                // Presence is judged on the converted value, so what convertToServerDate returns
                // for an absent date decides the result.
                return getFecIniPerTs() != null;
            }
            catch (InvalidRequest e)
            {
                return false;
            }         
        }
	
        // Método get del campo fec_fin_per_ts
        public Date getFecFinPerTs()  throws InvalidRequest
        {
            // Same conversion as getFecIniPerTs, applied to offset 3.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate( (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), SESSION.getUser().getId() );
        }

        public boolean existsFecFinPerTs()
        {
            try
            {
                return getFecFinPerTs() != null;
            }
            catch (InvalidRequest e)
            {
                return false;
            }             
        }
	
    }
}
