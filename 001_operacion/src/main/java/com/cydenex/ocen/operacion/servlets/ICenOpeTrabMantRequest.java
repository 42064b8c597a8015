/*
 * Builds the request for a maintenance-work record as twenty typed fields (longs, strings and two
 * date-times) held in an exchange structure, and reads them back by position. The nested class
 * registers every field definition once in its constructor and records where they start. Each
 * getter reads the inherited definitions array at that start plus a fixed position. Long getters
 * unbox, string getters cast, and the two date getters convert through the time-zone helper using
 * the user id of the instance's session, so writeSession must run before a date read if another
 * session is wanted.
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
 * Every field has a getter and an exists check; the check turns an InvalidRequest from the getter
 * into false, so callers can test a field before reading it.
 */
public interface ICenOpeTrabMantRequest extends Request, IValidable
{
    public long getIdTrabMant() throws InvalidRequest;
    public boolean existsIdTrabMant();
    public long getOptimistLock() throws InvalidRequest;
    public boolean existsOptimistLock();
    public String getCodInstalacion() throws InvalidRequest;
    public boolean existsCodInstalacion();
    public long getSendRelaJefeTurno() throws InvalidRequest;
    public boolean existsSendRelaJefeTurno();
    public long getSendRelaOperador() throws InvalidRequest;
    public boolean existsSendRelaOperador();
    public Date getFechaInicio() throws InvalidRequest;
    public boolean existsFechaInicio();
    public String getEstado() throws InvalidRequest;
    public boolean existsEstado();
    public long getEnvioSGM() throws InvalidRequest;
    public boolean existsEnvioSGM();
    public long getPosicion() throws InvalidRequest;
    public boolean existsPosicion();
    public String getTlfPosicion() throws InvalidRequest;
    public boolean existsTlfPosicion();
    public long getCt() throws InvalidRequest;
    public boolean existsCt();
    public long getIdTipoTrab() throws InvalidRequest;
    public boolean existsIdTipoTrab();
    public long getIdOrigen() throws InvalidRequest;
    public boolean existsIdOrigen();
    public String getDescripcion() throws InvalidRequest;
    public boolean existsDescripcion();
    public long getAfectaValidacion() throws InvalidRequest;
    public boolean existsAfectaValidacion();
    public Date getFechaFin() throws InvalidRequest;
    public boolean existsFechaFin();
    public String getSolicitudMoviliz() throws InvalidRequest;
    public boolean existsSolicitudMoviliz();
    public String getPersonaResp() throws InvalidRequest;
    public boolean existsPersonaResp();
    public String getTlfResp() throws InvalidRequest;
    public boolean existsTlfResp();
    public long getTrabSolitario() throws InvalidRequest;
    public boolean existsTrabSolitario();
    /**
     * Carries the same get and exists signatures as the enclosing interface, built on
     * ExchangeStructure3's definition storage; the class is declared only as a subclass of
     * ExchangeStructure3.
     */
    public static class __CenOpeTrabMant__ extends ExchangeStructure3
    {
        /**
         * Offset of this class's first simple definition in the inherited simpleDefinitions array,
         * taken from appendSimpleDefinitions; each getter adds its field's position in the
         * constructor's array, so with an offset of 0 getCt reads entry 10 and getTrabSolitario
         * entry 19.
         */
        private int nInitialSimpleDefinition;

