/*
 * Reads one nested request message: a root structure holds one global section, which holds
 * repeatable change_pt entries, each with identifier fields and a change_pt_data_changes block
 * that splits into data_changes, data_changes_pruebas and data_changes_firmas branches. Each class
 * registers its child structures and simple fields in its constructor, keeps the start index the
 * append call returns, and each getter reads at that start index plus a fixed offset that matches
 * the field's position in the array. Every DateTime getter passes the read value, together with
 * the user id from a per-thread session shared by all these classes, to
 * CenBdiTimeZoneHelper.convertToServerDate. For that reason, the session must be set on the
 * reading thread before any date is read. Every exists method returns false instead of throwing
 * InvalidRequest.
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

/**
 * The interface declares only the two root accessors. The nested __CenOpePTMobileChange__ class
 * has methods with the same signatures but extends ExchangeStructure3 alone and does not declare
 * that it implements this interface.
 */
public interface ICenOpePTMobileChangeRequest extends Request, IValidable {

    /**
     * The signature lets an implementation report a missing or unreadable global section by
     * throwing InvalidRequest. existsGlobal is the variant that never throws.
     */
    public Global getGlobal() throws InvalidRequest;

    /** Dice si existe sección global en la solicitud */
    public boolean existsGlobal();

    /**
     * Root definition of the message. It registers exactly one complex child, Global, and owns the
     * static SESSION that every date getter in the nested classes reads.
     */
    public static class __CenOpePTMobileChange__ extends ExchangeStructure3 {

        /**
         * Holds the value returned by appendComplexDefinitions. It is assigned only in the
         * constructor, and getGlobal adds offset 0 to it because Global is the first and only
         * entry in the array.
         */
        private int nInitialComplexDefinition;

        /**
         * SESSION is held per thread, so each thread has one value, shared by every structure in this
         * file. The date getters read it each time they are called, not when
         * the structure was built. The anonymous subclass overrides initialValue so that it
         * returns a new plain Session.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            // A thread reaches this only when it calls SESSION.get() without having set a value.
            // Because SESSION is an InheritableThreadLocal, a thread created after its parent set
            // a session starts with the parent's value instead. By the default childValue, that is
            // the same Session object, not a copy.
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Lets a subclass choose a different element name and flags. Unlike the public
         * constructor, it registers the Global child but installs no arranger.
         */
        protected __CenOpePTMobileChange__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // Each construction builds a new Global definition. Global in turn builds ChangePt,
            // and so on down, so creating the root builds the whole definition tree below it.
            ExchangeStructure[] complexDefs = {
                // <global> 
                new Global()
            };

