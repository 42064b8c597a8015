/*
 * Describes a request as a tree of isf.servlets exchange structures: each nested class registers
 * named, typed variable definitions in its constructor, and its getters read them back by position
 * through readFieldValue or readFinalStructureForRead. The root holds one nodoDatos node, and
 * nodoDatos carries 38 scalar fields plus two child lists, arranques and escalones. A caller walks
 * from the root to getNodoDatos, then to getArranques(n) or getEscalones(n) below the matching
 * count. The definition arrays and the getter offsets share one positional contract, so the two
 * must always change together.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Implementations expose the single nodoDatos subtree; each read is declared to throw
 * InvalidRequest, so callers must handle it on every getter, not only at the top.
 */
public interface ICenOpePaFuCiclosRequest extends isf.servlets.Request, isf.servlets.IValidable {

    public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest;

    /**
     * Root structure named "CenOpePaFuCiclos" whose only child definition is a NodoDatos; it holds
     * no scalar fields of its own.
     */
    public static class __CenOpePaFuCiclos__ extends isf.servlets.ExchangeStructure {

        /**
         * Base index into the inherited complexDefinitions array, as returned by
         * appendComplexDefinitions; NodoDatos is found at base + 0.
         */
        private int nInitialComplexDefinition;

        /**
         * Builds the child definitions but installs no arranger; only the public no-argument
         * constructor does, so a subclass calling this one must call writeArranger itself.
         */
        protected __CenOpePaFuCiclos__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeStructure[] _complexDefinitions = {

            new NodoDatos() };
            // Lookups add fixed offsets to this stored base rather than using absolute indexes, so
            // they stay correct even if the array already held entries before this append.
            nInitialComplexDefinition = appendComplexDefinitions(_complexDefinitions);
        }

        /**
         * Fixes the structure name and passes false for both flags.
         */
        public __CenOpePaFuCiclos__() {
            this("CenOpePaFuCiclos", false, false);
            // The arranger is given this only after this(...) has finished appending every
            // definition, so it sees the complete structure.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the single child list: only the first nodoDatos is ever returned,
         * and the cast relies on slot + 0 being the NodoDatos defined above.
         */
        public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
            return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

    }

    /**
     * Main data node: 38 scalar variables followed by two child structure lists, each addressed by
     * an offset from its own base index.
     */
    public static class NodoDatos extends isf.servlets.ExchangeStructure {

