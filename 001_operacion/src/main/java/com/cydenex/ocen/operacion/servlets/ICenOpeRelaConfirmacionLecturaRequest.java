/*
 * Models a read-confirmation request: the root holds one listaApuntes, which holds a repeatable
 * list of apunte entries, each carrying id_rela_apuntes and optimist_lock as Longs. Each level
 * registers its child template or fields in the protected constructor, keeps the returned ordinal
 * and reads through it, and its public constructor attaches a StructureArrangerNudeImpl2. The root
 * also holds its own Session, reachable only from this package through writeSession and
 * readSession. Callers check existsListaApuntes, take getListaApuntes, then read getApunte(i) for
 * i below getApunteCount().
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaConfirmacionLecturaRequest extends Request, IValidable {
    /* MÉTODOS DE ACCESO A LAS ESTRUCTURAS CompoundList ("LISTA") */
    // Acceder al elemento "listaApuntes"
    public ListaApuntes getListaApuntes() throws InvalidRequest;
    /**
     * Reports whether the single listaApuntes can be read, not whether it has entries;
     * existsApunte on the list answers that.
     */
    public boolean existsListaApuntes();

    /* ESTRUCTURAS UTILIZADAS POR DICHA CompoundList ("LISTA") */
    public class __CenOpeRelaConfirmacionLectura__ extends ExchangeStructure3 {
        // HIERARCHY DEFINITION ORDINALS
        private int nInitialComplexDefinition;
        /**
         * Held per instance, so each request keeps its own Session. The anonymous subclass
         * overrides initialValue to supply a new Session.
         */
        Session SESSION = new Session() {
                protected Session initialValue() {
                    return new Session();
                }
            };

        protected __CenOpeRelaConfirmacionLectura__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINICION DE ESTRUCTURAS COMPLEJAS
			final ExchangeStructure[] complexDefinitions = { new ListaApuntes() };
			// The ordinal of the listaApuntes template, used at offset 0 by getListaApuntes.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

		public __CenOpeRelaConfirmacionLectura__() {
			this("CenOpeRelaConfirmacionLectura", false, false);
			/* SET STRUCTURE ARRANGER */
			writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private, so only code in this package can replace the Session.
         */
        void writeSession(Session _session) {
            // Replaces this instance's field, so the change applies to this instance only.
            SESSION = _session;
        }

        /**
         * Gives the Session created with this instance unless writeSession has replaced it.
         */
        Session readSession() {
            return SESSION;
        }

        // Obtener el ListaApuntes
        public ListaApuntes getListaApuntes() throws InvalidRequest {
            ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Only instance 0 is read, so a request yields a single listaApuntes.
            return (ListaApuntes) _instance_nInitialComplexDefinition_0.readInstance(0);
        }

        public boolean existsListaApuntes() {
            try {
                // An InvalidRequest and a null instance both report false.
                return getListaApuntes() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

    }


    public class ListaApuntes extends ExchangeStructure3 {
		// HIERARCHY DEFINITION ORDINALS
        private int nInitialComplexDefinition;

        protected ListaApuntes(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINICION DE ESTRUCTURAS COMPLEJAS
			final ExchangeStructure[] complexDefinitions = { new Apunte() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        public ListaApuntes() {
            // Passed as not repeatable and mandatory, the reverse of the flags each Apunte passes.
            this("listaApuntes", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        // TAM Apunte de la lista
        public int getApunteCount() throws InvalidRequest {
            final ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return _instance_nInitialComplexDefinition_0.readInstanceCount();
        }

        // Obtener el Apunte de la posición indicada en la lista Apunte
        public Apunte getApunte(final int nApunte) throws InvalidRequest {
            final ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // The index goes straight to readInstance; with 4 entries the valid indexes are 0 to
            // 3.
            return (Apunte) _instance_nInitialComplexDefinition_0.readInstance(nApunte);
        }

        public boolean existsApunte() {
            try {
                // Zero entries and an unreadable list both give false.
                return getApunteCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }


        /**
         * Static nested inside ListaApuntes, so outside code refers to it as ListaApuntes.Apunte.
         */
        public static class Apunte extends ExchangeStructure3 {
            // HIERARCHY DEFINITION ORDINALS
            private int nInitialField;

            protected Apunte(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // DEFINITION OF FIELDS
                final ExchangeVariable[] fields = {
                        new ExchangeVariable_Long("id_rela_apuntes", "", true),
                        new ExchangeVariable_Long("optimist_lock", "", true) };
                // Fields are appended and read from the fields array at base plus 0 for
                // id_rela_apuntes and base plus 1 for optimist_lock.
                this.nInitialField = this.appendFields(fields);
            }

            public Apunte() {
                this("apunte", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdRelaApuntes() throws InvalidRequest {
                // Passes true and returns a primitive long, so the value itself cannot signal
                // absence; existsIdRelaApuntes relies on the exception instead.
                return (Long) this.readFieldValue(fields[nInitialField + 0], true);

            }

            public boolean existsIdRelaApuntes() {
                try {
                    getIdRelaApuntes();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public long getOptimistLock() throws InvalidRequest {
                return (Long) this.readFieldValue(fields[nInitialField + 1], true);

            }

            /**
             * As with existsIdRelaApuntes, true means only that reading did not throw
             * InvalidRequest.
             */
            public boolean existsOptimistLock() {
                try {
                    getOptimistLock();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

        }

    }

}
