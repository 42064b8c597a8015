/*
 * Declares the read side of a request that pairs one pt record, holding estado and id_pt, with a
 * list of indisp entries, and backs it with nested exchange structures. The root structure
 * registers Pt and Indisponibilidades as child definitions. Each getter finds its child or field
 * by adding a fixed position to an offset stored at construction, so array order and getter
 * indices must stay in step. Repeated indisp entries are reached through a count and an index. The
 * one converted value is fecha_fin_ejecucion, which depends on the thread's SESSION holding a
 * user.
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

public interface ICenOpePtccAsociaIndispRequest extends Request, IValidable {

    public Pt getPt() throws InvalidRequest;

    public boolean existsPt();

    public Indisponibilidades getIndisponibilidades() throws InvalidRequest;

    public boolean existsIndisponibilidades();

    static class __CenOpePtccAsociaIndisp__ extends ExchangeStructure3 {

        /**
         * Offset returned by appendComplexDefinitions. getPt adds 0 and getIndisponibilidades adds
         * 1, following the order of the complexDefinitions array in the constructor.
         */
        private int nInitialComplexDefinition;
        /**
         * Static but held per thread, and writeSession replaces it for the calling thread only.
         * getFechaFinEjecucion reads the user id from it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            // A thread that reads before any writeSession gets its own fresh Session. Threads it
            // starts inherit its current Session, because InheritableThreadLocal copies the value
            // when a thread is created.
            @Override
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccAsociaIndisp__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // This order fixes the positions the getters use: Pt at offset + 0 and
            // Indisponibilidades at offset + 1. Inserting an entry ahead of them shifts both.
            ExchangeStructure[] complexDefinitions = {
                new Pt(),
                new Indisponibilidades()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Names the root CenOpePtccAsociaIndisp, neither repeatable nor mandatory, and installs
         * the arranger after the protected constructor has appended the children.
         */
        public __CenOpePtccAsociaIndisp__() {
            this("CenOpePtccAsociaIndisp", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private, so only code in this package can set the session that the date reads in
         * Indisp later use.
         */
        void writeSession(Session session) {
            __CenOpePtccAsociaIndisp__.SESSION.set(session);
        }

        Session readSession() {
            return __CenOpePtccAsociaIndisp__.SESSION.get();
        }

        public Pt getPt() throws InvalidRequest {
            // Only instance 0 is read, since pt is built as non-repeatable.
            Pt pt = (Pt) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
            return pt;
        }

        /**
         * Turns an InvalidRequest into false; any other exception still propagates to the caller.
         */
        public boolean existsPt() {
            try {
                return getPt() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public Indisponibilidades getIndisponibilidades() throws InvalidRequest {
            Indisponibilidades indisponibilidades = (Indisponibilidades) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
            return indisponibilidades;
        }

        public boolean existsIndisponibilidades() {
            try {
                return getIndisponibilidades() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }

    static class Pt extends ExchangeStructure3 {

        /**
         * Offset of estado; id_pt sits one position past it.
         */
        private int nInitialField;

        protected Pt(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] fields = {
                new ExchangeVariable_Long("estado", ""),
                new ExchangeVariable_Long("id_pt", "")
            };

            nInitialField = appendFields(fields);
        }

        public Pt() {
            // Built as mandatory but not repeatable, so the root reads it as a single instance.
            this("pt", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getEstado() throws InvalidRequest {
            // Reads with the true flag and unboxes. existsEstado counts the value as present
            // whenever this returns without InvalidRequest. A null here would fail in longValue()
            // with a NullPointerException, which existsEstado does not catch.
            return ((Long) super.readFieldValue(fields[nInitialField + 0], true)).longValue();
        }

        public boolean existsEstado() {
            try {
                getEstado();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public long getIdPt() throws InvalidRequest {
            return ((Long) super.readFieldValue(fields[nInitialField + 1], true)).longValue();
        }

        public boolean existsIdPt() {
            try {
                getIdPt();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }

    static class Indisponibilidades extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected Indisponibilidades(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = {
                new Indisp()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Indisponibilidades() {
            this("indisponibilidades", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getIndispCount() throws InvalidRequest {
            // Count of indisp instances. Valid indexes for getIndisp run from 0 to this count
            // minus one, so an empty list gives 0 and existsIndisp returns false.
            int indispCount = readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            return indispCount;
        }

        public Indisp getIndisp(int nIndex) throws InvalidRequest {
            Indisp indisp = (Indisp) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            return indisp;
        }

        public boolean existsIndisp() {
            try {
                return getIndispCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public static class Indisp extends ExchangeStructure3 {

            private int nInitialField;

            protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Positions matter: fecha_fin_ejecucion is offset + 0, id_entidad + 1,
                // optimist_lock + 2 and tipo_entidad + 3. For example, getTipoEntidad reads
                // fields[nInitialField + 3].
                ExchangeVariable[] fields = {
                    new ExchangeVariable_DateTime("fecha_fin_ejecucion", ""),
                    new ExchangeVariable_Long("id_entidad", ""),
                    new ExchangeVariable_Long("optimist_lock", ""),
                    new ExchangeVariable_String("tipo_entidad", "")
                };

                nInitialField = appendFields(fields);
            }

            public Indisp() {
                // Repeatable and not mandatory, so a request may carry zero or more indisp
                // entries.
                this("indisp", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public Date getFechaFinEjecucion() throws InvalidRequest {
                // Converted to server time for the user of SESSION, so a session with a
                // user must be in place before this is read. The read passes false, so the raw
                // value may be null, and existsFechaFinEjecucion tests the result for null.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) super.readFieldValue(fields[nInitialField + 0], false), __CenOpePtccAsociaIndisp__.SESSION.get().getUser().getId());
            }

            /**
             * Also returns false when the conversion yields null. An exception other than
             * InvalidRequest, raised from the session or user lookup, is not caught here.
             */
            public boolean existsFechaFinEjecucion() {
                try {
                    return getFechaFinEjecucion() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public long getIdEntidad() throws InvalidRequest {
                return ((Long) super.readFieldValue(fields[nInitialField + 1], true)).longValue();
            }

            public boolean existsIdEntidad() {
                try {
                    getIdEntidad();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long) super.readFieldValue(fields[nInitialField + 2], true)).longValue();
            }

            public boolean existsOptimistLock() {
                try {
                    getOptimistLock();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public String getTipoEntidad() throws InvalidRequest {
                // Not unboxed, so existsTipoEntidad can test the result for null instead of
                // relying on an exception.
                return (String) super.readFieldValue(fields[nInitialField + 3], false);
            }

            public boolean existsTipoEntidad() {
                try {
                    return getTipoEntidad() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
        }
    }
}