        /**
         * Base index into the inherited simpleDefinitions array; every scalar getter below adds
         * its slot number to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base index for the two child lists: Arranques at + 0 and Escalones at + 1, matching
         * their order in the array built in the constructor.
         */
        private int nInitialComplexDefinition;

        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Array order is the contract the getters depend on: slot k here is read by the getter
            // that adds k, for example "optimist_lock" is the 21st entry and is read at base + 20.
            // Inserting or removing an entry anywhere but the end shifts every later getter onto
            // the wrong field. Only id_pafu_tipo_informe and cod_grupo pass the extra true
            // argument.
            isf.servlets.ExchangeVariable[] _simpleDefinitions = {

            new isf.servlets.ExchangeVariable_Long("id_pafu_ciclos", ""),
                new isf.servlets.ExchangeVariable_Long("id_pafu_tipo_informe", "", true),
                new isf.servlets.ExchangeVariable_String("cod_grupo", "", true),
                new isf.servlets.ExchangeVariable_String("num_cap_ab_pc", ""),
                new isf.servlets.ExchangeVariable_String("num_cap_ab_mc", ""),
                new isf.servlets.ExchangeVariable_String("num_cap_ab_mt", ""),
                new isf.servlets.ExchangeVariable_String("num_pro_re_pc", ""),
                new isf.servlets.ExchangeVariable_String("num_pro_re_mc", ""),
                new isf.servlets.ExchangeVariable_String("num_pro_re_mt", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_1_pot", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_1_ene", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_2_pot", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_2_ene", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_3_pot", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_3_ene", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_4_pot", ""),
                new isf.servlets.ExchangeVariable_String("num_eb_4_ene", ""),
                new isf.servlets.ExchangeVariable_String("des_ramp_hor_subir", ""),
                new isf.servlets.ExchangeVariable_String("des_ramp_hor_bajar", ""),
                new isf.servlets.ExchangeVariable_String("des_observaciones", ""),
                new isf.servlets.ExchangeVariable_Long("optimist_lock", ""),
                new isf.servlets.ExchangeVariable_Double("cons_aux_fijo", ""),
                new isf.servlets.ExchangeVariable_Double("cost_aux_fijo", ""),
                new isf.servlets.ExchangeVariable_Double("cons_aux_var", ""),
                new isf.servlets.ExchangeVariable_Double("cost_aux_var", ""),
                new isf.servlets.ExchangeVariable_Double("porc_peso_fuel", ""),
                new isf.servlets.ExchangeVariable_Double("porc_peso_gas", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_gas_tmfria", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_gas_tfria", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_gas_ttemp", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_gas_tcal", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_vap_tfria", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_vap_tmfria", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_vap_ttemp", ""),
                new isf.servlets.ExchangeVariable_String("num_ta_vap_tcal", ""),
                new isf.servlets.ExchangeVariable_String("des_var_temp", ""),
                new isf.servlets.ExchangeVariable_String("des_var_carga", ""),
                new isf.servlets.ExchangeVariable_String("des_aux", "") };
            // Scalars are appended first, then the child lists below, each group recording its own
            // base.
            nInitialSimpleDefinition = appendSimpleDefinitions(_simpleDefinitions);
            // Order here sets the complex offsets: Arranques becomes + 0 and Escalones + 1, so
            // swapping these lines would swap what the two getter pairs return.
            isf.servlets.ExchangeStructure[] _complexDefinitions = {

            new Arranques(),
                new Escalones() };
            nInitialComplexDefinition = appendComplexDefinitions(_complexDefinitions);
        }

        /**
         * Public entry point that names the node "nodoDatos" and installs its arranger once all
         * definitions exist.
         */
        public NodoDatos() {
            this("nodoDatos", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Number of arranques instances present; valid indexes for getArranques run from 0 to this
         * count minus 1, and a count of 0 means none were supplied.
         */
        public int getArranquesCount() throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Returns the n-th arranques instance from the list at complex offset + 0, cast to the
         * Arranques type defined there.
         */
        public Arranques getArranques(int n) throws isf.servlets.InvalidRequest {
            return (Arranques) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * Same as getArranquesCount but for the list at complex offset + 1.
         */
        public int getEscalonesCount() throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }

        /**
         * Returns the n-th escalones instance; the cast holds because slot + 1 was built from new
         * Escalones().
         */
        public Escalones getEscalones(int n) throws isf.servlets.InvalidRequest {
            return (Escalones) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
        }

        /**
         * Slot + 0 is declared as ExchangeVariable_Long, so the value comes back as a boxed Long;
         * the cast must match the variable class at that slot.
         */
        public java.lang.Long getIdPafuCiclos() throws isf.servlets.InvalidRequest {
            return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public java.lang.Long getIdPafuTipoInforme() throws isf.servlets.InvalidRequest {
            return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Slot + 2, one of the two scalars defined with the extra true argument.
         */
        public java.lang.String getCodGrupo() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        /**
         * Although these num_ fields hold figures, slots + 3 to + 16 are declared as
         * ExchangeVariable_String, so the values come back as text and any numeric parsing is left
         * to the caller.
         */
        public java.lang.String getNumCapAbPc() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public java.lang.String getNumCapAbMc() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public java.lang.String getNumCapAbMt() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public java.lang.String getNumProRePc() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public java.lang.String getNumProReMc() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public java.lang.String getNumProReMt() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

        /**
         * Slots + 9 to + 16 alternate pot and ene for four numbered groups: group 1 at + 9 and +
         * 10, up to group 4 at + 15 and + 16.
         */
        public java.lang.String getNumEb1Pot() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }

        public java.lang.String getNumEb1Ene() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
        }

        public java.lang.String getNumEb2Pot() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        public java.lang.String getNumEb2Ene() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        public java.lang.String getNumEb3Pot() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public java.lang.String getNumEb3Ene() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }

        public java.lang.String getNumEb4Pot() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
        }

        public java.lang.String getNumEb4Ene() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
        }

        public java.lang.String getDesRampHorSubir() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }

