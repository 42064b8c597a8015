/*
 * Reads an incoming request that holds a repeatable list of "apunte" entries, each with seven
 * fields, one of them a start date-time. The root structure __CenOpeRelaAltaApIN__ registers one
 * Apunte definition and serves the count, positional read and presence check that the interface
 * declares. Each Apunte finds its getters' fields by fixed offsets from the index kept when its
 * field list was appended. The per-thread SESSION must hold a session with a user, set through
 * writeSession, before getFInicioAp or existsFInicioAp is called, because the date is shifted to
 * the server time zone using that user's id.
 */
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

public interface ICenOpeRelaAltaApINRequest
        extends Request, IValidable {

    /**
   Reads the field 'Apunte' which is repeatable
 */

    public int getApunteCount()
            throws InvalidRequest;


    public Apunte getApunte(int nPosition)
            throws InvalidRequest;


    public boolean existsApunte();


    /*

    Structure implementation

    */

    public class __CenOpeRelaAltaApIN__
            extends ExchangeStructure3 {


        /*

    Structure attributes

    */

        private int nInitialComplexDefinition;



        /*

    Session

    */

        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Being an InheritableThreadLocal, SESSION gives each thread that reads it before any
            // set its own new Session. A thread started by another thread begins with the parent's
            // value at that moment.
            protected Session initialValue() {
                return new Session();
            }
        };


        protected __CenOpeRelaAltaApIN__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Apunte()};


            // The returned value is kept as the base that every +0 offset in the read methods is
            // added to, to reach the single Apunte definition.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);


        }


        /**
         * Construct a new CenOpeRelaAltaApIN <p/>
         */


        public __CenOpeRelaAltaApIN__() {
            // The root is named "CenOpeRelaAltaApIN" and is neither repeatable nor mandatory. The
            // arranger is written here; the protected constructor does not install one itself.
            this("CenOpeRelaAltaApIN", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*

    Session Services

    */

        void writeSession(Session session) {
            // Replaces the static field for the calling thread; Apunte.getFInicioAp reads SESSION
            // directly when converting dates.
            SESSION.set(session);
        }


        Session readSession() {
            return SESSION.get();
        }

        /*

    Methods for complex structure reading

    */

        /**
         Reads the children structure 'apunte' Apunte and which is repeatable
         */

        public int getApunteCount()
                throws InvalidRequest {

            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }


        public Apunte getApunte(int nPosition)
                throws InvalidRequest {

            // The instance is cast to Apunte, the type registered in the constructor. nPosition is
            // passed on unchanged, so out-of-range handling rests with readInstance.
            return ((Apunte) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPosition));
        }


        /**
         * An InvalidRequest while counting is treated as no entries, so this never throws; it is
         * true only for a count of one or more.
         */
        public boolean existsApunte() {
            try {
                return getApunteCount() > 0;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


    }

    public class Apunte
            extends ExchangeStructure3 {

        /*
    Structure attributes
     */

        private int nInitialField;


        /**
         Constructor
         */

        protected Apunte(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            // The order here fixes the offsets the getters use: actividad 0, cod_actividad 1,
            // cod_nodo_asociado 2, comentario 3, elemento 4, f_inicio_ap 5, usuario 6. Inserting
            // or reordering an entry means shifting every later getter. The two entries given a
            // third argument true are the ones documented as optional.
            ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_String("actividad", ""), new ExchangeVariable_Long("cod_actividad", ""), new ExchangeVariable_String("cod_nodo_asociado", "", true), new ExchangeVariable_String("comentario", "", true), new ExchangeVariable_String("elemento", ""), new ExchangeVariable_DateTime("f_inicio_ap", ""), new ExchangeVariable_String("usuario", "")};


            nInitialField = appendFields(fields);


        }


        /**
         Construct a new Apunte
         */


        public Apunte() {
            // Each Apunte is named "apunte" and marked repeatable, which is what lets the root
            // hold several of them.
            this("apunte", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*
    Methods for atomic structure reading
    */

        /**
         Reads the field 'actividad' which is mandatory
         */

        public String getActividad()
                throws InvalidRequest {

            return (String) readFieldValue(fields[nInitialField + 0], false);
        }


        public boolean existsActividad() {
            try {
                return getActividad() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'cod_actividad' which is mandatory
         */

        public long getCodActividad()
                throws InvalidRequest {

            // This is the only read in Apunte that passes true as the second argument and the only
            // one unboxed to a primitive long.
            return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
        }


        /**
         * Unlike the other exists methods, this one does not test for null; it returns true
         * whenever the read completes without InvalidRequest.
         */
        public boolean existsCodActividad() {
            try {
                getCodActividad();
                return true;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'cod_nodo_asociado' which is optional
         */

        public String getCodNodoAsociado()
                throws InvalidRequest {

            return (String) readFieldValue(fields[nInitialField + 2], false);
        }


        public boolean existsCodNodoAsociado() {
            try {
                return getCodNodoAsociado() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'comentario' which is optional
         */

        public String getComentario()
                throws InvalidRequest {

            return (String) readFieldValue(fields[nInitialField + 3], false);
        }


        public boolean existsComentario() {
            try {
                return getComentario() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'elemento' which is mandatory
         */

        public String getElemento()
                throws InvalidRequest {

            return (String) readFieldValue(fields[nInitialField + 4], false);
        }


        public boolean existsElemento() {
            try {
                return getElemento() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'f_inicio_ap' which is mandatory
         */

        public Date getFInicioAp()
                throws InvalidRequest {

            // The stored value is converted from the client's time zone to the server's using the
            // id of the user in the calling thread's SESSION. That session needs a user, set by
            // writeSession on this thread or on its parent before this thread was started.
            return CenBdiTimeZoneHelper.getInstance()
                    .convertToServerDate(
                            (Date) readFieldValue(fields[nInitialField + 5], false),
                            __CenOpeRelaAltaApIN__.SESSION.get().getUser().getId());
        }


        /**
         * This also goes through the time-zone conversion, so it depends on the same session user
         * as getFInicioAp; only InvalidRequest is turned into false.
         */
        public boolean existsFInicioAp() {
            try {
                return getFInicioAp() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'usuario' which is mandatory
         */

        public String getUsuario()
                throws InvalidRequest {

            return (String) readFieldValue(fields[nInitialField + 6], false);
        }


        public boolean existsUsuario() {
            try {
                return getUsuario() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


    }


}