            // Complex children are found later by this start index plus their array position.
            // Inserting a definition ahead of Global would shift every offset used by getGlobal.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        /**
         * Passes false for both bRepeatable and bMandatory, so at the root level the message
         * carries one optional CenOpePTMobileChange element.
         */
        public __CenOpePTMobileChange__() {
            this("CenOpePTMobileChange", false, false);
            // Java requires the this(...) call to come first, so the arranger is installed only
            // after the Global definition is already registered. Every public constructor in this
            // document follows the same order.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This is package-private, so only code in this package can replace the calling thread's session.
         */
        void writeSession(Session session) {
            // This replaces the calling thread's SESSION for all instances, including requests that were
            // parsed earlier. From then on, every date getter on this thread converts with the user of
            // this session. Write the session before reading any date field.
            SESSION.set(session);
        }

        Session readSession() {
            // This returns the calling thread's value, not a value stored per instance. Two requests
            // read here on one thread see the same session.
            return SESSION.get();
        }

        // Seccion global 
        public Global getGlobal() throws InvalidRequest {
            // readFinalStructureForRead(start + 0) picks the Global definition and readInstance(0)
            // takes its first instance. The cast to Global matches the type built in the
            // constructor, so changing the array order without changing the offset would make this
            // cast fail with a ClassCastException.
            return (Global) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /** Dice si existe sección global en la solicitud */
        public boolean existsGlobal() {
            // A null result and an InvalidRequest both come back as false, so a caller can't tell
            // an absent section from one that failed to read.
            try {
                return getGlobal() != null;
            } catch (InvalidRequest ir) {
                // Only InvalidRequest is caught here. Any runtime exception from getGlobal still
                // propagates to the caller.
                return false;
            }
        }
    }

    /**
     * Global section of the message. Its one complex child is the repeatable change_pt entry, so
     * Global offers count and index accessors rather than a single getter.
     */
    public static class Global extends ExchangeStructure3 {

        /**
         * Start index for Global's complex children. change_pt sits at offset 0.
         */
        private int nInitialComplexDefinition;

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // A fresh ChangePt definition is built here, and its own constructor goes on to build
            // the data change structures beneath it.
            ExchangeStructure[] complexDefs = {
                // <change_pt> 
                new ChangePt()
            };

            // Global registers no simple fields, so it keeps no simple start index, only this
            // complex one.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

        }

        /**
         * Global is itself neither repeatable nor mandatory. Its repeatable child is change_pt,
         * whose public constructor passes true for bRepeatable.
         */
        public Global() {
            this("global", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Returns the number of change_pt instances read for this section. existsChangePt treats
         * zero as absent.
         */
        public int getChangePtCount() throws InvalidRequest {
            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * The index n goes straight to readInstance with no bounds check here. Callers normally
         * loop from 0 to getChangePtCount() - 1.
         */
        public ChangePt getChangePt(int n) throws InvalidRequest {
            return (ChangePt) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * Because change_pt repeats, presence is tested as a count above zero rather than a null
         * check on one instance.
         */
        public boolean existsChangePt() {
            try {
                return getChangePtCount() > 0;
            } catch (InvalidRequest ir) {
                return false;
            }
        }

        /**
         * One change_pt entry. It has three Long fields (id_perm_trabajo, optimist_lock,
         * liberate_pt) and a single change_pt_data_changes block that carries the actual changes.
         */
        public static class ChangePt extends ExchangeStructure3 {

            /**
             * Start index into the inherited simpleDefinitions array. It is independent of the
             * complex start index below.
             */
            private int nInitialSimpleDefinition;
            /**
             * Start index for the complex children. The only one is change_pt_data_changes, at
             * offset 0.
             */
            private int nInitialComplexDefinition;

            protected ChangePt(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // The array order sets the getter offsets: id_perm_trabajo is 0, optimist_lock is
                // 1 and liberate_pt is 2. If appendSimpleDefinitions returned k, getLiberatePt
                // reads simpleDefinitions[k + 2]. The first two are built with a trailing true,
                // and those are the fields the getter tags mark mandatory.
                ExchangeVariable[] simpleDefs = {
                    // <id_perm_trabajo> 
                    new ExchangeVariable_Long("id_perm_trabajo", "Id del permiso de trabajo", true),
                    // <optimist_lock> 
                    new ExchangeVariable_Long("optimist_lock", "Optimist_lock del permiso de trabajo", true),
                    // <liberate_pt> 
                    new ExchangeVariable_Long("liberate_pt", "Valor 1 si despues de realizar la sincronización liberamos el pt.")
                };

                // The simple fields are appended first and the complex ones after, but each append
                // returns its own start index, so the two sets of offsets do not affect each
                // other.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                // There is one definition of the data changes block per change_pt. It is not
                // repeatable, and its getter reads instance 0.
                ExchangeStructure[] complexDefs = {
                    // <change_pt_data_changes> 
                    new ChangePtDataChanges()
                };

                // getChangePtDataChanges reads the structure at this start index plus 0.
                nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

            }

            /**
             * Passes true for bRepeatable, which is why Global exposes change_pt through
             * getChangePtCount and getChangePt(n).
             */
            public ChangePt() {
                this("change_pt", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Returns the single data changes block of this change_pt entry. All regular, test and
             * signature changes for the entry are reached through it.
             */
            public ChangePtDataChanges getChangePtDataChanges() throws InvalidRequest {
                return (ChangePtDataChanges) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
            }

            /**
             * A null block and a read failure both give false.
             */
            public boolean existsChangePtDataChanges() {
                try {
                    return getChangePtDataChanges() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }

            /**
             * Reads offset 0 with false as the second argument, like most getters here, and casts
             * the result to Long.
             */
            public Long getIdPermTrabajo() throws InvalidRequest {
                // <simple type=Long name=id_perm_trabajo comment="Id del permiso de trabajo" mandatory> 
                // </simple> 
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            /**
             * Comparing with null means a field read as null counts as absent, the same as a field
             * whose read throws InvalidRequest.
             */
            public boolean existsIdPermTrabajo() {
                try {
                    return getIdPermTrabajo() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Offset 1 of this structure. Laa, LaaPruebas and Firma each have their own
             * optimist_lock, but at different offsets in their own arrays, so these reads never
             * collide.
             */
            public Long getOptimistLock() throws InvalidRequest {
                // <simple type=Long name=optimist_lock comment="Optimist_lock del permiso de trabajo" mandatory> 
                // </simple> 
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public boolean existsOptimistLock() {
                try {
                    return getOptimistLock() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Returns the raw Long at offset 2. This class makes no check of its value, so any
             * comparison with 1 is left to the caller.
             */
            public Long getLiberatePt() throws InvalidRequest {
                // <simple type=Long name=liberate_pt comment="Valor 1 si despues de realizar la sincronización liberamos el pt."> 
                // </simple> 
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }

            /**
             * Because liberate_pt was defined without the trailing true, this check is the usual
             * way to learn whether the entry sent it.
             */
            public boolean existsLiberatePt() {
                try {
                    return getLiberatePt() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * The data changes block of one change_pt. It holds three repeatable branches, at
             * complex offsets 0, 1 and 2: data_changes, data_changes_pruebas and
             * data_changes_firmas.
             */
            public static class ChangePtDataChanges extends ExchangeStructure3 {

                private int nInitialComplexDefinition;

                protected ChangePtDataChanges(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    // The order here fixes the offsets used below: DataChanges is 0,
                    // DataChangesPruebas is 1 and DataChangesFirmas is 2. A new branch added at
                    // the end would take offset 3 without moving the others.
                    ExchangeStructure[] complexDefs = {
                        // <data_changes> 
                        new DataChanges(),
                        // <data_changes_pruebas> 
                        new DataChangesPruebas(),
                        // <data_changes_firmas>
                        new DataChangesFirmas()
                    };

                    // The block has no simple fields, so this complex start index is the only one
                    // it keeps.
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                }

                /**
                 * The block itself is not repeatable. Each of its three child types is, since
                 * their public constructors pass true for bRepeatable.
                 */
                public ChangePtDataChanges() {
                    this("change_pt_data_changes", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Reads offset 0, the data_changes branch.
                 */
                public int getDataChangesCount() throws InvalidRequest {
                    return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Returns the n-th data_changes instance. n is not range-checked here.
                 */
                public DataChanges getDataChanges(int n) throws InvalidRequest {
                    return (DataChanges) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                }

                /**
                 * False when there are zero data_changes instances or when counting them throws
                 * InvalidRequest.
                 */
                public boolean existsDataChanges() {
                    try {
                        return getDataChangesCount() > 0;
                    } catch (InvalidRequest ir) {
                        return false;
                    }
                }

                /**
                 * Reads offset 1. Using offset 0 by mistake would count data_changes instead.
                 */
                public int getDataChangesPruebasCount() throws InvalidRequest {
                    return this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
                }

                /**
                 * The cast to DataChangesPruebas depends on offset 1 holding that definition, as
                 * set by the array in the constructor.
                 */
                public DataChangesPruebas getDataChangesPruebas(int n) throws InvalidRequest {
                    return (DataChangesPruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
                }

                /**
                 * Same count-based presence test as existsDataChanges, applied to offset 1.
                 */
                public boolean existsDataChangesPruebas() {
                    try {
                        return getDataChangesPruebasCount() > 0;
                    } catch (InvalidRequest ir) {
                        return false;
                    }
                }

                /**
                 * Reads offset 2, the data_changes_firmas branch.
                 */
                public int getDataChangesFirmasCount() throws InvalidRequest {
                    return this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
                }

                /**
                 * Returns the n-th signature branch, cast to DataChangesFirmas.
                 */
                public DataChangesFirmas getDataChangesFirmas(int n) throws InvalidRequest {
                    return (DataChangesFirmas) this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(n);
                }

                /**
                 * A count of zero and an InvalidRequest both give false.
                 */
                public boolean existsDataChangesFirmas() {
                    try {
                        return getDataChangesFirmasCount() > 0;
                    } catch (InvalidRequest ir) {
                        return false;
                    }
                }

                /**
                 * One data_changes instance. It groups four optional single children: the list of
                 * laa entries, a change of state, a pt_modif_agente_des change and a custody
                 * block.
                 */
                public static class DataChanges extends ExchangeStructure3 {

                    private int nInitialComplexDefinition;

                    protected DataChanges(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        // The offsets follow this order: ListLaa is 0, ChangeState is 1,
                        // PtModifAgenteDes is 2 and DataChangesCustody is 3. The four getters
                        // below use the same numbers.
                        ExchangeStructure[] complexDefs = {
                            // <list_laa> 
                            new ListLaa(),
                            // <change_state> 
                            new ChangeState(),
                            // <pt_modif_agente_des> 
                            new PtModifAgenteDes(),
                            // <data_changes_custody> 
                            new DataChangesCustody()
                        };

                        // Each getter reads at this start index plus its position from the array
                        // above.
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                    }

                    /**
                     * Passes true for bRepeatable, which matches the count and index accessors in
                     * ChangePtDataChanges.
                     */
                    public DataChanges() {
                        this("data_changes", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * ListLaa is a single wrapper, so instance 0 is read. The repeated items sit
                     * one level lower, in Laa.
                     */
                    public ListLaa getListLaa() throws InvalidRequest {
                        return (ListLaa) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
                    }

                    public boolean existsListLaa() {
                        try {
                            return getListLaa() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 1. Only one change of state is read per data_changes instance.
                     */
                    public ChangeState getChangeState() throws InvalidRequest {
                        return (ChangeState) this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
                    }

                    public boolean existsChangeState() {
                        try {
                            return getChangeState() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 2, cast to PtModifAgenteDes.
                     */
                    public PtModifAgenteDes getPtModifAgenteDes() throws InvalidRequest {
                        return (PtModifAgenteDes) this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
                    }

                    public boolean existsPtModifAgenteDes() {
                        try {
                            return getPtModifAgenteDes() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 3, the last of the four children.
                     */
                    public DataChangesCustody getDataChangesCustody() throws InvalidRequest {
                        return (DataChangesCustody) this.readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
                    }

                    /**
                     * A missing custody block gives false here. Individual custody entries are
                     * then checked with existsCustody on the block.
                     */
                    public boolean existsDataChangesCustody() {
                        try {
                            return getDataChangesCustody() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * A wrapper whose only child is the repeatable laa entry. Callers reach the
                     * entries through getLaaCount and getLaa(n).
                     */
                    public static class ListLaa extends ExchangeStructure3 {

                        private int nInitialComplexDefinition;

                        protected ListLaa(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            ExchangeStructure[] complexDefs = {
                                // <laa> 
                                new Laa()
                            };

                            // laa sits at offset 0 of this wrapper.
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                        }

                        /**
                         * The wrapper itself is single. Repetition happens in Laa, whose
                         * constructor passes true for bRepeatable.
                         */
                        public ListLaa() {
                            this("list_laa", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Number of laa entries read in this list.
                         */
                        public int getLaaCount() throws InvalidRequest {
                            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                        }

                        /**
                         * n is not range-checked here and goes straight to readInstance.
                         */
                        public Laa getLaa(int n) throws InvalidRequest {
                            return (Laa) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                        }

                        /**
                         * Presence means at least one laa entry.
                         */
                        public boolean existsLaa() {
                            try {
                                return getLaaCount() > 0;
                            } catch (InvalidRequest ir) {
                                return false;
                            }
                        }

                        /**
                         * One laa entry with ten simple fields. Two of them are DateTime fields
                         * whose getters go through the time zone conversion.
                         */
                        public static class Laa extends ExchangeStructure3 {

                            private int nInitialSimpleDefinition;

                            protected Laa(String strName, boolean bRepeatable, boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);

                                // The offsets run from 0 to 9 in this order: id_acc_aislamiento,
                                // sec_ejec_hecho, sec_ejec_fecha_hecho, sec_ejec_agente_desc,
                                // sec_lev_hecho, sec_lev_fecha_hecho, sec_lev_agente_desc,
                                // candado, observaciones, optimist_lock. If the append returned k,
                                // getCandado reads k + 7 and getOptimistLock reads k + 9.
                                ExchangeVariable[] simpleDefs = {
                                    // <id_acc_aislamiento> 
                                    new ExchangeVariable_Long("id_acc_aislamiento", "Id de la accion de aislamiento", true),
                                    // <sec_ejec_hecho> 
                                    new ExchangeVariable_Long("sec_ejec_hecho", "Check Hecho para la Secuencia de Ejecución"),
                                    // <sec_ejec_fecha_hecho> 
                                    new ExchangeVariable_DateTime("sec_ejec_fecha_hecho", "Fecha realizado check para la Secuencia de Ejecución"),
                                    // <sec_ejec_agente_desc> 
                                    new ExchangeVariable_String("sec_ejec_agente_desc", "Agente del descargo que realiza AA para la Secuencia de Ejecución"),
                                    // <sec_lev_hecho> 
                                    new ExchangeVariable_Long("sec_lev_hecho", "Check para la Secuencia de Levantamiento"),
                                    // <sec_lev_fecha_hecho> 
                                    new ExchangeVariable_DateTime("sec_lev_fecha_hecho", "Fecha realizado check para la Secuencia de Levantamiento"),
                                    // <sec_lev_agente_desc> 
                                    new ExchangeVariable_String("sec_lev_agente_desc", "Agente del descargo que realiza AA para la Secuencia de Levantamiento"),
                                    // <candado> 
                                    new ExchangeVariable_String("candado", "Candado que se ha utilizado para realizar la acción"),
                                    // <observaciones> 
                                    new ExchangeVariable_String("observaciones", "Comentario con observaciones"),
                                    // <optimist_lock> 
                                    new ExchangeVariable_Long("optimist_lock", "Optimist_lock de la AA", true)
                                };

                                // Laa has no complex children, so the simple start index is the
                                // only one it keeps.
                                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                            }

                            /**
                             * Passes true for bRepeatable, so ListLaa holds any number of these
                             * entries.
                             */
                            public Laa() {
                                this("laa", true, false);
                                writeArranger(new StructureArrangerNudeImpl2(this));
                            }

                            /**
                             * Offset 0, one of the two fields here built with the trailing true.
                             */
                            public Long getIdAccAislamiento() throws InvalidRequest {
                                // <simple type=Long name=id_acc_aislamiento comment="Id de la accion de aislamiento" mandatory> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                            }

                            /**
                             * A null value and an InvalidRequest both give false.
                             */
                            public boolean existsIdAccAislamiento() {
                                try {
                                    return getIdAccAislamiento() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Returns the raw Long at offset 1. No check on its value is made
                             * here.
                             */
                            public Long getSecEjecHecho() throws InvalidRequest {
                                // <simple type=Long name=sec_ejec_hecho comment="Check Hecho para la Secuencia de Ejecución"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                            }

                            public boolean existsSecEjecHecho() {
                                try {
                                    return getSecEjecHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * The raw value is converted to server time with the id of the user
                             * held in the per-thread SESSION. The result therefore depends on the
                             * session this thread wrote last, not on this laa entry. A missing value is
                             * handed to the converter as it was read. The existsSecEjecFechaHecho
                             * check sees only the converted result.
                             */
                            public Date getSecEjecFechaHecho() throws InvalidRequest {
                                // <simple type=DateTime name=sec_ejec_fecha_hecho comment="Fecha realizado check para la Secuencia de Ejecución"> 
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            /**
                             * Only InvalidRequest is caught, so a runtime exception raised while
                             * reading the session or converting the date still reaches the caller.
                             */
                            public boolean existsSecEjecFechaHecho() {
                                try {
                                    return getSecEjecFechaHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 3. This is a plain String and gets no conversion.
                             */
                            public String getSecEjecAgenteDesc() throws InvalidRequest {
                                // <simple type=String name=sec_ejec_agente_desc comment="Agente del descargo que realiza AA para la Secuencia de Ejecución"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                            }

                            public boolean existsSecEjecAgenteDesc() {
                                try {
                                    return getSecEjecAgenteDesc() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 4, the levantamiento counterpart of getSecEjecHecho.
                             */
                            public Long getSecLevHecho() throws InvalidRequest {
                                // <simple type=Long name=sec_lev_hecho comment="Check para la Secuencia de Levantamiento"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                            }

                            public boolean existsSecLevHecho() {
                                try {
                                    return getSecLevHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Same conversion as getSecEjecFechaHecho, but at offset 5. Java
                             * evaluates the arguments left to right, so the field is read before
                             * SESSION is consulted, and an InvalidRequest from the read stops the
                             * call before any session access.
                             */
                            public Date getSecLevFechaHecho() throws InvalidRequest {
                                // <simple type=DateTime name=sec_lev_fecha_hecho comment="Fecha realizado check para la Secuencia de Levantamiento"> 
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            /**
                             * The result depends on the converted value, so the same entry can
                             * test differently on threads that hold different sessions.
                             */
                            public boolean existsSecLevFechaHecho() {
                                try {
                                    return getSecLevFechaHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 6, returned as read.
                             */
                            public String getSecLevAgenteDesc() throws InvalidRequest {
                                // <simple type=String name=sec_lev_agente_desc comment="Agente del descargo que realiza AA para la Secuencia de Levantamiento"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
                            }

                            public boolean existsSecLevAgenteDesc() {
                                try {
                                    return getSecLevAgenteDesc() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 7. LaaPruebas has no candado, which is why its later offsets
                             * are one lower than here.
                             */
                            public String getCandado() throws InvalidRequest {
                                // <simple type=String name=candado comment="Candado que se ha utilizado para realizar la acción"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
                            }

                            public boolean existsCandado() {
                                try {
                                    return getCandado() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 8 here. In LaaPruebas the same element name sits at offset 7.
                             */
                            public String getObservaciones() throws InvalidRequest {
                                // <simple type=String name=observaciones comment="Comentario con observaciones"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
                            }

                            public boolean existsObservaciones() {
                                try {
                                    return getObservaciones() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 9, the last field. Like id_acc_aislamiento, it was built with
                             * the trailing true.
                             */
                            public Long getOptimistLock() throws InvalidRequest {
                                // <simple type=Long name=optimist_lock comment="Optimist_lock de la AA" mandatory> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
                            }

                            /**
                             * Returns false on null or on InvalidRequest.
                             */
                            public boolean existsOptimistLock() {
                                try {
                                    return getOptimistLock() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }
                        }
                    }

                    /**
                     * One change of state within a data_changes instance: a state id, a change
                     * date converted like the other dates, the id of the user who made the change,
                     * and two optional strings.
                     */
                    public static class ChangeState extends ExchangeStructure3 {

                        private int nInitialSimpleDefinition;

                        protected ChangeState(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // Offsets 0 to 4 are IdEstado, FechaCambio, CodUsuCambio, DesEjecutor
                            // and Comentario. The first three are built with the trailing true.
                            // ChangeStatePruebas repeats this exact layout.
                            ExchangeVariable[] simpleDefs = {
                                // <IdEstado> 
                                new ExchangeVariable_Long("IdEstado", "Id del nuevo estado al que se pasa el permiso", true),
                                // <FechaCambio> 
                                new ExchangeVariable_DateTime("FechaCambio", "Fecha del cambio de estado", true),
                                // <CodUsuCambio> 
                                new ExchangeVariable_Long("CodUsuCambio", "Id del usuario que autoriza el cambio", true),
                                // <DesEjecutor> 
                                new ExchangeVariable_String("DesEjecutor", "Ejecutor externo"),
                                // <Comentario> 
                                new ExchangeVariable_String("Comentario", "Comentario")
                            };

                            // Only simple fields, so only this start index is kept.
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                        }

                        /**
                         * Single and optional inside DataChanges, so DataChanges reads it as
                         * instance 0.
                         */
                        public ChangeState() {
                            this("change_state", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Offset 0, cast to Long.
                         */
                        public Long getIdEstado() throws InvalidRequest {
                            // <simple type=Long name=IdEstado comment="Id del nuevo estado al que se pasa el permiso" mandatory> 
                            // </simple> 
                            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                        }

                        public boolean existsIdEstado() {
                            try {
                                return getIdEstado() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 1. Converted with the current thread's SESSION user id rather
                         * than with CodUsuCambio from this same structure.
                         */
                        public Date getFechaCambio() throws InvalidRequest {
                            // <simple type=DateTime name=FechaCambio comment="Fecha del cambio de estado" mandatory> 
                            // </simple> 
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                        }

                        /**
                         * Tests the converted value, so it depends on the thread's session as well
                         * as on the message.
                         */
                        public boolean existsFechaCambio() {
                            try {
                                return getFechaCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 2, returned unchanged. Nothing here links it to the session user
                         * used for date conversion.
                         */
                        public Long getCodUsuCambio() throws InvalidRequest {
                            // <simple type=Long name=CodUsuCambio comment="Id del usuario que autoriza el cambio" mandatory> 
                            // </simple> 
                            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                        }

                        public boolean existsCodUsuCambio() {
                            try {
                                return getCodUsuCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 3, returned as read.
                         */
                        public String getDesEjecutor() throws InvalidRequest {
                            // <simple type=String name=DesEjecutor comment="Ejecutor externo"> 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                        }

                        public boolean existsDesEjecutor() {
                            try {
                                return getDesEjecutor() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 4, the last field of this structure.
                         */
                        public String getComentario() throws InvalidRequest {
                            // <simple type=String name=Comentario comment="Comentario" > 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                        }

                        public boolean existsComentario() {
                            try {
                                return getComentario() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }
                    }

                    /**
                     * A change to agente_descargo within a data_changes instance. Its two fields
                     * are the new value and the change date.
                     */
                    public static class PtModifAgenteDes extends ExchangeStructure3 {

                        private int nInitialSimpleDefinition;

                        protected PtModifAgenteDes(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // agente_descargo is at offset 0 and FechaCambio at offset 1. Both are
                            // built with the trailing true.
                            ExchangeVariable[] simpleDefs = {
                                // <agente_descargo> 
                                new ExchangeVariable_String("agente_descargo", "Agente de descargo", true),
                                // <FechaCambio> 
                                new ExchangeVariable_DateTime("FechaCambio", "Fecha de la modificación", true)
                            };

                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                        }

                        /**
                         * Single and optional, read by DataChanges as instance 0.
                         */
                        public PtModifAgenteDes() {
                            this("pt_modif_agente_des", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Offset 0, a plain String.
                         */
                        public String getAgenteDescargo() throws InvalidRequest {
                            // <simple type=String name=agente_descargo comment="Agente de descargo" mandatory> 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                        }

                        public boolean existsAgenteDescargo() {
                            try {
                                return getAgenteDescargo() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 1, converted through CenBdiTimeZoneHelper with the per-thread
                         * session user id, like every other date in this message.
                         */
                        public Date getFechaCambio() throws InvalidRequest {
                            // <simple type=DateTime name=FechaCambio comment="Fecha de la modificación" mandatory> 
                            // </simple> 
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                        }

                        /**
                         * Catches only InvalidRequest, and checks the value after conversion.
                         */
                        public boolean existsFechaCambio() {
                            try {
                                return getFechaCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }
                    }

                    /**
                     * A wrapper holding the repeatable custody entries of one data_changes
                     * instance.
                     */
                    public static class DataChangesCustody extends ExchangeStructure3 {

                        private int nInitialComplexDefinition;

                        protected DataChangesCustody(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // Custody here is the class nested in DataChangesCustody.
                            // DataChangesCustodyPruebas has a separate Custody class with the same
                            // shape.
                            ExchangeStructure[] complexDefs = {
                                // <custody> 
                                new Custody()
                            };

                            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                        }

                        public DataChangesCustody() {
                            this("data_changes_custody", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Number of custody entries read under this wrapper.
                         */
                        public int getCustodyCount() throws InvalidRequest {
                            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                        }

                        /**
                         * The cast uses this wrapper's own nested Custody class, which matches the
                         * definition built in its constructor.
                         */
                        public Custody getCustody(int n) throws InvalidRequest {
                            return (Custody) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                        }

                        /**
                         * True only when at least one custody entry was read.
                         */
                        public boolean existsCustody() {
                            try {
                                return getCustodyCount() > 0;
                            } catch (InvalidRequest ir) {
                                return false;
                            }
                        }

                        /**
                         * One custody change entry with six simple fields. Only FechaCambio gets
                         * the time zone conversion.
                         */
                        public static class Custody extends ExchangeStructure3 {

                            private int nInitialSimpleDefinition;

                            protected Custody(String strName, boolean bRepeatable, boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);

                                // Offsets 0 to 5 are FechaCambio, tablet_origin,
                                // tablet_destination, user_origin, user_destination and
                                // observaciones. Only FechaCambio is built with the trailing true.
                                ExchangeVariable[] simpleDefs = {
                                    // <FechaCambio>
                                    new ExchangeVariable_DateTime("FechaCambio", "Fecha del cambio de custodia", true),
                                    // <tablet_origin>
                                    new ExchangeVariable_String("tablet_origin", "Name tablet origin"),
                                    // <tablet_destination>
                                    new ExchangeVariable_String("tablet_destination", "Name tablet destination"),
                                    // <user_origin>
                                    new ExchangeVariable_Long("user_origin", "User origin"),
                                    // <user_destination>
                                    new ExchangeVariable_Long("user_destination", "User destination"),
                                    // <observaciones>
                                    new ExchangeVariable_String("observaciones", "Comentario con observaciones")
                                };

                                // Only simple fields, so only this start index is kept.
                                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                            }

                            /**
                             * Passes true for bRepeatable. The element name custody is the same as
                             * in the test branch, but the two are separate definitions under
                             * different parents.
                             */
                            public Custody() {
                                this("custody", true, false);
                                writeArranger(new StructureArrangerNudeImpl2(this));
                            }

                            /**
                             * Offset 0. Converted with the session user's id, not with user_origin
                             * or user_destination from this entry.
                             */
                            public Date getFechaCambio() throws InvalidRequest {
                                // <simple type=DateTime name=FechaCambio comment="Fecha del cambio de custodia" mandatory>
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            /**
                             * Depends on the converted value and catches only InvalidRequest.
                             */
                            public boolean existsFechaCambio() {
                                try {
                                    return getFechaCambio() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 1, returned as read.
                             */
                            public String getTabletOrigin() throws InvalidRequest {
                                // <simple type=String name=tablet_origin comment="Name tablet origin">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                            }

                            /**
                             * False for a null value or a read that throws InvalidRequest.
                             */
                            public boolean existsTabletOrigin() {
                                try {
                                    return getTabletOrigin() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 2, returned as read.
                             */
                            public String getTabletDestination() throws InvalidRequest {
                                // <simple type=String name=tablet_destination comment="Name tablet destination">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                            }

                            public boolean existsTabletDestination() {
                                try {
                                    return getTabletDestination() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 3, a Long that is not checked against the session user.
                             */
                            public Long getUserOrigin() throws InvalidRequest {
                                // <simple type=Long name=user_origin comment="User origin"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                            }

                            public boolean existsUserOrigin() {
                                try {
                                    return getUserOrigin() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 4, returned as read.
                             */
                            public Long getUserDestination() throws InvalidRequest {
                                // <simple type=Long name=user_destination comment="User destination"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                            }

                            public boolean existsUserDestination() {
                                try {
                                    return getUserDestination() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 5, the last field of this structure.
                             */
                            public String getObservaciones() throws InvalidRequest {
                                // <simple type=String name=observaciones comment="Comentario con observaciones">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
                            }

                            public boolean existsObservaciones() {
                                try {
                                    return getObservaciones() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }
                        }
                    }
                }

                /**
                 * Test counterpart of DataChanges. It has the same four-part layout at offsets 0
                 * to 3, but every child is a separate class with its own element name ending in
                 * _pruebas.
                 */
                public static class DataChangesPruebas extends ExchangeStructure3 {

                    private int nInitialComplexDefinition;

                    protected DataChangesPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        // Offsets: ListLaaPruebas is 0, ChangeStatePruebas is 1,
                        // PtModifAgenteDesPruebas is 2 and DataChangesCustodyPruebas is 3.
                        ExchangeStructure[] complexDefs = {
                            // <list_laa_pruebas> 
                            new ListLaaPruebas(),
                            // <change_state_pruebas> 
                            new ChangeStatePruebas(),
                            // <pt_modif_agente_des_pruebas> 
                            new PtModifAgenteDesPruebas(),
                            // <data_changes_custody_pruebas> 
                            new DataChangesCustodyPruebas()
                        };

                        // The four getters below add 0 to 3 to this value.
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                    }

                    /**
                     * Passes true for bRepeatable, so ChangePtDataChanges reaches it through a
                     * count and an index.
                     */
                    public DataChangesPruebas() {
                        this("data_changes_pruebas", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * Instance 0 of the single laa_pruebas wrapper. The repeated entries are one
                     * level lower.
                     */
                    public ListLaaPruebas getListLaaPruebas() throws InvalidRequest {
                        return (ListLaaPruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
                    }

                    public boolean existsListLaaPruebas() {
                        try {
                            return getListLaaPruebas() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 1, cast to ChangeStatePruebas, which mirrors the fields of
                     * ChangeState.
                     */
                    public ChangeStatePruebas getChangeStatePruebas() throws InvalidRequest {
                        return (ChangeStatePruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
                    }

                    public boolean existsChangeStatePruebas() {
                        try {
                            return getChangeStatePruebas() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 2, cast to PtModifAgenteDesPruebas.
                     */
                    public PtModifAgenteDesPruebas getPtModifAgenteDesPruebas() throws InvalidRequest {
                        return (PtModifAgenteDesPruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
                    }

                    public boolean existsPtModifAgenteDesPruebas() {
                        try {
                            return getPtModifAgenteDesPruebas() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * Offset 3, the test custody wrapper.
                     */
                    public DataChangesCustodyPruebas getDataChangesCustodyPruebas() throws InvalidRequest {
                        return (DataChangesCustodyPruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
                    }

                    /**
                     * False when the wrapper is missing or its read throws InvalidRequest.
                     */
                    public boolean existsDataChangesCustodyPruebas() {
                        try {
                            return getDataChangesCustodyPruebas() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * A single wrapper whose one child is the repeatable laa_pruebas entry.
                     */
                    public static class ListLaaPruebas extends ExchangeStructure3 {

                        private int nInitialComplexDefinition;

                        protected ListLaaPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            ExchangeStructure[] complexDefs = {
                                // <laa_pruebas> 
                                new LaaPruebas()
                            };

                            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                        }

                        /**
                         * The wrapper is single. LaaPruebas does the repeating.
                         */
                        public ListLaaPruebas() {
                            this("list_laa_pruebas", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Number of laa_pruebas entries read.
                         */
                        public int getLaaPruebasCount() throws InvalidRequest {
                            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                        }

                        /**
                         * n is not range-checked here.
                         */
                        public LaaPruebas getLaaPruebas(int n) throws InvalidRequest {
                            return (LaaPruebas) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                        }

                        /**
                         * Presence means at least one laa_pruebas entry.
                         */
                        public boolean existsLaaPruebas() {
                            try {
                                return getLaaPruebasCount() > 0;
                            } catch (InvalidRequest ir) {
                                return false;
                            }
                        }

                        /**
                         * One laa_pruebas entry with nine simple fields. Two of them are DateTime
                         * fields converted through CenBdiTimeZoneHelper.
                         */
                        public static class LaaPruebas extends ExchangeStructure3 {

                            private int nInitialSimpleDefinition;

                            protected LaaPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);

                                // Offsets 0 to 8 are id_ptcc_prueba, desc_hecho, desc_fecha_hecho,
                                // desc_agente_desc, prueba_hecho, prueba_fecha_hecho,
                                // prueba_agente_desc, observaciones and optimist_lock. There is no
                                // candado, so observaciones is at 7 and optimist_lock at 8, one
                                // lower than in Laa. A getter copied from Laa would read the wrong
                                // field.
                                ExchangeVariable[] simpleDefs = {
                                    // <id_ptcc_prueba> 
                                    new ExchangeVariable_Long("id_ptcc_prueba", "Id de la accion de aislamiento de prueba", true),
                                    // <desc_hecho> 
                                    new ExchangeVariable_Long("desc_hecho", "Check hecho para la vuelta al descargo"),
                                    // <desc_fecha_hecho> 
                                    new ExchangeVariable_DateTime("desc_fecha_hecho", "Fecha realizado check para la vuelta al descargo"),
                                    // <desc_agente_desc> 
                                    new ExchangeVariable_String("desc_agente_desc", "Agente del descargo que realiza AA para la vuelta al descargo"),
                                    // <prueba_hecho> 
                                    new ExchangeVariable_Long("prueba_hecho", "Check para la preparacion par ala prueba"),
                                    // <prueba_fecha_hecho> 
                                    new ExchangeVariable_DateTime("prueba_fecha_hecho", "Fecha realizado check para la preparacion par ala prueba"),
                                    // <prueba_agente_desc> 
                                    new ExchangeVariable_String("prueba_agente_desc", "Agente del descargo que realiza AA para la preparacion par ala prueba"),
                                    // <observaciones> 
                                    new ExchangeVariable_String("observaciones", "Comentario con observaciones"),
                                    // <optimist_lock> 
                                    new ExchangeVariable_Long("optimist_lock", "Optimist_lock de la AA", true)
                                };

                                // Only simple fields, so only this start index is kept.
                                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                            }

                            /**
                             * Passes true for bRepeatable, so ListLaaPruebas may carry any number
                             * of entries.
                             */
                            public LaaPruebas() {
                                this("laa_pruebas", true, false);
                                writeArranger(new StructureArrangerNudeImpl2(this));
                            }

                            /**
                             * Offset 0, built with the trailing true.
                             */
                            public Long getIdPtccPrueba() throws InvalidRequest {
                                // <simple type=Long name=id_ptcc_prueba comment="Id de la accion de aislamiento de prueba" mandatory> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                            }

                            public boolean existsIdPtccPrueba() {
                                try {
                                    return getIdPtccPrueba() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 1, a Long returned without any check on its value.
                             */
                            public Long getDescHecho() throws InvalidRequest {
                                // <simple type=Long name=desc_hecho comment="Check hecho para la vuelta al descargo"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                            }

                            public boolean existsDescHecho() {
                                try {
                                    return getDescHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 2, converted with the user id of the session the calling
                             * thread holds when this runs.
                             */
                            public Date getDescFechaHecho() throws InvalidRequest {
                                // <simple type=DateTime name=desc_fecha_hecho comment="Fecha realizado check para la vuelta al descargo"> 
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            /**
                             * Checks the value after conversion, and catches only InvalidRequest.
                             */
                            public boolean existsDescFechaHecho() {
                                try {
                                    return getDescFechaHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            public String getDescAgenteDesc() throws InvalidRequest {
                                // <simple type=String name=desc_agente_desc comment="Agente del descargo que realiza AA para la vuelta al descargo"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                            }

                            public boolean existsDescAgenteDesc() {
                                try {
                                    return getDescAgenteDesc() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 4, returned as read.
                             */
                            public Long getPruebaHecho() throws InvalidRequest {
                                // <simple type=Long name=prueba_hecho comment="Check para la preparacion par ala prueba"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                            }

                            public boolean existsPruebaHecho() {
                                try {
                                    return getPruebaHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 5. The same conversion applies, so callers must have the
                             * thread's session set before calling.
                             */
                            public Date getPruebaFechaHecho() throws InvalidRequest {
                                // <simple type=DateTime name=prueba_fecha_hecho comment="Fecha realizado check para la preparacion par ala prueba"> 
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            public boolean existsPruebaFechaHecho() {
                                try {
                                    return getPruebaFechaHecho() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            public String getPruebaAgenteDesc() throws InvalidRequest {
                                // <simple type=String name=prueba_agente_desc comment="Agente del descargo que realiza AA para la preparacion par ala prueba"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
                            }

                            public boolean existsPruebaAgenteDesc() {
                                try {
                                    return getPruebaAgenteDesc() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 7 here, against 8 for the field of the same name in Laa.
                             */
                            public String getObservaciones() throws InvalidRequest {
                                // <simple type=String name=observaciones comment="Comentario con observaciones"> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
                            }

                            public boolean existsObservaciones() {
                                try {
                                    return getObservaciones() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 8, the last field, built with the trailing true.
                             */
                            public Long getOptimistLock() throws InvalidRequest {
                                // <simple type=Long name=optimist_lock comment="Optimist_lock de la AA" mandatory> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
                            }

                            public boolean existsOptimistLock() {
                                try {
                                    return getOptimistLock() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }
                        }
                    }

                    /**
                     * Test counterpart of ChangeState. It has the same five fields in the same
                     * order, so the offsets match those of ChangeState one for one.
                     */
                    public static class ChangeStatePruebas extends ExchangeStructure3 {

                        private int nInitialSimpleDefinition;

                        protected ChangeStatePruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // Offsets 0 to 4 are IdEstado, FechaCambio, CodUsuCambio, DesEjecutor
                            // and Comentario. The first three are built with the trailing true.
                            ExchangeVariable[] simpleDefs = {
                                // <IdEstado> 
                                new ExchangeVariable_Long("IdEstado", "Id del nuevo estado al que se pasa el permiso", true),
                                // <FechaCambio> 
                                new ExchangeVariable_DateTime("FechaCambio", "Fecha del cambio de estado", true),
                                // <CodUsuCambio> 
                                new ExchangeVariable_Long("CodUsuCambio", "Id del usuario que autoriza el cambio", true),
                                // <DesEjecutor> 
                                new ExchangeVariable_String("DesEjecutor", "Ejecutor externo"),
                                // <Comentario> 
                                new ExchangeVariable_String("Comentario", "Comentario")
                            };

                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                        }

                        /**
                         * Single and optional inside DataChangesPruebas, so it is read as instance
                         * 0.
                         */
                        public ChangeStatePruebas() {
                            this("change_state_pruebas", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        public Long getIdEstado() throws InvalidRequest {
                            // <simple type=Long name=IdEstado comment="Id del nuevo estado al que se pasa el permiso" mandatory> 
                            // </simple> 
                            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                        }

                        public boolean existsIdEstado() {
                            try {
                                return getIdEstado() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 1, converted with the per-thread session user id, the same as in
                         * ChangeState.
                         */
                        public Date getFechaCambio() throws InvalidRequest {
                            // <simple type=DateTime name=FechaCambio comment="Fecha del cambio de estado" mandatory> 
                            // </simple> 
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                        }

                        public boolean existsFechaCambio() {
                            try {
                                return getFechaCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 2, a Long not used in the date conversion.
                         */
                        public Long getCodUsuCambio() throws InvalidRequest {
                            // <simple type=Long name=CodUsuCambio comment="Id del usuario que autoriza el cambio" mandatory> 
                            // </simple> 
                            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                        }

                        public boolean existsCodUsuCambio() {
                            try {
                                return getCodUsuCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        public String getDesEjecutor() throws InvalidRequest {
                            // <simple type=String name=DesEjecutor comment="Ejecutor externo"> 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                        }

                        public boolean existsDesEjecutor() {
                            try {
                                return getDesEjecutor() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        public String getComentario() throws InvalidRequest {
                            // <simple type=String name=Comentario comment="Comentario" > 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                        }

                        public boolean existsComentario() {
                            try {
                                return getComentario() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }
                    }

                    /**
                     * Test counterpart of PtModifAgenteDes, with agente_descargo at offset 0 and
                     * FechaCambio at offset 1.
                     */
                    public static class PtModifAgenteDesPruebas extends ExchangeStructure3 {

                        private int nInitialSimpleDefinition;

                        protected PtModifAgenteDesPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // Both fields are built with the trailing true, as in
                            // PtModifAgenteDes.
                            ExchangeVariable[] simpleDefs = {
                                // <agente_descargo> 
                                new ExchangeVariable_String("agente_descargo", "Agente de descargo", true),
                                // <FechaCambio> 
                                new ExchangeVariable_DateTime("FechaCambio", "Fecha de la modificación", true)
                            };

                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                        }

                        public PtModifAgenteDesPruebas() {
                            this("pt_modif_agente_des_pruebas", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        public String getAgenteDescargo() throws InvalidRequest {
                            // <simple type=String name=agente_descargo comment="Agente de descargo" mandatory> 
                            // </simple> 
                            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                        }

                        public boolean existsAgenteDescargo() {
                            try {
                                return getAgenteDescargo() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }

                        /**
                         * Offset 1, converted like every other date in this message.
                         */
                        public Date getFechaCambio() throws InvalidRequest {
                            // <simple type=DateTime name=FechaCambio comment="Fecha de la modificación" mandatory> 
                            // </simple> 
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                        }

                        public boolean existsFechaCambio() {
                            try {
                                return getFechaCambio() != null;
                            } catch (InvalidRequest e) {
                                return false;
                            }
                        }
                    }

                    /**
                     * Wrapper for the test branch's custody entries. Its own nested Custody class
                     * mirrors DataChangesCustody.Custody.
                     */
                    public static class DataChangesCustodyPruebas extends ExchangeStructure3 {

                        private int nInitialComplexDefinition;

                        protected DataChangesCustodyPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // Inside this class the name Custody resolves to the nested class
                            // declared below, not to the one in DataChangesCustody.
                            ExchangeStructure[] complexDefs = {
                                // <custody> 
                                new Custody()
                            };

                            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                        }

                        /**
                         * The wrapper is single. Its Custody entries repeat.
                         */
                        public DataChangesCustodyPruebas() {
                            this("data_changes_custody_pruebas", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Number of test custody entries read.
                         */
                        public int getCustodyCount() throws InvalidRequest {
                            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                        }

                        /**
                         * The cast target is this wrapper's own Custody class, which matches the
                         * definition it registered.
                         */
                        public Custody getCustody(int n) throws InvalidRequest {
                            return (Custody) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                        }

                        public boolean existsCustody() {
                            try {
                                return getCustodyCount() > 0;
                            } catch (InvalidRequest ir) {
                                return false;
                            }
                        }

                        /**
                         * One test custody entry. Its six fields and offsets are identical to
                         * those of DataChangesCustody.Custody, so any field change must be made in
                         * both classes.
                         */
                        public static class Custody extends ExchangeStructure3 {

                            private int nInitialSimpleDefinition;

                            protected Custody(String strName, boolean bRepeatable, boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);

                                // Offsets 0 to 5 are FechaCambio, tablet_origin,
                                // tablet_destination, user_origin, user_destination and
                                // observaciones.
                                ExchangeVariable[] simpleDefs = {
                                    // <FechaCambio>
                                    new ExchangeVariable_DateTime("FechaCambio", "Fecha del cambio de custodia", true),
                                    // <tablet_origin>
                                    new ExchangeVariable_String("tablet_origin", "Name tablet origin"),
                                    // <tablet_destination>
                                    new ExchangeVariable_String("tablet_destination", "Name tablet destination"),
                                    // <user_origin>
                                    new ExchangeVariable_Long("user_origin", "User origin"),
                                    // <user_destination>
                                    new ExchangeVariable_Long("user_destination", "User destination"),
                                    // <observaciones>
                                    new ExchangeVariable_String("observaciones", "Comentario con observaciones")
                                };

                                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);

                            }

                            /**
                             * Passes true for bRepeatable, under the same element name custody as
                             * the other branch.
                             */
                            public Custody() {
                                this("custody", true, false);
                                writeArranger(new StructureArrangerNudeImpl2(this));
                            }

                            /**
                             * Offset 0, converted with the session user id rather than with any
                             * user field of this entry.
                             */
                            public Date getFechaCambio() throws InvalidRequest {
                                // <simple type=DateTime name=FechaCambio comment="Fecha del cambio de custodia" mandatory>
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            public boolean existsFechaCambio() {
                                try {
                                    return getFechaCambio() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 1, returned as read.
                             */
                            public String getTabletOrigin() throws InvalidRequest {
                                // <simple type=String name=tablet_origin comment="Name tablet origin">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                            }

                            public boolean existsTabletOrigin() {
                                try {
                                    return getTabletOrigin() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            public String getTabletDestination() throws InvalidRequest {
                                // <simple type=String name=tablet_destination comment="Name tablet destination">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                            }

                            public boolean existsTabletDestination() {
                                try {
                                    return getTabletDestination() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 3, a Long returned without any check on its value.
                             */
                            public Long getUserOrigin() throws InvalidRequest {
                                // <simple type=Long name=user_origin comment="User origin"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                            }

                            public boolean existsUserOrigin() {
                                try {
                                    return getUserOrigin() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            public Long getUserDestination() throws InvalidRequest {
                                // <simple type=Long name=user_destination comment="User destination"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                            }

                            public boolean existsUserDestination() {
                                try {
                                    return getUserDestination() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 5, the last field.
                             */
                            public String getObservaciones() throws InvalidRequest {
                                // <simple type=String name=observaciones comment="Comentario con observaciones">
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
                            }

                            public boolean existsObservaciones() {
                                try {
                                    return getObservaciones() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }
                        }
                    }
                }

                /**
                 * Signature branch of a change_pt entry. Its single child, list_firmas, holds the
                 * repeatable firma entries.
                 */
                public static class DataChangesFirmas extends ExchangeStructure3 {

                    private int nInitialComplexDefinition;

                    protected DataChangesFirmas(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        // list_firmas is at offset 0.
                        ExchangeStructure[] complexDefs = {
                            // <list_firmas> 
                            new ListFirmas()
                        };

                        nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                    }

                    /**
                     * Passes true for bRepeatable, so ChangePtDataChanges exposes a count and an
                     * index for this branch.
                     */
                    public DataChangesFirmas() {
                        this("data_changes_firmas", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * Instance 0 of the single list_firmas wrapper.
                     */
                    public ListFirmas getListFirmas() throws InvalidRequest {
                        return (ListFirmas) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
                    }

                    /**
                     * False when the list is missing or its read throws InvalidRequest.
                     */
                    public boolean existsListFirmas() {
                        try {
                            return getListFirmas() != null;
                        } catch (InvalidRequest ir) {
                            return false;
                        }
                    }

                    /**
                     * A single wrapper whose one child is the repeatable firma entry.
                     */
                    public static class ListFirmas extends ExchangeStructure3 {

                        private int nInitialComplexDefinition;

                        protected ListFirmas(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            // firma sits at offset 0 of this wrapper.
                            ExchangeStructure[] complexDefs = {
                                // <firma> 
                                new Firma()
                            };

                            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);

                        }

                        /**
                         * The wrapper itself is single. Firma repeats.
                         */
                        public ListFirmas() {
                            this("list_firmas", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * Number of firma entries read.
                         */
                        public int getFirmaCount() throws InvalidRequest {
                            return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                        }

                        /**
                         * n is not range-checked here.
                         */
                        public Firma getFirma(int n) throws InvalidRequest {
                            return (Firma) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
                        }

                        /**
                         * Presence means at least one firma entry.
                         */
                        public boolean existsFirma() {
                            try {
                                return getFirmaCount() > 0;
                            } catch (InvalidRequest ir) {
                                return false;
                            }
                        }

                        /**
                         * One signature entry. Two of its getters differ from the pattern used
                         * elsewhere: they pass true to readFieldValue and return a primitive long.
                         */
                        public static class Firma extends ExchangeStructure3 {

                            private int nInitialSimpleDefinition;

                            protected Firma(String strName, boolean bRepeatable, boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);

                                // Offsets 0 to 7 are modo, id_firmas, optimist_lock,
                                // id_firmas_config, id_firmas_usuario, fecha_firma, observaciones
                                // and tablet. modo and tablet are built with the trailing true.
                                // The comma before the closing brace is legal Java and adds no
                                // element.
                                ExchangeVariable[] simpleDefs = {
                                    // <modo> 
                                    new ExchangeVariable_String("modo", "A - Alta  M - Modificación", true),
                                    // <id_firmas> 
                                    new ExchangeVariable_Long("id_firmas", "Este nodo vendrá relleno cuando el modo sea M"),
                                    // <optimist_lock> 
                                    new ExchangeVariable_Long("optimist_lock", "Vendrá relleno cuando sea una M"),
                                    // <id_firmas_config> 
                                    new ExchangeVariable_Long("id_firmas_config", "Id de la SubSeccion. Necesario para el modo A"),
                                    // <id_firmas_usuario>
                                    new ExchangeVariable_Long("id_firmas_usuario", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
                                    // <fecha_firma> 
                                    new ExchangeVariable_DateTime("fecha_firma", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
                                    // <observaciones> 
                                    new ExchangeVariable_String("observaciones", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
                                    // <tablet> 
                                    new ExchangeVariable_String("tablet", "Tablet que ha realizado la firma", true),};
                                // Only simple fields, so only this start index is kept.
                                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);
                            }

                            /**
                             * Passes true for bRepeatable, so ListFirmas may hold any number of
                             * entries.
                             */
                            public Firma() {
                                this("firma", true, false);
                                writeArranger(new StructureArrangerNudeImpl2(this));
                            }

                            /**
                             * Offset 0, returned as read. This class does not check the modo value
                             * or which other fields it calls for.
                             */
                            public String getModo() throws InvalidRequest {
                                // <simple type=String name=modo comment="A - Alta  M - Modificación" mandatory> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                            }

                            public boolean existsModo() {
                                try {
                                    return getModo() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 1. Unlike the other getters, this one passes true as the
                             * second argument to readFieldValue and unboxes the result to a
                             * primitive long.
                             */
                            public long getIdFirmas() throws InvalidRequest {
                                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                            }

                            /**
                             * Does not compare with null. It returns true whenever getIdFirmas
                             * returns without an InvalidRequest, and false only on that exception.
                             */
                            public boolean existsIdFirmas() {
                                try {
                                    getIdFirmas();
                                    return true;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 2, read the same way as getIdFirmas: second argument true,
                             * unboxed to long.
                             */
                            public long getOptimistLock() throws InvalidRequest {
                                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
                            }

                            /**
                             * Follows the same rule as existsIdFirmas: true unless the getter
                             * throws InvalidRequest.
                             */
                            public boolean existsOptimistLock() {
                                try {
                                    getOptimistLock();
                                    return true;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 3, read with false and returned as a Long that may be null.
                             */
                            public Long getIdFirmasConfig() throws InvalidRequest {
                                // <simple type=Long name=id_firmas_config comment="Id de la SubSeccion. Necesario para el modo A"> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                            }

                            public boolean existsIdFirmasConfig() {
                                try {
                                    return getIdFirmasConfig() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 4, returned as a Long that may be null.
                             */
                            public Long getIdFirmasUsuario() throws InvalidRequest {
                                // <simple type=Long name=id_firmas_usuario comment="Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."> 
                                // </simple> 
                                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                            }

                            public boolean existsIdFirmasUsuario() {
                                try {
                                    return getIdFirmasUsuario() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 5. Converted with the per-thread session user id, not with
                             * id_firmas_usuario from this entry.
                             */
                            public Date getFechaFirma() throws InvalidRequest {
                                // <simple type=DateTime name=fecha_firma comment="Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."> 
                                // </simple> 
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpePTMobileChange__.SESSION.get().getUser().getId());
                            }

                            public boolean existsFechaFirma() {
                                try {
                                    return getFechaFirma() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 6, returned as read.
                             */
                            public String getObservaciones() throws InvalidRequest {
                                // <simple type=String name=observaciones comment="Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
                            }

                            public boolean existsObservaciones() {
                                try {
                                    return getObservaciones() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }

                            /**
                             * Offset 7, the last field, built with the trailing true.
                             */
                            public String getTablet() throws InvalidRequest {
                                // <simple type=String name=tablet comment="Tablet que ha realizado la firma" mandatory> 
                                // </simple> 
                                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
                            }

                            public boolean existsTablet() {
                                try {
                                    return getTablet() != null;
                                } catch (InvalidRequest e) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
