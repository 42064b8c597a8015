/*
 * Declares the request data for this service as a tree of exchange structures: a root that holds
 * three sections, a flat section of 21 scalar fields, and two list sections that each wrap one
 * repeatable entry type. Each constructor builds an array of definitions, appends it, and keeps
 * the returned start index. Each getter adds a fixed position to that index, so the getters only
 * work while the array order stays as written. The date getters in DatosGenericos also read the
 * user from the root's per-thread session, so their results depend on which session is current on
 * the calling thread.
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

/**
 * ICenOpeCoEsInsertModifyRequest.<br>
 *
 * IStructure specifying the data passed as argument by client in a request
 * of a particular Service.<br>
 * 
 * Service: Alta Modificacion Cambio Estado.<br>
 *
 */

public interface ICenOpeCoEsInsertModifyRequest extends Request, IValidable {
    /**
     * Each getter throws InvalidRequest when its section cannot be read. The paired exists method
     * lets a caller test for the section first.
     */
    public DatosGenericos getDatosGenericos() throws InvalidRequest;
    public boolean existsDatosGenericos();

    public ListaTarjetas getListaTarjetas() throws InvalidRequest;
    public boolean existsListaTarjetas();

    public ListaNotif getListaNotif() throws InvalidRequest;
    public boolean existsListaNotif();

    /**
     * Root structure registered under the name CenOpeCoEsInsertModify. It holds the three sections
     * as complex definitions, plus the per-thread session that the DatosGenericos date getters
     * read.
     */
    public static class __CenOpeCoEsInsertModify__ extends ExchangeStructure3 {

        /**
         * Start index of the three complex definitions appended in the constructor. The getters
         * add 0, 1 or 2 to it, in the order DatosGenericos, ListaTarjetas, ListaNotif.
         */
        private int nInitialComplexDefinition;