        /**
         * This field is held per instance, so each request keeps its own Session. The date
         * getters read the user from the session written to this instance.
         */
        Session SESSION = new Session()
        {

            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Passes the name and flags up, then registers the twenty definitions in a fixed order;
         * that order is the index contract for every getter, so inserting, removing or reordering
         * entries makes getters read the wrong field or fail their cast.
         */
        protected __CenOpeTrabMant__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // A local array with the same name as the inherited field; the getters read only the
            // inherited array, which appendSimpleDefinitions fills from this one.
            ExchangeVariable [] simpleDefinitions = {
                new ExchangeVariable_Long ("idTrabMant", ""),
                new ExchangeVariable_Long ("optimistLock", "", true),
                new ExchangeVariable_String ("codInstalacion", "", true),
                new ExchangeVariable_Long ("sendRelaJefeTurno", "", true),
                new ExchangeVariable_Long ("sendRelaOperador", "", true),
                new ExchangeVariable_DateTime ("fechaInicio", "", true),
                new ExchangeVariable_String ("estado", "", true),
                new ExchangeVariable_Long ("envioSGM", "", true),
                new ExchangeVariable_Long ("posicion", "", true),
                new ExchangeVariable_String ("tlfPosicion", ""),
                new ExchangeVariable_Long ("ct", "", true),
                new ExchangeVariable_Long ("idTipoTrab", "", true),
                new ExchangeVariable_Long ("idOrigen", "", true),
                new ExchangeVariable_String ("descripcion", ""),
                new ExchangeVariable_Long ("afectaValidacion", "", true),
                new ExchangeVariable_DateTime ("fechaFin", ""),
                new ExchangeVariable_String ("solicitudMoviliz", "", true),
                new ExchangeVariable_String ("personaResp", ""),
                new ExchangeVariable_String ("tlfResp", ""),
                new ExchangeVariable_Long ("trabSolitario", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }


        /**
         * Default form for this request: named CenOpeTrabMant, not repeatable, not mandatory, with
         * the arranger installed only after the delegated constructor has registered the
         * definitions.
         */
        public __CenOpeTrabMant__()
        {
            this ("CenOpeTrabMant", false, false);
            writeArranger (new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the session of this instance only. Later date reads use the user of the
         * session given here.
         */
        void writeSession (Session session) /* package visibility */
        {
            SESSION = session;
        }

        /**
         * Returns the session the date getters use, either the one created with the instance or
         * the last one given to writeSession.
         */
        Session readSession() /* package visibility */
        {
            return SESSION;
        }

        public long getIdTrabMant() throws InvalidRequest
        {
            // Reads position 0 and unboxes it as a long; every long field uses this same pattern,
            // with true as the second argument and its own position.
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * For long fields, existence means only that the getter did not throw InvalidRequest; the
         * result is a primitive, so there is no value to test.
         */
        public boolean existsIdTrabMant()
        {
            try
            {
                getIdTrabMant();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getOptimistLock() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

        public boolean existsOptimistLock()
        {
            try
            {
                getOptimistLock();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getCodInstalacion() throws InvalidRequest
        {
            // String fields are read with false as the second argument and cast without
            // conversion, so the getter can return null.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        /**
         * Unlike the long checks, string and date checks also need a non-null value, so a field
         * that reads without error as null counts as absent.
         */
        public boolean existsCodInstalacion()
        {
            try
            {
                return (getCodInstalacion() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getSendRelaJefeTurno() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
        }

        public boolean existsSendRelaJefeTurno()
        {
            try
            {
                getSendRelaJefeTurno();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getSendRelaOperador() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
        }

        public boolean existsSendRelaOperador()
        {
            try
            {
                getSendRelaOperador();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        /**
         * The stored value is passed to convertToServerDate together with the id of the user in
         * this instance's SESSION.
         */
        public Date getFechaInicio() throws InvalidRequest
        {
            // The session's user is looked up on every call, so a session replaced through
            // writeSession changes the result of later reads of the same stored value.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], false), SESSION.getUser().getId());
        }

        /**
         * Tests the converted date, not the raw stored one, so the answer also depends on what
         * convertToServerDate returns for this session's user.
         */
        public boolean existsFechaInicio()
        {
            try
            {
                return (getFechaInicio() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getEstado() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public boolean existsEstado()
        {
            try
            {
                return (getEstado() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getEnvioSGM() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
        }

        public boolean existsEnvioSGM()
        {
            try
            {
                getEnvioSGM();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getPosicion() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
        }

        public boolean existsPosicion()
        {
            try
            {
                getPosicion();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getTlfPosicion() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }

        public boolean existsTlfPosicion()
        {
            try
            {
                return (getTlfPosicion() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getCt() throws InvalidRequest
        {
            // Position 10 is the eleventh definition, ct; positions match the constructor's array
            // exactly, counting from 0.
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
        }

        public boolean existsCt()
        {
            try
            {
                getCt();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getIdTipoTrab() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 11], true)).longValue();
        }

        public boolean existsIdTipoTrab()
        {
            try
            {
                getIdTipoTrab();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getIdOrigen() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 12], true)).longValue();
        }

        public boolean existsIdOrigen()
        {
            try
            {
                getIdOrigen();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getDescripcion() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public boolean existsDescripcion()
        {
            try
            {
                return (getDescripcion() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getAfectaValidacion() throws InvalidRequest
        {
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 14], true)).longValue();
        }

        public boolean existsAfectaValidacion()
        {
            try
            {
                getAfectaValidacion();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        /**
         * Same conversion as getFechaInicio, with this instance's session.
         */
        public Date getFechaFin() throws InvalidRequest
        {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 15], false), SESSION.getUser().getId());
        }

        public boolean existsFechaFin()
        {
            try
            {
                return (getFechaFin() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getSolicitudMoviliz() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 16], false);
        }

        public boolean existsSolicitudMoviliz()
        {
            try
            {
                return (getSolicitudMoviliz() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getPersonaResp() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }

        public boolean existsPersonaResp()
        {
            try
            {
                return (getPersonaResp() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public String getTlfResp() throws InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }

        public boolean existsTlfResp()
        {
            try
            {
                return (getTlfResp() != null);
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public long getTrabSolitario() throws InvalidRequest
        {
            // Position 19 is the last of the twenty definitions; a field appended to the
            // constructor's array would take position 20.
            return ((Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 19], true)).longValue();
        }

        public boolean existsTrabSolitario()
        {
            try
            {
                getTrabSolitario();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


    }

}
