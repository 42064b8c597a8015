/*
 * Builds the nested result tree for the period calculation of event groups: one top structure
 * holding a single lis_gru, which holds repeated gru entries. Each gru carries a dat_gen_per_cal
 * block and a dat_var_per_cal block of simple fields. A result is built bottom up: fill the leaf
 * blocks through their setters, attach them to a Gru, add each Gru to a LisGru, then set the
 * LisGru on the top structure. Each protected constructor registers its children with the base
 * class and keeps the returned start index, and every setter offsets into the definition arrays
 * from that index. The two date setters read the per-thread SESSION of the top structure, so a
 * session with a user must be in place before they run.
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
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract whose one declared method takes a fully built LisGru; the nested top structure
 * has the same setLisGru signature but extends ExchangeStructure3 rather than declaring this
 * interface.
 */
public interface ICenOpeCeiGruEveGruGenPerCalResult
        extends Result, IValidable
{
    public void setLisGru(LisGru myLisGru) throws InvalidResult;

    /**
     * Root of the tree. As a class declared inside an interface it is implicitly public and
     * static, so it can be created without an enclosing instance, and it owns the SESSION used by
     * the leaf date setters.
     */
    public class __CenOpeCeiGruEveGruGenPerCal__ extends ExchangeStructure3  
    {
        private int nInitialComplexDefinition = -1;

    // 2. SESIÓN DE TRABAJO
    // --------------------
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session> ()
        { protected Session initialValue() { return new Session(); } };

        protected __CenOpeCeiGruEveGruGenPerCal__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);
            // Exactly one complex child is declared; its position in this array is the +0 offset
            // that setLisGru uses.
            ExchangeStructure[] complexDefinitions =
            {
                new LisGru ()
            };
            // appendComplexDefinitions returns where this array begins among the structure's
            // complex definitions, so the setters address the child as base + offset whatever the
            // base class placed before it.
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);

            return;
        }

        public __CenOpeCeiGruEveGruGenPerCal__ ()
        {
            this ("CenOpeCeiGruEveGruGenPerCal", false, false);
            // The arranger is attached only after the delegated constructor has appended the
            // definitions.
            this.writeArranger (new StructureArrangerNudeImpl2 (this));

            return;
        }

    // 5. SESIÓN DE TRABAJO: RUTINAS
    // -----------------------------
        void writeSession (Session cSession)
        {
            // SESSION is held per thread, so this replaces the session for the calling thread only.
            // The date setters of DatGenPerCal and DatVarPerCal also read this field. Set a
            // session whose user is present before any fec_ini_per_ts is written, because those
            // setters dereference getUser().getId().
            SESSION.set(cSession);
            return;
        }

        Session readSession ()
        {
            // Returns the calling thread's session, or a new empty Session from initialValue if
            // this thread never set one.
            return SESSION.get();
        }

    // 7. DEFINICIÓN DE ATRIBUTOS COMPUESTOS = ESTRUCTURAS
    // ==================================================
    // 7.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
    // --------------------------------------------------------------
        public void setLisGru (LisGru myLisGru) throws InvalidResult
        {
            // Writes the LisGru into the +0 slot through writeOnlyInstance, unlike LisGru.addGru,
            // which uses addInstance for its repeatable child.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).writeOnlyInstance (myLisGru);
            // Updates the same +0 definition that was just written; the write and the update must
            // use the same offset.
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

    } ;  // ** Fin de la clase interna 'SERVICIO' **

    /**
     * Middle level whose only child definition is the repeatable Gru, filled one entry per addGru
     * call.
     */
    public static class LisGru extends ExchangeStructure3
    {
        private int nInitialComplexDefinition = -1;

        protected LisGru(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions =
            {
               new Gru ()
            };
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);

            return;
        }

        public LisGru ()
        {
            this ("lis_gru", false, false);
            this.writeArranger (new StructureArrangerNudeImpl2 (this));

            return;
        }

    // 7.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
    // --------------------------------------------------------------
        public void addGru (Gru myGru) throws InvalidResult
        {
            // Each call hands one Gru to addInstance on the +0 slot, so a list of three groups
            // takes three calls.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).addInstance (myGru);
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

        public void removeGru (int nMyGruIndex) throws InvalidResult
        {
            // The index is passed unchanged to removeInstance, which decides what an out-of-range
            // value does.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).removeInstance (nMyGruIndex);
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

        /**
         * One group entry with two complex children, the general block at +0 and the variable
         * block at +1.
         */
        public static class Gru extends ExchangeStructure3
        {
            private int nInitialComplexDefinition = -1;

            protected Gru(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bRepeatable, bMandatory);
                // Array order fixes the offsets, DatGenPerCal at +0 and DatVarPerCal at +1;
                // reordering this list would make each setter write the other block.
                ExchangeStructure[] complexDefinitions =
                {
                   new DatGenPerCal (), new DatVarPerCal ()
                };
                this.nInitialComplexDefinition =
                    appendComplexDefinitions (complexDefinitions);

                return;
            }

            public Gru ()
            {
                // Repeatable (true) and not mandatory (false), which lets LisGru hold several
                // groups.
                this ("gru", true, false);
                this.writeArranger (new StructureArrangerNudeImpl2 (this));

                return;
            }

        // 7.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
        // --------------------------------------------------------------
            public void setDatGenPerCal (DatGenPerCal myDatGenPerCal) throws InvalidResult
            {
                this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).writeOnlyInstance (myDatGenPerCal);
                this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
                return;
            }

            public void setDatVarPerCal (DatVarPerCal myDatVarPerCal) throws InvalidResult
            {
                // Both calls use +1 for DatVarPerCal; a copy of the +0 setter with only one offset
                // changed would touch the general block.
                this.readFinalStructureForWrite (this.nInitialComplexDefinition + 1).writeOnlyInstance (myDatVarPerCal);
                this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 1]);
                return;
            }

            /**
             * General data block of one group, with six simple fields addressed by offsets 0 to 5.
             */
            public static class DatGenPerCal extends ExchangeStructure3
            {
                private int nInitialSimpleDefinition = -1;

                protected DatGenPerCal(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super (strName, bRepeatable, bMandatory);
                    // The order of these variables defines the offsets below: id_gru_eve 0,
                    // optimist_lock 1, id_secuencial_elementos 2, id_sec_disposition 3,
                    // fec_ini_per_ts 4, cod_fun_gru_per 5.
                    ExchangeVariable[] simpleDefinitions =
                    {
                        new ExchangeVariable_Long     ("id_gru_eve"             ,  "Campo id_gru_eve correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_Long     ("optimist_lock"          ,  "Campo optimist_lock correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_Long     ("id_secuencial_elementos",  "correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_Long     ("id_sec_disposition"     ,  "Campo id_sec_disposition correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_DateTime("fec_ini_per_ts"         ,  "Campo fec_ini_per_ts correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_String   ("cod_fun_gru_per"        ,  "Campo cod_fun_gru_per correspondiente a la tabla CENOPE_CEI_GRU_EVE", true)
                    };
                    this.nInitialSimpleDefinition =
                        appendSimpleDefinitions (simpleDefinitions);

                    return;
                }

                public DatGenPerCal ()
                {
                    this ("dat_gen_per_cal", false, false);
                    this.writeArranger (new StructureArrangerNudeImpl2 (this));

                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setIdGruEve (Long myIdGruEve) throws InvalidResult
                {
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 0], myIdGruEve);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 0]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setOptimistLock (Long myOptimistLock) throws InvalidResult
                {
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 1], myOptimistLock);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 1]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setIdSecuencialElementos (Long myIdSecuencialElementos) throws InvalidResult
                {
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 2], myIdSecuencialElementos);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 2]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setIdSecDisposition (Long myIdSecDisposition) throws InvalidResult
                {
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 3], myIdSecDisposition);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 3]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setFecIniPerTs (Date myFecIniPerTs) throws InvalidResult
                {
                    // Converts before storing: the user id from the calling thread's SESSION goes
                    // to convertToClientDate, and the converted date, not the argument, is what
                    // gets written.
                    myFecIniPerTs =
                        CenBdiTimeZoneHelper.getInstance().convertToClientDate
                        (myFecIniPerTs, __CenOpeCeiGruEveGruGenPerCal__.SESSION.get().getUser().getId());
                    // Offset 4 is fec_ini_per_ts in this block, while DatVarPerCal keeps the same
                    // field at offset 1.
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 4], myFecIniPerTs);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 4]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setCodFunGruPer (String myCodFunGruPer) throws InvalidResult
                {
                    // Offset 5 is the last of the six variables; a field appended to the
                    // constructor array would take offset 6.
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 5], myCodFunGruPer);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 5]);
                    return;
                }

            } ;  // ** Fin de la clase interna 'DAT_GEN_PER_CAL' **

            /**
             * Variable data block of one group with three simple fields; id_secuencial_elementos
             * and fec_ini_per_ts repeat fields of DatGenPerCal at different offsets.
             */
            public static class DatVarPerCal extends ExchangeStructure3
            {
                private int nInitialSimpleDefinition = -1;

                protected DatVarPerCal(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super (strName, bRepeatable, bMandatory);
                    // Offsets follow this order: id_secuencial_elementos 0, fec_ini_per_ts 1,
                    // flg_var_per_cal 2.
                    ExchangeVariable[] simpleDefinitions =
                    {
                        new ExchangeVariable_Long    ("id_secuencial_elementos",  "correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_DateTime("fec_ini_per_ts"         ,  "Campo fec_ini_per_ts correspondiente a la tabla CENOPE_CEI_GRU_EVE", true),
                        new ExchangeVariable_Boolean  ("flg_var_per_cal"        ,  "", true)
                    };
                    this.nInitialSimpleDefinition =
                        appendSimpleDefinitions (simpleDefinitions);

                    return;
                }

                public DatVarPerCal ()
                {
                    this ("dat_var_per_cal", false, false);
                    this.writeArranger (new StructureArrangerNudeImpl2 (this));

                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setIdSecuencialElementos (Long myIdSecuencialElementos) throws InvalidResult
                {
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 0], myIdSecuencialElementos);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 0]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setFecIniPerTs (Date myFecIniPerTs) throws InvalidResult
                {
                    // Same conversion as DatGenPerCal.setFecIniPerTs with the same thread-local
                    // session, so both blocks of a group filled on one thread hold dates converted
                    // for the same user.
                    myFecIniPerTs =
                        CenBdiTimeZoneHelper.getInstance().convertToClientDate
                        (myFecIniPerTs, __CenOpeCeiGruEveGruGenPerCal__.SESSION.get().getUser().getId());
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 1], myFecIniPerTs);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 1]);
                    return;
                }

            // 7.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
            // ----------------------------------------------
                public void setFlgVarPerCal (Boolean myFlgVarPerCal) throws InvalidResult
                {
                    // Offset 2 holds the Boolean flag, passed to writeFieldValueObj without any
                    // conversion.
                    this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 2], myFlgVarPerCal);
                    this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 2]);
                    return;
                }

            } ;  // ** Fin de la clase interna 'DAT_VAR_PER_CAL' **

        } ;  // ** Fin de la clase interna 'GRU' **

    } ;  // ** Fin de la clase interna 'LIS_GRU' **

} ;  // ** Fin del 'EXCHANGE' **
