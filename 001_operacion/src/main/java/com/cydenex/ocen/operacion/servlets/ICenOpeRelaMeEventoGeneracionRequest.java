/*
 * Exposes an incoming request as read-only typed accessors over a generic exchange structure. The
 * root __CenOpeRelaMeEventoGeneracion__ holds one nested Evento, and Evento holds fifteen simple
 * fields. Each protected constructor registers its definitions with the superclass and keeps the
 * returned base index. Each getter then reads the definition at that base plus a fixed offset, so
 * the order of the definition arrays is what ties a getter to its field. Each exists method calls
 * its getter and reports false when the getter throws InvalidRequest or yields null. The
 * fecha_hora getter also reads the root class's per-thread SESSION, so a session with a user must
 * be written on the reading thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * <html>
   <head>
   <style type="text/css">
   <!--
   @page { size: 8.5in 11in; margin: 0.79in; margin-bottom: 1.25in }
   P { margin-bottom: 0.08in }
   P.western { font-family: "Lucida Sans", sans-serif }
   P.cjk { font-family: "Times New Roman", serif }
   P.ctl { font-family: "Times New Roman", serif }
   H1 { margin-bottom: 0.08in }
   H1.western { font-family: "Lucida Sans", sans-serif }
   H1.cjk { font-family: "Times New Roman", serif }
   H1.ctl { font-family: "Times New Roman" }
   A:visited { color: #800000 }
   A:link { color: #0000ef }
   -->
   </style>
   </head>
   <body>
   <pre><font size="2">This is IRequest API for generateur ICenOpeRelaMeEventoGeneracionRequest</font></pre>
   </body>
   </html>
 */
public interface ICenOpeRelaMeEventoGeneracionRequest extends Request, IValidable {
    public Evento getEvento() throws InvalidRequest;
    /**
     * Lets callers test for the evento without handling InvalidRequest themselves.
     */
    public boolean existsEvento();

