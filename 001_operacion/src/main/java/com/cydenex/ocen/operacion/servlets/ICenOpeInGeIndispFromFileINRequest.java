/*
 * Describes the INGE_INDISP_FROM_FILE request as a tree of exchange structures and gives typed
 * reads of its values. The root holds one child, NodoDatos, which registers sixteen fields in a
 * fixed order. Each getter reads its field at the offset that registration returned plus the
 * field's position. Each exists method reports whether its getter runs without InvalidRequest and,
 * for object results, returns non-null. Reading fec_hor_envio also converts the date for the user
 * of a session, which callers can set per thread through writeSession before reading.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Encapsula el Request para la operacion INGE_INDISP_FROM_FILE
 */
public interface ICenOpeInGeIndispFromFileINRequest extends Request, IValidable
{
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public boolean existsNodoDatos();

    /**
     * Root structure of the request: its only child definition is one NodoDatos, and it also holds
     * the session used when fec_hor_envio is read.
     */
    public class __CenOpeInGeIndispFromFileIN__ extends ExchangeStructure3
    {
        /**
         * Offset that appendComplexDefinitions returned for the NodoDatos definition; getNodoDatos
         * adds 0 to it.
         */
        private int nInitialComplexDefinition;

        /**
         * Sesion compartida por defecto; getFecHorEnvio usa la del hilo actual si se ha fijado
         */
        static Session SESSION = new Session()
        {
            // Each call builds a new plain Session; the anonymous subclass changes only this
            // method.
            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Child definitions are appended here, so the offset is set before the public constructor
         * creates the arranger.
         */
        protected __CenOpeInGeIndispFromFileIN__(String strName, boolean bRepeatable,
                boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = { new NodoDatos() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeIndispFromFileIN__()
        {
            // Java requires this(...) to come first, so the arranger is only built after the
            // NodoDatos definition has been appended.
            this("CenOpeInGeIndispFromFileIN", false, false);
            final StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
            writeArranger(arranger);
        }

        /**
         * Because this is an InheritableThreadLocal, a thread started after its parent called
         * writeSession begins with the parent's session; threads with no session of their own get
         * null and fall back to SESSION.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

        private static Session currentSession()
        {
            // Example: thread A calls writeSession(s1) and gets s1 here. Thread B, which never set
            // a session and did not inherit one, gets null and so returns SESSION, which is also
            // s1 until another writeSession replaces it.
            Session session = THREAD_SESSION.get();
            return session != null ? session : SESSION;
        }

        /**
         * Replaces the static SESSION and sets the session of the current thread, which
         * getFecHorEnvio in NodoDatos uses on that thread.
         */
        void writeSession(Session session)
        {
            // Both writes are needed: the static one changes the fallback for every thread without
            // its own session, and the thread-local one keeps this thread on s even if another
            // thread later replaces SESSION.
            SESSION = session;
            THREAD_SESSION.set(session);
        }

        Session readSession()
        {            
            return currentSession();
        }

        public NodoDatos getNodoDatos() throws InvalidRequest
        {
            // Reads instance 0 of the first complex definition; the cast holds because the
            // constructor registered a NodoDatos there.
            return ((NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0)
                    .readInstance(0));
        }

        public boolean existsNodoDatos()
        {
            try
            {
                // Absence has two forms: a null instance, or an InvalidRequest that is caught here
                // and turned into false.
                return getNodoDatos() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }
    }

    public class NodoDatos extends ExchangeStructure3
    {
        /**
         * Every getter adds its field's position in the array below to this start index, so
         * reordering that array changes which field each getter reads.
         */
        private int nInitialSimpleDefinition;

        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // This local array shadows the inherited simpleDefinitions field, and the getters
            // index the inherited field. The first thirteen entries pass a third argument true;
            // the last three omit it.
            ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_String("fec_hor_ini", "", true),
                    new ExchangeVariable_String("fec_hor_fin", "", true),
                    new ExchangeVariable_String("cod_indisp", "", true),
                    new ExchangeVariable_String("est_indisp", "", true),
                    new ExchangeVariable_Double("pot_disponible", "", true),
                    new ExchangeVariable_Int("num_version", "", true),
                    new ExchangeVariable_DateTime("fec_hor_envio", "", true),
                    new ExchangeVariable_String("des_comentario", "", true),
                    new ExchangeVariable_Int("periodo_ini", "", true),
                    new ExchangeVariable_Int("periodo_fin", "", true),
                    new ExchangeVariable_Int("id_inge_tramos", "", true),
                    new ExchangeVariable_Int("id_inge_detalle", "", true),
                    new ExchangeVariable_Boolean("indi_UTC", "", true),
                    new ExchangeVariable_String("cod_motivo_indisp", ""),
                    new ExchangeVariable_Long("flag_cambio_motiv", ""),
                    new ExchangeVariable_Long("mini_hidraulica", "")};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public NodoDatos()
        {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public String getFecHorIni() throws InvalidRequest
        {
            // Position 0; object-typed getters pass false to readFieldValue and may return null,
            // which the matching exists method treats as absent.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsFecHorIni()
        {
            try
            {
                return getFecHorIni() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getFecHorFin() throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsFecHorFin()
        {
            try
            {
                return getFecHorFin() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodIndisp() throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsCodIndisp()
        {
            try
            {
                return getCodIndisp() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getEstIndisp() throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsEstIndisp()
        {
            try
            {
                return getEstIndisp() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public double getPotDisponible() throws InvalidRequest
        {
            // Example: position 4 is pot_disponible. The Double is unboxed to double, and like
            // every primitive getter here it passes true.
            return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
        }

        public boolean existsPotDisponible()
        {
            try
            {
                // A primitive cannot be null, so existence depends only on whether
                // getPotDisponible throws InvalidRequest; the value itself is discarded.
                getPotDisponible();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getNumVersion() throws InvalidRequest
        {
            return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
        }

        public boolean existsNumVersion()
        {
            try
            {
                getNumVersion();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * The stored date is converted to server time for the user of the session that
         * writeSession set on the current thread, or the shared SESSION if none was set.
         */
        public Date getFecHorEnvio() throws InvalidRequest
        {
            // Position 6. The conversion calls getId on currentSession().getUser(), so it needs a
            // session whose user is non-null.
            Date date = (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(date, 
                    __CenOpeInGeIndispFromFileIN__.currentSession().getUser().getId());
        }

        public boolean existsFecHorEnvio()
        {
            try
            {
                // Unlike the other exists methods, this one also runs the time-zone conversion, so
                // its answer depends on the current thread's session as well as on the field.
                return getFecHorEnvio() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getDesComentario() throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public boolean existsDesComentario()
        {
            try
            {
                return getDesComentario() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getPeriodoIni() throws InvalidRequest
        {
            return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true);
        }

        public boolean existsPeriodoIni()
        {
            try
            {
                getPeriodoIni();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getPeriodoFin() throws InvalidRequest
        {
            return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
        }

        public boolean existsPeriodoFin()
        {
            try
            {
                getPeriodoFin();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getIdIngeTramos() throws InvalidRequest
        {
            // Positions 8 to 11 are all Integer fields unboxed to int; this one is id_inge_tramos.
            return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true);
        }

        public boolean existsIdIngeTramos()
        {
            try
            {
                getIdIngeTramos();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getIdIngeDetalle() throws InvalidRequest
        {
            return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true);
        }

        public boolean existsIdIngeDetalle()
        {
            try
            {
                getIdIngeDetalle();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }
        
        public Boolean getIndiUTC() throws InvalidRequest
        {
            // Position 12. The value stays a Boolean object rather than being unboxed, so an
            // absent value can be null and existsIndiUTC can test for it.
            return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        public boolean existsIndiUTC()
        {
            try
            {
                return getIndiUTC() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodMotivoIndisp() throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public boolean existsCodMotivoIndisp()
        {
            try
            {
                return getCodMotivoIndisp() != null;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public long getFlagCambioMotiv() throws InvalidRequest 
        {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true);
        }

        public boolean existsFlagCambioMotiv()
        {
            try
            {
                getFlagCambioMotiv();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public long getMiniHidraulica() throws InvalidRequest
        {
            // Position 15 is the last entry; a field appended to the array would take offset 16.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true);
        }

        public boolean existsMiniHidraulica()
        {
            try
            {
                getMiniHidraulica();
                return true;
            }catch(InvalidRequest ex)
            {
                return false;
            }
        }
    }
}
