/*
 * Describes the request for an insert of one IndInst record and gives typed read access to it. The
 * outer structure registers a single IndInst definition, and callers reach the record through
 * getIndInst. They then read its fields one getter at a time. IndInst registers 21 simple fields
 * in a fixed array order, and each getter finds its field by adding a fixed offset to the base
 * index that registration returned. Date getters also convert their value for a user taken from a
 * static per-thread session, so writeSession must run on the reading thread before any date is
 * read.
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

/**
 * Contract a servlet request uses to hand over the insert payload. getIndInst throws
 * InvalidRequest when the record cannot be read, while existsIndInst turns that case into false.
 */
public interface ICenOpeGestIndInstInsertRequest extends Request, IValidable {
    public abstract IndInst getIndInst() throws InvalidRequest;

    public boolean existsIndInst();

    /**
     * Top-level structure "CenOpeGestIndInstInsert", declared neither repeatable nor mandatory,
     * holding a single IndInst definition. The IndInst date getters use the session written on
     * the current thread.
     */
    public static class __CenOpeGestIndInstInsert__ extends ExchangeStructure3 {
        /**
         * Base index that appendComplexDefinitions returned for the IndInst definition; getIndInst
         * adds offset 0 to it.
         */
        private int nInitialComplexDefinition;

        /**
         * Static, so one slot per thread is shared by every instance of both nested classes. Being
         * inheritable, a thread started after a write copies its parent's session at creation.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
            // Used only when the thread has not yet written a session: each such thread then gets
            // its own newly built Session rather than null.
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeGestIndInstInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // One IndInst prototype is registered, and the returned index is kept because
            // getIndInst locates the definition relative to it.
            ExchangeStructure[] aComplexDefinitions = { new IndInst() };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeGestIndInstInsert__() {
            this("CenOpeGestIndInstInsert", false, false);
            // The arranger is installed only in this constructor, so code using the protected
            // constructor must install its own.
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Sets the session whose user id later date conversions use on the current thread.
         */
        void writeSession(Session session) {
            THREAD_SESSION.set(session);
        }

        /**
         * Returns whatever writeSession stored on this thread, or the thread's initial Session
         * when nothing was written.
         */
        Session readSession() {
            return THREAD_SESSION.get();
        }