    /**
     * Root of the request: it has no simple fields of its own, only the single Evento child, and
     * it owns the SESSION slot that Evento.getFechaHora reads.
     */
    public static class __CenOpeRelaMeEventoGeneracion__ extends ExchangeStructure3 {
        /**
         * Base index returned by appendComplexDefinitions; getEvento adds offset 0 to it, so it
         * addresses the Evento definition appended in the constructor.
         */
        private int nInitialComplexDefinition;
        /**
         * This is static but held per thread. A session written through any instance is the one
         * that all others, and Evento.getFechaHora, will read on that thread. The anonymous
         * subclass supplies a fresh Session through initialValue.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // A thread that reads before any writeSession gets a new empty Session here. Because
            // the holder is an InheritableThreadLocal, a thread started from this one begins with
            // the same Session object its parent held at that moment.
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Appends exactly one complex definition, an Evento created here, so each root instance
         * carries its own Evento definition.
         */
        protected __CenOpeRelaMeEventoGeneracion__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure complexDefinitions[] = {new Evento()};
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Delegates first so the Evento definition is in place, then installs the arranger for
         * this structure; the request is named CenOpeRelaMeEventoGeneracion and is built as
         * neither repeatable nor mandatory.
         */
        public __CenOpeRelaMeEventoGeneracion__() {
            this("CenOpeRelaMeEventoGeneracion", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This replaces the session for all instances, on the calling thread only.
         */
        void writeSession(Session session) {
            // Passing null here makes later reads on this thread return null rather than a new
            // Session, since initialValue is used only when nothing has been set.
            __CenOpeRelaMeEventoGeneracion__.SESSION.set(session);
        }

       /**
        * Returns the calling thread's session, creating one through initialValue on first read if
        * writeSession was never called on that thread.
        */
       Session readSession() {
            return __CenOpeRelaMeEventoGeneracion__.SESSION.get();
        }

        public Evento getEvento() throws InvalidRequest {
            // Reads instance 0 of the single Evento slot; Evento is built as non-repeatable, so
            // the first instance is the only one looked up.
            return  (Evento)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Any InvalidRequest from the read counts as absence, so callers cannot tell a malformed
         * evento from a missing one.
         */
        public boolean existsEvento() {
            boolean b;
            try {
                b = this.getEvento() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }
    }


    /**
     * Flat record of the event's fields. Its getters are read-only and each returns the boxed type
     * its definition was built with (Date, String, Long or Double), cast from the generic field
     * value.
     */
    public static class Evento extends ExchangeStructure3 {
        /**
         * Base index for this structure's simple definitions; getter offsets 0 to 14 follow the
         * order of the array in the constructor.
         */
        private int nInitialSimpleDefinition;

        protected Evento(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // The position of each entry in this array is its getter's offset, so inserting or
            // reordering entries shifts every later getter onto the wrong field. For example,
            // id_causa is entry 6 and is read by getIdCausa as nInitialSimpleDefinition + 6.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_DateTime("fecha_hora","", true),
                new ExchangeVariable_String("usuario","", true),
                new ExchangeVariable_Long("id_secuencial_elementos", "", true),
                new ExchangeVariable_String("comentario", ""),

                new ExchangeVariable_String("cod_estado_ini", ""),
                new ExchangeVariable_String("cod_tipo_estado", "", true),
                new ExchangeVariable_Long("id_causa", "Id de la causa. Tabla CENOPE_RELA_ME_CAUSAS.", true),

                new ExchangeVariable_Double("potencia_nominal", "", true),
                new ExchangeVariable_Double("potencia_disponible", "", true),

                new ExchangeVariable_String("cod_estado_nuevo", "", true),
                new ExchangeVariable_Long("id_rela_ev_act", "Este es el ID del TIPO de apunte.", true),

                new ExchangeVariable_Long("id_rela_apuntes", "ID del apunte, para correccion."),
                new ExchangeVariable_Long("optimist_lock", "Este optimist lock se utilizaria en caso de correcion del apunte."),
                new ExchangeVariable_Long("id_secuencial_central", ""),

                new ExchangeVariable_Long("is_last_log", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }
        /**
         * Named evento, non-repeatable and not mandatory, matching the single readInstance(0)
         * lookup in the root's getEvento.
         */
        public Evento() {
            this("evento", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * The value returned is not the raw field. It is converted to server time for the user
         * held by the per-thread SESSION.
         */
        public java.util.Date getFechaHora() throws InvalidRequest {
            // Offset 0 is fecha_hora; the generic value is cast to Date before the conversion
            // below.
            java.util.Date fechaHora = (java.util.Date)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
            // The current thread's session supplies the user id for the conversion, so
            // writeSession must have stored a session with a user on this thread before the date
            // is read.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(fechaHora, ICenOpeRelaMeEventoGeneracionRequest.__CenOpeRelaMeEventoGeneracion__.SESSION.get().getUser().getId());
        }

        /**
         * Unlike the plain-field checks, this one goes through the time-zone conversion, so it
         * also depends on the thread's session; only InvalidRequest is turned into false.
         */
        public boolean existsFechaHora() {
            boolean b;
            try {
                b = (this.getFechaHora() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }


        /**
         * Offset 1 holds the usuario sent in the request body; it is read separately from the
         * SESSION user that getFechaHora uses.
         */
        public String getUsuario() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsUsuario() {
            boolean b;
            try {
                b = (this.getUsuario() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 2 holds id_secuencial_elementos and is returned boxed, so callers that unbox it
         * should check existsIdSecuencialElementos first.
         */
        public Long getIdSecuencialElementos() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsIdSecuencialElementos() {
            boolean b;
            try {
                b = this.getIdSecuencialElementos() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 3 holds comentario, one of the entries declared without a third constructor
         * argument.
         */
        public String getComentario() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsComentario() {
            boolean b;
            try {
                b = (this.getComentario() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        public String getCodEstadoIni() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public boolean existsCodEstadoIni() {
            boolean b;
            try {
                b = (this.getCodEstadoIni() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        public String getCodTipoEstado() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public boolean existsCodTipoEstado() {
            boolean b;
            try {
                b = (this.getCodTipoEstado() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 6 holds id_causa, returned as a Long.
         */
        public Long getIdCausa() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public boolean existsIdCausa() {
            boolean b;
            try {
                b = (this.getIdCausa() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offsets 7 and 8 hold the two power values as Double, returned without any conversion.
         */
        public Double getPotenciaNominal() throws InvalidRequest {
            return (Double)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public boolean existsPotenciaNominal() {
            boolean b;
            try {
                b = (this.getPotenciaNominal() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }


        public Double getPotenciaDisponible() throws InvalidRequest {
            return (Double)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

        public boolean existsPotenciaDisponible() {
            boolean b;
            try {
                b = (this.getPotenciaDisponible() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        public String getCodEstadoNuevo() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }

        public boolean existsCodEstadoNuevo() {
            boolean b;
            try {
                b = (this.getCodEstadoNuevo() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }



        /**
         * Offset 10 holds id_rela_ev_act, the type of the entry; the entry's own id,
         * id_rela_apuntes, is the next offset, 11.
         */
        public Long getIdRelaEvAct() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 10], false);
        }

        public boolean existsIdRelaEvAct() {
            boolean b;
            try {
                b = (this.getIdRelaEvAct() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        public Long getIdRelaApuntes() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        public boolean existsIdRelaApuntes() {
            boolean b;
            try {
                b = (this.getIdRelaApuntes() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 12 holds optimist_lock and sits next to id_rela_apuntes at offset 11 in the
         * definitions.
         */
        public Long getOptimistLock() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        public boolean existsOptimistLock() {
            boolean b;
            try {
                b = (this.getOptimistLock() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        public Long getIdSecuencialCentral() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public boolean existsIdSecuencialCentral() {
            boolean b;
            try {
                b = (this.getIdSecuencialCentral() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 14 is the last definition; is_last_log is a Long, so callers test its numeric
         * value rather than a boolean.
         */
        public Long getIsLastLog() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }

        public boolean existsIsLastLog() {
            boolean b;
            try {
                b = (this.getIsLastLog() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }
    }

}