        public java.lang.String getDesRampHorBajar() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }

        public java.lang.String getDesObservaciones() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
        }

        /**
         * Slot + 20, a Long placed between the text fields and the Double block.
         */
        public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
            return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
        }

        /**
         * Slots + 21 to + 26 are the only Double scalars in this node, read back as boxed Double
         * values.
         */
        public java.lang.Double getConsAuxFijo() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
        }

        public java.lang.Double getCostAuxFijo() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
        }

        public java.lang.Double getConsAuxVar() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
        }

        public java.lang.Double getCostAuxVar() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
        }

        public java.lang.Double getPorcPesoFuel() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
        }

        public java.lang.Double getPorcPesoGas() throws isf.servlets.InvalidRequest {
            return (java.lang.Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
        }

        /**
         * In the gas group the array lists tmfria before tfria (+ 27, + 28), while the vap group
         * below lists tfria before tmfria (+ 31, + 32); the getters follow each order exactly, so
         * reordering the array to make the two groups match would misroute these reads.
         */
        public java.lang.String getNumTaGasTmfria() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
        }

        public java.lang.String getNumTaGasTfria() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false);
        }

        public java.lang.String getNumTaGasTtemp() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
        }

        public java.lang.String getNumTaGasTcal() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], false);
        }

        /**
         * Slot + 31: tfria comes first in the vap group, unlike the gas group.
         */
        public java.lang.String getNumTaVapTfria() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], false);
        }

        public java.lang.String getNumTaVapTmfria() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
        }

        public java.lang.String getNumTaVapTtemp() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
        }

        public java.lang.String getNumTaVapTcal() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], false);
        }

        public java.lang.String getDesVarTemp() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 35], false);
        }

        public java.lang.String getDesVarCarga() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 36], false);
        }

        /**
         * Last scalar at + 37, which is why the array holds exactly 38 entries.
         */
        public java.lang.String getDesAux() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 37], false);
        }

        /**
         * One entry in the arranques list: 15 variables, all Long or Double, read by offset from
         * nInitialField.
         */
        public static class Arranques extends isf.servlets.ExchangeStructure {

            /**
             * Base index into the inherited fields array returned by appendFields; the getters add
             * 0 to 14 to it.
             */
            private int nInitialField;

            protected Arranques(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Order sets the offsets: the three Longs take + 0 to + 2, then twelve Doubles
                // follow in groups of three, pot, ene and ene_mt, for the suffixes amf, af, at and
                // ac in that order.
                isf.servlets.ExchangeVariable[] _fields = {

                new isf.servlets.ExchangeVariable_Long("id_pafu_arranque", ""),
                    new isf.servlets.ExchangeVariable_Long("num_hora", ""),
                    new isf.servlets.ExchangeVariable_Long("optimist_lock", ""),
                    new isf.servlets.ExchangeVariable_Double("pot_amf", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_amf", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_mt_amf", ""),
                    new isf.servlets.ExchangeVariable_Double("pot_af", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_af", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_mt_af", ""),
                    new isf.servlets.ExchangeVariable_Double("pot_at", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_at", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_mt_at", ""),
                    new isf.servlets.ExchangeVariable_Double("pot_ac", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_ac", ""),
                    new isf.servlets.ExchangeVariable_Double("ene_mt_ac", "") };
                nInitialField = appendFields(_fields);
            }

            /**
             * Passes true for both flags, unlike the root and nodoDatos, which pass false for
             * both.
             */
            public Arranques() {
                this("arranques", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            public java.lang.Long getIdPafuArranque() throws isf.servlets.InvalidRequest {
                return (java.lang.Long) readFieldValue(fields[nInitialField + 0], false);
            }

            public java.lang.Long getNumHora() throws isf.servlets.InvalidRequest {
                return (java.lang.Long) readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Slot + 2; this optimist_lock belongs to each arranques entry, separate from the one
             * in nodoDatos at + 20.
             */
            public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
                return (java.lang.Long) readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Slots + 3 to + 5 are the amf group; the af, at and ac groups each follow three slots
             * later, so getPotAf is at + 6, getPotAt at + 9 and getPotAc at + 12.
             */
            public java.lang.Double getPotAmf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 3], false);
            }

            public java.lang.Double getEneAmf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 4], false);
            }

            public java.lang.Double getEneMtAmf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 5], false);
            }

            public java.lang.Double getPotAf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 6], false);
            }

            public java.lang.Double getEneAf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 7], false);
            }

            public java.lang.Double getEneMtAf() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 8], false);
            }

            public java.lang.Double getPotAt() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 9], false);
            }

            public java.lang.Double getEneAt() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 10], false);
            }

            public java.lang.Double getEneMtAt() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 11], false);
            }

            public java.lang.Double getPotAc() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 12], false);
            }

            public java.lang.Double getEneAc() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 13], false);
            }

            /**
             * Last field at + 14, matching the 15 entries defined in the constructor.
             */
            public java.lang.Double getEneMtAc() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 14], false);
            }

        }

        /**
         * One entry in the escalones list: four variables read by offset from nInitialField.
         */
        public static class Escalones extends isf.servlets.ExchangeStructure {

            private int nInitialField;

            protected Escalones(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Three of the four entries pass the extra true argument; only optimist_lock does
                // not.
                isf.servlets.ExchangeVariable[] _fields = {

                new isf.servlets.ExchangeVariable_String("id_pafu_escalones_ciclos", "", true),
                    new isf.servlets.ExchangeVariable_Long("optimist_lock", ""),
                    new isf.servlets.ExchangeVariable_Double("num_pot_neta", "", true),
                    new isf.servlets.ExchangeVariable_String("des_cond_funcionamiento", "", true) };
                nInitialField = appendFields(_fields);
            }

            /**
             * Also passes true for both flags, the same as Arranques.
             */
            public Escalones() {
                this("escalones", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            /**
             * This id is declared as ExchangeVariable_String, so it comes back as String, unlike
             * the Long id of Arranques.
             */
            public java.lang.String getIdPafuEscalonesCiclos() throws isf.servlets.InvalidRequest {
                return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
            }

            public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
                return (java.lang.Long) readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Slot + 2, the only Double in this structure.
             */
            public java.lang.Double getNumPotNeta() throws isf.servlets.InvalidRequest {
                return (java.lang.Double) readFieldValue(fields[nInitialField + 2], false);
            }

            public java.lang.String getDesCondFuncionamiento() throws isf.servlets.InvalidRequest {
                return (java.lang.String) readFieldValue(fields[nInitialField + 3], false);
            }

        }

    }

}
