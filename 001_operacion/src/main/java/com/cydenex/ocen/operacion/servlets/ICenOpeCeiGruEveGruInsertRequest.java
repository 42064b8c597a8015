/*
 * Defines the insert request for an event group and the structure that reads it. Five simple
 * fields are read back by offset-based getters, each paired with an exists check that turns a null
 * value or an InvalidRequest into false. The start date is the only field converted on read, using
 * the user id of whichever session readSession returns. writeSession must therefore have supplied
 * a session with a user before getFecIniPerTs or existsFecIniPerTs is called.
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

/**
 * Read-side contract with one getter and one exists method for each field of the request.
 */
public interface ICenOpeCeiGruEveGruInsertRequest
        extends Request, IValidable
{
    public Long getIdSecuencialElementos () throws InvalidRequest;
    public boolean existsIdSecuencialElementos ();

    public Date getFecIniPerTs () throws InvalidRequest;
    public boolean existsFecIniPerTs ();

    public String getCodTipPer () throws InvalidRequest;
    public boolean existsCodTipPer ();

    public String getCodCauPer () throws InvalidRequest;
    public boolean existsCodCauPer ();

    public Long getIdSecDisposition () throws InvalidRequest;
    public boolean existsIdSecDisposition ();

    /**
     * Keeps its own static SESSION, separate from the one in the period-calculation result class.
     * getFecIniPerTs reads the session written to this instance, or this one if none was written.
     */
    public class __CenOpeCeiGruEveGruInsert__ extends ExchangeStructure3
    {
        private int nInitialSimpleDefinition = -1;

    // 3. SESIÓN DE TRABAJO
    // --------------------
        static Session SESSION = new Session ()
        { protected Session initialValue() { return new Session(); } };

        /**
         * Stays null until writeSession runs on this instance; nothing in this class sets it back
         * to null.
         */
        private Session cInstanceSession = null;

        protected __CenOpeCeiGruEveGruInsert__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);
            // Offsets follow this order: id_secuencial_elementos 0, fec_ini_per_ts 1, cod_tip_per
            // 2, cod_cau_per 3, id_sec_disposition 4.
            ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long    ("id_secuencial_elementos",  "Campo id_secuencial_elementos correspondiente a un grupo", true),
                new ExchangeVariable_DateTime("fec_ini_per_ts"         ,  "Fecha de Inicio del período", true),
                new ExchangeVariable_String   ("cod_tip_per"            ,  "", true),
                new ExchangeVariable_String   ("cod_cau_per"            ,  "", true),
                new ExchangeVariable_Long     ("id_sec_disposition"     ,  "", true)
            };
            this.nInitialSimpleDefinition =
                appendSimpleDefinitions (simpleDefinitions);

            return;
        }

        public __CenOpeCeiGruEveGruInsert__ ()
        {
            this ("CenOpeCeiGruEveGruInsert", false, false);
            this.writeArranger (new StructureArrangerNudeImpl2 (this));

            return;
        }

    // 6. SESIÓN DE TRABAJO: RUTINAS
    // -----------------------------
        void writeSession (Session cSession)
        {
            // The session is kept on this instance and also in the static SESSION. It must hold a
            // user before getFecIniPerTs is called.
            this.cInstanceSession = cSession;
            SESSION = cSession;
            return;
        }

        Session readSession ()
        {
            // Example: instance A calls writeSession(s1) and instance B never does; A reads s1
            // from its field and B reads s1 from SESSION, and if A later writes s2, B sees s2 as
            // well.
            return (this.cInstanceSession != null) ? this.cInstanceSession : SESSION;
        }

    // 8. DEFINICIÓN DE ATRIBUTOS SIMPLES
    // ==================================
    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public Long getIdSecuencialElementos () throws InvalidRequest
        {
            return (Long) this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 0], false);
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public boolean existsIdSecuencialElementos ()
        {
            try
            {
                // A null value and a read that throws InvalidRequest both give false, so callers
                // cannot tell the two apart from the result.
                return (this.getIdSecuencialElementos () != null);
            }
            catch (InvalidRequest e)
            {
                return false;
            }
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public Date getFecIniPerTs () throws InvalidRequest
        {
            // Reads the stored date at offset 1 and returns it converted by convertToServerDate
            // for the user of readSession(); the stored value itself is never returned.
            return
            CenBdiTimeZoneHelper.getInstance().convertToServerDate (
            (Date) this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 1], false), this.readSession ().getUser ().getId ());
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public boolean existsFecIniPerTs ()
        {
            try
            {
                // Only InvalidRequest is caught; an exception raised while looking up the session
                // user or converting the date leaves this method instead of giving false.
                return (this.getFecIniPerTs () != null);
            }
            catch (InvalidRequest e)
            {
                return false;
            }
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public String getCodTipPer () throws InvalidRequest
        {
            return (String) this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 2], false);
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public boolean existsCodTipPer ()
        {
            try
            {
                return (this.getCodTipPer () != null);
            }
            catch (InvalidRequest e)
            {
                return false;
            }
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public String getCodCauPer () throws InvalidRequest
        {
            return (String) this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 3], false);
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public boolean existsCodCauPer ()
        {
            try
            {
                return (this.getCodCauPer () != null);
            }
            catch (InvalidRequest e)
            {
                return false;
            }
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public Long getIdSecDisposition () throws InvalidRequest
        {
            // Offset 4 is id_sec_disposition, and the Long cast depends on the definition at that
            // offset being an ExchangeVariable_Long.
            return (Long) this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 4], false);
        }

    // 8.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public boolean existsIdSecDisposition ()
        {
            try
            {
                return (this.getIdSecDisposition () != null);
            }
            catch (InvalidRequest e)
            {
                return false;
            }
        }

    } ;  // ** Fin de la clase interna 'SERVICIO' **

} ;  // ** Fin del 'EXCHANGE' **