        /**
         * This field is static but held per thread, so each thread has its own session reference. The
         * date getters in DatosGenericos read it to get the user id used for time zone conversion.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Runs on the first get in a thread that has neither set nor inherited a value, and
            // yields an empty Session. As an InheritableThreadLocal, a thread started later copies
            // its parent's session reference when it is created.
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Builds one prototype of each section and appends them in a fixed order. The getters
         * depend on that order, so a new section added anywhere but the end shifts the offsets
         * they use.
         */
        protected __CenOpeCoEsInsertModify__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                new DatosGenericos(),
                new ListaTarjetas(),
                new ListaNotif()
            };
            // appendComplexDefinitions returns the index where this batch starts, and every getter
            // offsets from it instead of from zero.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Public constructor: passes the root name and false for both the repeatable and the
         * mandatory parameter.
         */
        public __CenOpeCoEsInsertModify__() {
            this("CenOpeCoEsInsertModify", false, false);

            // The arranger is created only after the protected constructor has appended all three
            // sections, so it wraps a structure that already has its children.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This replaces the calling thread's session, so the change reaches every instance of this
         * class and every later date read in DatosGenericos. The result structure keeps its own
         * separate SESSION field, which this call does not touch.
         */
        void writeSession(Session session) {
            // Passing null stores null for this thread. A later SESSION.get() on the same thread
            // then returns null rather than a fresh Session.
            SESSION.set(session);
        }

        Session readSession() {
            // Returns this thread's current session. If none was set or inherited, an empty one is
            // created on first use.
            return SESSION.get();
        }



        public DatosGenericos getDatosGenericos() throws InvalidRequest {
            // Reads the structure at offset 0 and returns its first instance. If the constructor's
            // definition order changed, this cast would meet a different section type.
            return  (DatosGenericos)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * Returns false both when the getter throws InvalidRequest and when it yields null, so
         * callers cannot tell those two cases apart.
         */
        public boolean existsDatosGenericos() {
            try {
                return this.getDatosGenericos() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public ListaTarjetas getListaTarjetas() throws InvalidRequest {
            // Offset 1 is ListaTarjetas. Only instance 0 is read, because the list was created
            // with the repeatable parameter false; its Tarjeta child is the repeatable one.
            return  (ListaTarjetas)this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
        }
        public boolean existsListaTarjetas() {
            try {
                return this.getListaTarjetas() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public ListaNotif getListaNotif() throws InvalidRequest {
            // Offset 2 is ListaNotif, read the same way as the other two sections.
            return  (ListaNotif)this.readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
        }
        public boolean existsListaNotif() {
            try {
                return this.getListaNotif() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    }

    /**
     * Flat section of 21 scalar fields. Each field is read by its position in simpleDefinitions,
     * not by name.
     */
    public static class DatosGenericos extends ExchangeStructure3 {

        /**
         * Start index of the 21 simple definitions. Each getter adds the field's position in the
         * constructor's array, from 0 for idCE to 20 for comentarios.
         */
        private int nInitialSimpleDefinition;

        protected DatosGenericos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order is the contract with the getters. For example, getComentarios reads
            // index 20, the 21st entry, so a new field belongs at the end or every later offset
            // must move. Only estado, grupo and optimist_lock pass a third argument, true.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("idCE", ""),
                new ExchangeVariable_Long("estado", "", true),
                new ExchangeVariable_Long("grupo", "", true),
                new ExchangeVariable_Long("equipoBdi", ""),
                new ExchangeVariable_Long("sistema", ""),
                new ExchangeVariable_String("equipoNoBdi", ""),
                new ExchangeVariable_String("kks",""),
                new ExchangeVariable_String("instruccion",""),
                new ExchangeVariable_Long("id_ot",""),
                new ExchangeVariable_Long("num_ot",""),
                new ExchangeVariable_Long("responsable_alta",""),
                new ExchangeVariable_Long("responsable_cierre",""),
                new ExchangeVariable_DateTime("fecha_alta",""),
                new ExchangeVariable_DateTime("fecha_cierre",""),
                new ExchangeVariable_DateTime("fecha_cancelacion",""),
                new ExchangeVariable_Boolean("flagRela",""),
                new ExchangeVariable_Boolean("flagNotif",""),
                new ExchangeVariable_Long("optimist_lock","",true),
                new ExchangeVariable_Long("id_solicitud",""),
                new ExchangeVariable_Long("num_solicitud",""),
                new ExchangeVariable_String("comentarios","")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }

        public DatosGenericos() {
            // Registered as datosGenericos with the repeatable parameter false. The arranger is
            // attached only after all 21 fields have been appended.
            this("datosGenericos", false, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }



        public long getIdCE() throws InvalidRequest {
            // Numeric and boolean getters pass true to readFieldValue and unbox the result. String
            // and date getters pass false and return the object as read; their exists methods
            // compare that object with null.
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }
        /**
         * For numeric and boolean fields, existence means only that the read and unboxing
         * completed. The value itself, zero included, is never inspected.
         */
        public boolean existsIdCE() {
            try {
                this.getIdCE();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * estado is at position 1. It is one of the three fields built with the extra true
         * argument.
         */
        public long getEstado() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }
        public boolean existsEstado() {
            try {
                this.getEstado();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public long getGrupo() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
        }
        public boolean existsGrupo() {
            try {
                this.getGrupo();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * equipoBdi and sistema, at positions 3 and 4, are longs. The string equipoNoBdi follows
         * at 5.
         */
        public long getEquipoBdi() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
        }
        public boolean existsEquipoBdi() {
            try {
                this.getEquipoBdi();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public long getSistema() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
        }
        public boolean existsSistema() {
            try {
                this.getSistema();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * The first of three string fields, at positions 5 to 7. It is returned without unboxing,
         * so its value can be null.
         */
        public String getEquipoNoBdi() throws InvalidRequest {
            return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }
        /**
         * Unlike the numeric exists methods, this one also returns false when the read succeeds
         * but yields null.
         */
        public boolean existsEquipoNoBdi() {
            try {
                return this.getEquipoNoBdi() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public String getKks() throws InvalidRequest {
            return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }
        public boolean existsKks() {
            try {
                return this.getKks() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public String getInstruccion() throws InvalidRequest {
            return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }
        public boolean existsInstruccion() {
            try {
                return this.getInstruccion() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * id_ot is at position 8, right after the three strings. It starts a run of four long
         * fields that ends at responsable_cierre, position 11.
         */
        public long getIdOt() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
        }
        public boolean existsIdOt() {
            try {
                this.getIdOt();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public long getNumOt() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
        }
        public boolean existsNumOt() {
            try {
                this.getNumOt();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * responsable_alta, at position 10, is read like any other long field.
         */
        public long getResponsableAlta() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
        }
        public boolean existsResponsableAlta() {
            try {
                this.getResponsableAlta();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public long getResponsableCierre() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 11], true)).longValue();
        }
        public boolean existsResponsableCierre() {
            try {
                this.getResponsableCierre();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * The stored value is converted to a server date for the user id of the root's per-thread
         * session, so the result depends on the last session passed to writeSession on this thread.
         * existsFechaAlta runs this conversion as well as the read.
         */
        public java.util.Date getFechaAlta() throws InvalidRequest {
            // The raw date is read before the session is consulted. An InvalidRequest from the
            // read is therefore thrown before any time zone conversion starts.
            java.util.Date fechaAlta = (java.util.Date)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 12], false);
            // The user id comes from the root class's static thread-local, not from any field of
            // this instance. Two DatosGenericos read on one thread therefore convert with the same
            // user.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(fechaAlta, __CenOpeCoEsInsertModify__.SESSION.get().getUser().getId());
        }
        public boolean existsFechaAlta() {
            try {
                return this.getFechaAlta() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Same read-then-convert path as getFechaAlta, for the date at position 13.
         */
        public java.util.Date getFechaCierre() throws InvalidRequest {
            java.util.Date fechaCierre = (java.util.Date)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 13], false);
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(fechaCierre, __CenOpeCoEsInsertModify__.SESSION.get().getUser().getId());
        }
        /**
         * Returns true only when the read succeeds without InvalidRequest and the converted date
         * is not null.
         */
        public boolean existsFechaCierre() {
            try {
                return this.getFechaCierre() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Position 14, the last of the three dates. It is converted with the same thread's user as
         * the other two.
         */
        public java.util.Date getFechaCancelacion() throws InvalidRequest {
            java.util.Date fechaCancelacion = (java.util.Date)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 14], false);
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(fechaCancelacion, __CenOpeCoEsInsertModify__.SESSION.get().getUser().getId());
        }
        public boolean existsFechaCancelacion() {
            try {
                return this.getFechaCancelacion() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Boolean fields are read like the numeric ones: true is passed and the Boolean is
         * unboxed. flagRela is at 15 and flagNotif at 16.
         */
        public boolean getFlagRela() throws InvalidRequest {
            return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 15], true)).booleanValue();
        }
        /**
         * Returns true for a stored false as well, since only a successful read is checked.
         */
        public boolean existsFlagRela() {
            try {
                this.getFlagRela();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public boolean getFlagNotif() throws InvalidRequest {
            return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 16], true)).booleanValue();
        }
        public boolean existsFlagNotif() {
            try {
                this.getFlagNotif();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * optimist_lock is at position 17, one of the three fields created with the extra true
         * argument.
         */
        public long getOptimistLock() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 17], true)).longValue();
        }
        public boolean existsOptimistLock() {
            try {
                this.getOptimistLock();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * id_solicitud and num_solicitud follow the lock, at positions 18 and 19.
         */
        public long getIdSolicitud() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 18], true)).longValue();
        }
        public boolean existsIdSolicitud() {
            try {
                this.getIdSolicitud();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        public long getNumSolicitud() throws InvalidRequest {
            return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 19], true)).longValue();
        }
        public boolean existsNumSolicitud() {
            try {
                this.getNumSolicitud();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Last field, at position 20. A field added later takes 21, so this offset stays valid.
         */
        public String getComentarios() throws InvalidRequest {
            return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 20], false);
        }
        /**
         * Returns false when the read throws InvalidRequest or yields null.
         */
        public boolean existsComentarios() {
            try {
                return this.getComentarios() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    }

    /**
     * Wrapper that holds one repeatable Tarjeta definition. The root reads the wrapper itself as
     * instance 0.
     */
    public static class ListaTarjetas extends ExchangeStructure3 {

        /**
         * Start index of the single complex definition. Every accessor here adds 0.
         */
        private int nInitialComplexDefinition;

        protected ListaTarjetas(String strName, boolean bRepeatable, boolean bMandatory) {
            // A new Tarjeta is built here only as the prototype definition. The entries themselves
            // are read later through readInstance.
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                new Tarjeta()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        public ListaTarjetas() {
            // Registered as ListaTarjetas with the repeatable parameter false.
            this("ListaTarjetas", false, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }



        /**
         * Number of Tarjeta instances present under this list.
         */
        public int getTarjetaCount() throws InvalidRequest {
            return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
        }
        /**
         * index is passed straight to readInstance. Callers keep it below getTarjetaCount(), so a
         * count of 3 allows 0, 1 and 2.
         */
        public Tarjeta getTarjeta(int index) throws InvalidRequest {
            return  (Tarjeta)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(index);
        }
        /**
         * An empty list, with a count of 0, is reported as absent, the same as a failed read.
         */
        public boolean existsTarjeta() {
            try {
                return this.getTarjetaCount() > 0;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * One card entry with 8 scalar fields. It is created with the repeatable parameter true,
         * which is why the list exposes a count and an index.
         */
        public static class Tarjeta extends ExchangeStructure3 {

            /**
             * Start index of the 8 Tarjeta fields. The getters add positions 0 to 7.
             */
            private int nInitialSimpleDefinition;

            protected Tarjeta(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // Positions 0 to 7 match the getters. This kks is a separate definition from the
                // kks in DatosGenericos. num_tarjeta and optimist_lock carry the extra true
                // argument.
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_tarjeta", ""),
                    new ExchangeVariable_Long("num_tarjeta", "", true),
                    new ExchangeVariable_Long("id_elemento", ""),
                    new ExchangeVariable_String("kks",""),
                    new ExchangeVariable_String("observaciones",""),
                    new ExchangeVariable_String("elemNoBdi",""),
                    new ExchangeVariable_String("pos_estado",""),
                    new ExchangeVariable_Long("optimist_lock","",true)
                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }

            public Tarjeta() {
                // Registered as tarjeta with the repeatable parameter true and the mandatory
                // parameter false.
                this("tarjeta", true, false);

                writeArranger(new StructureArrangerNudeImpl2(this));
            }



            /**
             * Long fields sit at positions 0 to 2, and id_elemento is the last of them.
             */
            public long getIdTarjeta() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }
            public boolean existsIdTarjeta() {
                try {
                    this.getIdTarjeta();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public long getNumTarjeta() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }
            public boolean existsNumTarjeta() {
                try {
                    this.getNumTarjeta();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public long getIdElemento() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
            }
            public boolean existsIdElemento() {
                try {
                    this.getIdElemento();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            /**
             * The string fields at positions 3 to 6 are returned as read, and their exists methods
             * compare them with null.
             */
            public String getKks() throws InvalidRequest {
                return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }
            public boolean existsKks() {
                try {
                    return this.getKks() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public String getObservaciones() throws InvalidRequest {
                return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }
            public boolean existsObservaciones() {
                try {
                    return this.getObservaciones() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public String getElemNoBdi() throws InvalidRequest {
                return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 5], false);
            }
            public boolean existsElemNoBdi() {
                try {
                    return this.getElemNoBdi() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public String getPosEstado() throws InvalidRequest {
                return (String)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 6], false);
            }
            public boolean existsPosEstado() {
                try {
                    return this.getPosEstado() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            /**
             * The lock value is at position 7, the last Tarjeta field.
             */
            public long getOptimistLock() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
            }
            public boolean existsOptimistLock() {
                try {
                    this.getOptimistLock();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

        }

    }

    /**
     * Same layout as ListaTarjetas, with Notificacion as the only repeatable child.
     */
    public static class ListaNotif extends ExchangeStructure3 {

        /**
         * Start index of the single Notificacion definition. Every accessor here adds 0.
         */
        private int nInitialComplexDefinition;

        protected ListaNotif(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                new Notificacion()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        public ListaNotif() {
            // Registered as ListaNotif with the repeatable parameter false.
            this("ListaNotif", false, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }



        /**
         * Number of Notificacion instances in this list.
         */
        public int getNotificacionCount() throws InvalidRequest {
            return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
        }
        /**
         * Callers keep index below getNotificacionCount(). For example, 2 entries allow indices 0
         * and 1.
         */
        public Notificacion getNotificacion(int index) throws InvalidRequest {
            return  (Notificacion)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(index);
        }
        /**
         * A list with no entries reports false, the same as a failed read.
         */
        public boolean existsNotificacion() {
            try {
                return this.getNotificacionCount() > 0;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * Notification entry with two ids at positions 0 and 1, four boolean flags at 2 to 5, and
         * a lock at 6.
         */
        public static class Notificacion extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected Notificacion(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // id_correo and optimist_lock carry the extra true argument. The getter offsets
                // follow this array order exactly.
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_notificacion", ""),
                    new ExchangeVariable_Long("id_correo", "", true),
                    new ExchangeVariable_Boolean("flagModif",""),
                    new ExchangeVariable_Boolean("flagCierre",""),
                    new ExchangeVariable_Boolean("flagAlta",""),
                    new ExchangeVariable_Boolean("flagCancelacion",""),
                    new ExchangeVariable_Long("optimist_lock","",true)
                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }

            public Notificacion() {
                // Registered as notificacion with the repeatable parameter true.
                this("notificacion", true, false);

                writeArranger(new StructureArrangerNudeImpl2(this));
            }



            public long getIdNotificacion() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }
            public boolean existsIdNotificacion() {
                try {
                    this.getIdNotificacion();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public long getIdCorreo() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }
            public boolean existsIdCorreo() {
                try {
                    this.getIdCorreo();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            /**
             * The flags unbox a Boolean. existsFlagModif is true even for a stored false, since
             * only the read is checked.
             */
            public boolean getFlagModif() throws InvalidRequest {
                return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 2], true)).booleanValue();
            }
            public boolean existsFlagModif() {
                try {
                    this.getFlagModif();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public boolean getFlagCierre() throws InvalidRequest {
                return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 3], true)).booleanValue();
            }
            public boolean existsFlagCierre() {
                try {
                    this.getFlagCierre();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public boolean getFlagAlta() throws InvalidRequest {
                return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 4], true)).booleanValue();
            }
            public boolean existsFlagAlta() {
                try {
                    this.getFlagAlta();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public boolean getFlagCancelacion() throws InvalidRequest {
                return ((Boolean)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 5], true)).booleanValue();
            }
            public boolean existsFlagCancelacion() {
                try {
                    this.getFlagCancelacion();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            /**
             * The lock is at position 6, the last Notificacion field.
             */
            public long getOptimistLock() throws InvalidRequest {
                return ((Long)this.readFieldValue((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
            }
            public boolean existsOptimistLock() {
                try {
                    this.getOptimistLock();
                    return true;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

        }

    }

}