        public IndInst getIndInst() throws InvalidRequest {
            // Reads instance 0 of the single IndInst definition; the definition is built
            // non-repeatable, so index 0 is the only instance asked for.
            return (IndInst)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Any InvalidRequest raised while reading counts as absent, as does a null instance.
         */
        public boolean existsIndInst() {
            try {
                return (this.getIndInst() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }
    }

    /**
     * Insert payload with 21 fields. Each getter's offset is the field's position in the
     * definition array: for example, fech_ini is the sixth entry, so its offset is 5.
     */
    public static class IndInst extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        protected IndInst(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Array order is the offset contract for every getter below, so inserting or moving an
            // entry shifts all later offsets. The entries given a third argument of true are
            // elem_ind, cod_modo_funcionam, elem_intv, estado, id_causa, fech_ini and descripcion.
            ExchangeVariable[] aSimpleDefinitions = { new ExchangeVariable_Long("elem_ind", "Elemento de la BDI", true), new ExchangeVariable_String("cod_modo_funcionam", "", true), new ExchangeVariable_Long("elem_intv", "Elemento de la BDI", true), new ExchangeVariable_String("estado", "Estado inicial de la indisponibilidad", true), new ExchangeVariable_Long("id_causa", "Identificador de la causa", true), new ExchangeVariable_DateTime("fech_ini", "Fecha inicio de la indisponibilidad", true), new ExchangeVariable_DateTime("fech_fin", "Fecha fin de la indisponibilidad"), new ExchangeVariable_DateTime("fech_not_ini", "Fecha no antes de"), new ExchangeVariable_DateTime("fech_not_fin", "Fecha no antes de"), new ExchangeVariable_String("descripcion", "Descripcion de la indisponibilidad", true), new ExchangeVariable_String("cod_repos", ""), new ExchangeVariable_Long("num_min_rep_emerg", ""), new ExchangeVariable_String("cod_motivacion", ""), new ExchangeVariable_DateTime("fec_hor_ini_repos", ""), new ExchangeVariable_DateTime("fec_hor_fin_repos", ""), new ExchangeVariable_Long("origen", ""), new ExchangeVariable_String("nota_ejercicio", ""), new ExchangeVariable_DateTime("fec_nota", ""), new ExchangeVariable_DateTime("fec_fin_nota", ""), new ExchangeVariable_String("cod_tipo_interrupcion", "Tipo de Interrupcion"), new ExchangeVariable_String("neomante", "Codigo Neomante")};
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(aSimpleDefinitions);
        }

        public IndInst() {
            this("IndInst", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public long getElemInd() throws InvalidRequest {
            // Passes true to readFieldValue and unboxes the Long to a primitive long, so this
            // getter has no null result.
            return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true);
        }

        /**
         * Existence of a primitive field is judged only by whether the getter throws
         * InvalidRequest, since there is no null to test.
         */
        public boolean existsElemInd() {
            try {
                this.getElemInd();
                return true;
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }
        public long getElemIntv() throws InvalidRequest {
            // Offset 2, not 1: cod_modo_funcionam sits between elem_ind and elem_intv in the
            // definition array.
            return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], true);
        }

        public boolean existsElemIntv() {
            try {
                this.getElemIntv();
                return true;
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }
        public long getIdCausa() throws InvalidRequest {
            // Offset 4, because id_causa is the fifth entry, after estado.
            return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], true);
        }

        public boolean existsIdCausa() {
            try {
                this.getIdCausa();
                return true;
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }
        public String getCodModoFuncionam() throws InvalidRequest {
            // Reference getters pass false and keep the String or boxed value, so their exists
            // checks test for null as well as catching InvalidRequest.
            return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
        }

        public boolean existsCodModoFuncionam() {
            try {
                return (this.getCodModoFuncionam() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }        
        public java.lang.String getEstado() throws InvalidRequest {
            // estado is offset 3, between elem_intv and id_causa.
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
        }

        public boolean existsEstado() {
            try {
                return (this.getEstado() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }


        /**
         * Every date getter converts the raw value with CenBdiTimeZoneHelper for the user of the
         * session written on the current thread. It therefore needs a session with a user. The
         * conversion runs again on each call and nothing is cached.
         */
        public java.util.Date getFechIni() throws InvalidRequest {
        	// Java evaluates every argument before the call, so the session user id chain runs
        	// even when the stored date is absent. The session is therefore needed for an empty
        	// field too.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false), __CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        /**
         * Goes through the same conversion, so this check depends on the thread's session just as
         * getFechIni does.
         */
        public boolean existsFechIni() {
            try {
                return (this.getFechIni() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFechFin() throws InvalidRequest {
        	// Offset 6 is fech_fin, with the same conversion and the same session requirement as
        	// getFechIni.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false) ,__CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFechFin() {
            try {
                return (this.getFechFin() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFechNotIni() throws InvalidRequest {
        	// fech_not_ini and fech_not_fin, at offsets 7 and 8, carry the same description text,
        	// so only the offset tells them apart.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], false) ,__CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFechNotIni() {
            try {
                return (this.getFechNotIni() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFechNotFin() throws InvalidRequest {
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], false),__CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFechNotFin() {
            try {
                return (this.getFechNotFin() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.String getDescripcion() throws InvalidRequest {
            // Offset 9; descripcion is the last field built with a third argument of true.
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], false);
        }

        public boolean existsDescripcion() {
            try {
                return (this.getDescripcion() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.String getCodRepos() throws InvalidRequest {
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], false);
        }

        public boolean existsCodRepos() {
            try {
                return (this.getCodRepos() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.Long getNumMinRepEmerg() throws InvalidRequest {
            // Returns a boxed Long rather than long, unlike elem_ind, elem_intv and id_causa, so a
            // null value is passed through instead of unboxed, and existsNumMinRepEmerg can test
            // for it.
            return (java.lang.Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 11], false);
        }

        public boolean existsNumMinRepEmerg() {
            try {
                return (this.getNumMinRepEmerg() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }


        public java.lang.String getCodMotivacion() throws InvalidRequest {
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 12], false);
        }

        public boolean existsCodMotivacion() {
            try {
                return (this.getCodMotivacion() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }


        public java.util.Date getFecHorIniRepos() throws InvalidRequest {
        	// Offset 13, converted through the thread's session like every other date getter.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 13], false), __CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecHorIniRepos() {
            try {
                return (this.getFecHorIniRepos() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFecHorFinRepos() throws InvalidRequest {
        	// Offset 14, the pair of fec_hor_ini_repos at offset 13.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 14], false), __CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecHorFinRepos() {
            try {
                return (this.getFecHorFinRepos() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.Long getOrigen() throws InvalidRequest {
            // Offset 15, read as a boxed Long like num_min_rep_emerg.
            return (java.lang.Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 15], false);
        }

        public boolean existsOrigen() {
            try {
                return (this.getOrigen() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.String getNotaEjercicio() throws InvalidRequest {
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 16], false);
        }

        public boolean existsNotaEjercicio() {
            try {
                return (this.getNotaEjercicio() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFecNota() throws InvalidRequest {
        	// Offset 17; fec_nota and fec_fin_nota at offset 18 are the last two dates converted
        	// through the thread's session.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 17], false), __CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecNota() {
            try {
                return (this.getFecNota() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.util.Date getFecFinNota() throws InvalidRequest {
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 18], false), __CenOpeGestIndInstInsert__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecFinNota() {
            try {
                return (this.getFecFinNota() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public java.lang.String getCodTipoInterrupcion() throws InvalidRequest {
            return (java.lang.String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 19], false);
        }

        public boolean existsCodTipoInterrupcion() {
            try {
                return (this.getCodTipoInterrupcion() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

        public String getNeomante() throws InvalidRequest {
            // Offset 20, the last entry in the array; a field appended after neomante would take
            // offset 21 without moving any existing getter.
            return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 20], false);
        }

        public boolean existsNeomante() {
            try {
                return (this.getNeomante() != null);
            } catch (InvalidRequest invalidRequest) {
                return false;
            }
        }

    }

}
