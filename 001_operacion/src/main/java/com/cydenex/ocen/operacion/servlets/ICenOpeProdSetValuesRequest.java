/*
 * Describes the layout of a request that sets production values and gives typed read access to it.
 * Each structure's constructor registers its simple variables, fields or nested structures with
 * the ExchangeStructure base in a fixed order, and keeps the index the base returns. Every getter
 * then reads that base index plus a fixed offset, so offsets and declaration order must change
 * together. The top-level structure holds four simple values and four nested structures:
 * incidencias wraps a list of long ids, while volumen_data, mass_data and energy_data each wrap
 * one element with the same fifteen numeric fields. Each public constructor fixes the structure
 * name and installs a StructureArrangerNudeImpl for its instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * The accessors here match the getters of the nested __CenOpeProdSetValues__ structure one for
 * one. Each declares InvalidRequest, which those getters pass on from the base reads.
 */
public interface ICenOpeProdSetValuesRequest extends Request, IValidable {

    /**
     * The four structure accessors follow the order in which the nested structures are registered:
     * incidencias, volumen_data, mass_data, energy_data.
     */
    public Incidencias getIncidencias() throws InvalidRequest;

    public VolumenData getVolumenData() throws InvalidRequest;

    public MassData getMassData() throws InvalidRequest;

    public EnergyData getEnergyData() throws InvalidRequest;

    /**
     * The date, group, equipment and comment accessors come from the simple definitions, which are
     * registered in this same order.
     */
    public Date getFechaIni() throws InvalidRequest;

    public String getCodGrupo() throws InvalidRequest;

    public String getCodEquipo() throws InvalidRequest;

    public String getComentario() throws InvalidRequest;

    /**
     * Member types of an interface are implicitly public and static, so this class can be reached
     * as ICenOpeProdSetValuesRequest.__CenOpeProdSetValues__ even though it has no access
     * modifier.
     */
    static class __CenOpeProdSetValues__ extends ExchangeStructure {

        /**
         * Base index of fecha_ini in simpleDefinitions; cod_grupo, cod_equipo and comentario
         * follow at +1, +2 and +3.
         */
        private int nInitialSimpleDefinition;

        /**
         * Base index of incidencias among the complex definitions; volumen_data, mass_data and
         * energy_data follow at +1, +2 and +3.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeProdSetValues__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // The array order sets the offsets the getters use, so inserting or reordering an
            // entry moves every later getter onto a different variable. Only comentario is built
            // without the trailing true argument that the other three receive.
            ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Date("fecha_ini", "", true), new ExchangeVariable_String("cod_grupo", "", true),
                    new ExchangeVariable_String("cod_equipo", "", true), new ExchangeVariable_String("comentario", "") };
            // The returned value is kept rather than assumed to be zero, so the getter offsets
            // stay right even if the base already held definitions.
            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // Each nested structure is built with its public constructor, which sets its name and
            // arranger before it is appended here.
            ExchangeStructure[] complexDefinitions = { new Incidencias(), new VolumenData(), new MassData(), new EnergyData() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeProdSetValues__() {
            // Uses the name CenOpeProdSetValues, with both flags false.
            this("CenOpeProdSetValues", false, false);
            // The arranger is created only after the delegated constructor has registered every
            // definition, so it receives the fully built structure.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Incidencias getIncidencias() throws InvalidRequest {
            // Reads instance 0 of the complex slot at offset 0. The cast relies on that slot
            // holding the Incidencias definition, which is the first entry of the constructor's
            // array.
            return (Incidencias) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        public VolumenData getVolumenData() throws InvalidRequest {
            // Offset 1 is volumen_data, the second entry of the complex array.
            return (VolumenData) readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
        }

        public MassData getMassData() throws InvalidRequest {
            // Offset 2 is mass_data.
            return (MassData) readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
        }

        public EnergyData getEnergyData() throws InvalidRequest {
            // Offset 3 is energy_data, the last complex entry.
            return (EnergyData) readFinalStructureForRead(this.nInitialComplexDefinition + 3).readInstance(0);
        }

        public Date getFechaIni() throws InvalidRequest {
            // Offset 0 is fecha_ini, declared as an ExchangeVariable_Date, which is why the result
            // is cast to Date. These top-level reads pass false, while the element field getters
            // pass true.
            return (Date) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
        }

        public String getCodGrupo() throws InvalidRequest {
            // Offset 1 is cod_grupo, declared as a string variable.
            return (String) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
        }

        public String getCodEquipo() throws InvalidRequest {
            // Offset 2 is cod_equipo.
            return (String) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
        }

        public String getComentario() throws InvalidRequest {
            // Offset 3 is comentario, the last simple definition.
            return (String) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
        }
    }

    /**
     * Holds a single nested lista structure and no simple values of its own.
     */
    static class Incidencias extends ExchangeStructure {

        /**
         * Base index of lista among this structure's complex definitions.
         */
        private int nInitialComplexDefinition;

        protected Incidencias(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // Lista is built with its public constructor, which names it lista.
            ExchangeStructure[] complexDefinitions = { new Lista() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Incidencias() {
            this("incidencias", false, false);
            // As in the other structures, the arranger is installed only after the nested
            // definition is appended.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns instance 0 of the lista slot, so this getter can reach only the first lista
         * instance.
         */
        public Lista getLista() throws InvalidRequest {
            return (Lista) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Holds one long variable, id_suin_incidencias. It is read by count and index, not through
         * a single-value getter like the other structures use.
         */
        public static class Lista extends ExchangeStructure {

            /**
             * Base index of id_suin_incidencias in simpleDefinitions.
             */
            private int nInitialSimpleDefinition;

            protected Lista(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Unlike the element fields, this variable is created with the two-argument
                // constructor.
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_suin_incidencias", "") };
                this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Lista() {
                this("lista", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Gives the number of values present for id_suin_incidencias. The valid indexes for
             * getIdSuinIncidencias run from 0 to this count minus 1; for example, a count of 3
             * allows 0, 1 and 2.
             */
            public int getIdSuinIncidenciasCount() throws InvalidRequest {
                return this.simpleDefinitions[this.nInitialSimpleDefinition + 0].getValueCount();
            }

            public long getIdSuinIncidencias(int i) throws InvalidRequest {
                // Unboxes the Long at position i; a null value would throw NullPointerException
                // here, not InvalidRequest.
                return ((Long) this.simpleDefinitions[this.nInitialSimpleDefinition + 0].getValueObj(i)).longValue();
            }
        }
    }

    // Estructura volumen_data
    public static class VolumenData extends ExchangeStructure {

        /**
         * Base index of vol_element in this structure's complex definitions.
         */
        private int nInitialComplexDefinition;

        protected VolumenData(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // vol_element is the only nested structure, so its offset is always 0.
            ExchangeStructure[] complexDefinitions = { new VolElement() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public VolumenData() {
            this("volumen_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns instance 0 of the vol_element slot.
         */
        public VolElement getVolElement() throws InvalidRequest {
            return (VolElement) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Fifteen fields in five groups of three. Each group is a double quantity followed by two
         * long codes, cod_mg_* and cod_uni_*, for feed, plan, lng_rd, lng_plan_rd and lng
         * production.
         */
        public static class VolElement extends ExchangeStructure {

            /**
             * Base index into fields; the getter offsets run from 0 to 14.
             */
            private int nInitialField;

            protected VolElement(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // These are appended with appendFields, not appendSimpleDefinitions as in the
                // top-level structure, so the getters index this.fields.
                ExchangeVariable[] fields = { new ExchangeVariable_Double("feed_gas", "", true), new ExchangeVariable_Long("cod_mg_feed", "", true),
                        new ExchangeVariable_Long("cod_uni_feed", "", true), new ExchangeVariable_Double("plan_gas", "", true), new ExchangeVariable_Long("cod_mg_plan", "", true),
                        new ExchangeVariable_Long("cod_uni_plan", "", true), new ExchangeVariable_Double("lng_rd", "", true), new ExchangeVariable_Long("cod_mg_lng_rd", "", true),
                        new ExchangeVariable_Long("cod_uni_lng_rd", "", true), new ExchangeVariable_Double("lng_plan_rd", "", true),
                        new ExchangeVariable_Long("cod_mg_lng_plan_rd", "", true), new ExchangeVariable_Long("cod_uni_lng_plan_rd", "", true),
                        new ExchangeVariable_Double("lng_prod", "", true), new ExchangeVariable_Long("cod_mg_lng", "", true), new ExchangeVariable_Long("cod_uni_lng", "", true) };
                // For example, if this returned 5, getLngProd would read fields[17] and
                // getCodUniLng would read fields[19].
                this.nInitialField = appendFields(fields);
            }

            public VolElement() {
                this("vol_element", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public double getFeedGas() throws InvalidRequest {
                // Each element getter passes true to readFieldValue and unboxes the result; a null
                // result would throw NullPointerException during unboxing.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 0], true)).doubleValue();
            }

            public long getCodMgFeed() throws InvalidRequest {
                // Offsets 1 and 2 are the two codes of the feed group.
                return ((Long) readFieldValue(this.fields[this.nInitialField + 1], true)).longValue();
            }

            public long getCodUniFeed() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 2], true)).longValue();
            }

            public double getPlanGas() throws InvalidRequest {
                // Offset 3 starts the plan group: plan_gas, then cod_mg_plan at 4 and cod_uni_plan
                // at 5.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 3], true)).doubleValue();
            }

            public long getCodMgPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 4], true)).longValue();
            }

            public long getCodUniPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 5], true)).longValue();
            }

            public double getLngRd() throws InvalidRequest {
                // Offset 6 starts the lng_rd group, with its codes at 7 and 8.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 6], true)).doubleValue();
            }

            public long getCodMgLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 7], true)).longValue();
            }

            public long getCodUniLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 8], true)).longValue();
            }

            public double getLngPlanRd() throws InvalidRequest {
                // Offset 9 starts the lng_plan_rd group, with its codes at 10 and 11.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 9], true)).doubleValue();
            }

            public long getCodMgLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 10], true)).longValue();
            }

            public long getCodUniLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 11], true)).longValue();
            }

            public double getLngProd() throws InvalidRequest {
                // Offset 12 starts the last group, lng_prod; cod_uni_lng at 14 is the final field.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 12], true)).doubleValue();
            }

            public long getCodMgLng() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 13], true)).longValue();
            }

            public long getCodUniLng() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 14], true)).longValue();
            }
        }
    }

    // Estructura mass_data
    public static class MassData extends ExchangeStructure {

        /**
         * Base index of mas_element in this structure's complex definitions.
         */
        private int nInitialComplexDefinition;

        protected MassData(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // mas_element is the only nested structure, so its offset is always 0.
            ExchangeStructure[] complexDefinitions = { new MasElement() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public MassData() {
            this("mass_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns instance 0 of the mas_element slot.
         */
        public MasElement getMasElement() throws InvalidRequest {
            return (MasElement) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Has the same fifteen fields, types and order as VolElement, under the name mas_element.
         * The three element classes are separate, so a field change made in one does not reach the
         * others.
         */
        public static class MasElement extends ExchangeStructure {

            /**
             * Base index into fields; the getter offsets run from 0 to 14, as in VolElement.
             */
            private int nInitialField;

            protected MasElement(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Offsets follow this array order exactly: each double is followed by its cod_mg
                // and cod_uni longs.
                ExchangeVariable[] fields = { new ExchangeVariable_Double("feed_gas", "", true), new ExchangeVariable_Long("cod_mg_feed", "", true),
                        new ExchangeVariable_Long("cod_uni_feed", "", true), new ExchangeVariable_Double("plan_gas", "", true), new ExchangeVariable_Long("cod_mg_plan", "", true),
                        new ExchangeVariable_Long("cod_uni_plan", "", true), new ExchangeVariable_Double("lng_rd", "", true), new ExchangeVariable_Long("cod_mg_lng_rd", "", true),
                        new ExchangeVariable_Long("cod_uni_lng_rd", "", true), new ExchangeVariable_Double("lng_plan_rd", "", true),
                        new ExchangeVariable_Long("cod_mg_lng_plan_rd", "", true), new ExchangeVariable_Long("cod_uni_lng_plan_rd", "", true),
                        new ExchangeVariable_Double("lng_prod", "", true), new ExchangeVariable_Long("cod_mg_lng", "", true), new ExchangeVariable_Long("cod_uni_lng", "", true) };
                this.nInitialField = appendFields(fields);
            }

            public MasElement() {
                this("mas_element", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public double getFeedGas() throws InvalidRequest {
                // Offset 0, feed_gas, is unboxed from Double; a null read would throw
                // NullPointerException.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 0], true)).doubleValue();
            }

            public long getCodMgFeed() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 1], true)).longValue();
            }

            public long getCodUniFeed() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 2], true)).longValue();
            }

            public double getPlanGas() throws InvalidRequest {
                // Offset 3, plan_gas, starts the plan group.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 3], true)).doubleValue();
            }

            public long getCodMgPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 4], true)).longValue();
            }

            public long getCodUniPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 5], true)).longValue();
            }

            public double getLngRd() throws InvalidRequest {
                return ((Double) readFieldValue(this.fields[this.nInitialField + 6], true)).doubleValue();
            }

            public long getCodMgLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 7], true)).longValue();
            }

            public long getCodUniLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 8], true)).longValue();
            }

            public double getLngPlanRd() throws InvalidRequest {
                // Offset 9, lng_plan_rd, starts the fourth group.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 9], true)).doubleValue();
            }

            public long getCodMgLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 10], true)).longValue();
            }

            public long getCodUniLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 11], true)).longValue();
            }

            public double getLngProd() throws InvalidRequest {
                return ((Double) readFieldValue(this.fields[this.nInitialField + 12], true)).doubleValue();
            }

            public long getCodMgLng() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 13], true)).longValue();
            }

            public long getCodUniLng() throws InvalidRequest {
                // Offset 14, cod_uni_lng, is the last mass field.
                return ((Long) readFieldValue(this.fields[this.nInitialField + 14], true)).longValue();
            }
        }
    }

    // Estructura energy_data
    public static class EnergyData extends ExchangeStructure {

        /**
         * Base index of ene_element in this structure's complex definitions.
         */
        private int nInitialComplexDefinition;

        protected EnergyData(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // ene_element is the only nested structure, so its offset is always 0.
            ExchangeStructure[] complexDefinitions = { new EneElement() };
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public EnergyData() {
            this("energy_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns instance 0 of the ene_element slot.
         */
        public EneElement getEneElement() throws InvalidRequest {
            return (EneElement) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Has the same fifteen fields, types and order as VolElement and MasElement, under the
         * name ene_element.
         */
        public static class EneElement extends ExchangeStructure {

            /**
             * Base index into fields; the getter offsets run from 0 to 14.
             */
            private int nInitialField;

            protected EneElement(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Any change to this order must be matched in the getter offsets below.
                ExchangeVariable[] fields = { new ExchangeVariable_Double("feed_gas", "", true), new ExchangeVariable_Long("cod_mg_feed", "", true),
                        new ExchangeVariable_Long("cod_uni_feed", "", true), new ExchangeVariable_Double("plan_gas", "", true), new ExchangeVariable_Long("cod_mg_plan", "", true),
                        new ExchangeVariable_Long("cod_uni_plan", "", true), new ExchangeVariable_Double("lng_rd", "", true), new ExchangeVariable_Long("cod_mg_lng_rd", "", true),
                        new ExchangeVariable_Long("cod_uni_lng_rd", "", true), new ExchangeVariable_Double("lng_plan_rd", "", true),
                        new ExchangeVariable_Long("cod_mg_lng_plan_rd", "", true), new ExchangeVariable_Long("cod_uni_lng_plan_rd", "", true),
                        new ExchangeVariable_Double("lng_prod", "", true), new ExchangeVariable_Long("cod_mg_lng", "", true), new ExchangeVariable_Long("cod_uni_lng", "", true) };
                this.nInitialField = appendFields(fields);
            }

            public EneElement() {
                this("ene_element", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public double getFeedGas() throws InvalidRequest {
                // Offset 0, feed_gas, is unboxed from Double; a null read would throw
                // NullPointerException.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 0], true)).doubleValue();
            }

            public long getCodMgFeed() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 1], true)).longValue();
            }

            public long getCodUniFeed() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 2], true)).longValue();
            }

            public double getPlanGas() throws InvalidRequest {
                return ((Double) readFieldValue(this.fields[this.nInitialField + 3], true)).doubleValue();
            }

            public long getCodMgPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 4], true)).longValue();
            }

            public long getCodUniPlan() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 5], true)).longValue();
            }

            public double getLngRd() throws InvalidRequest {
                // Offset 6, lng_rd, starts the third group.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 6], true)).doubleValue();
            }

            public long getCodMgLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 7], true)).longValue();
            }

            public long getCodUniLngRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 8], true)).longValue();
            }

            public double getLngPlanRd() throws InvalidRequest {
                return ((Double) readFieldValue(this.fields[this.nInitialField + 9], true)).doubleValue();
            }

            public long getCodMgLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 10], true)).longValue();
            }

            public long getCodUniLngPlanRd() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 11], true)).longValue();
            }

            public double getLngProd() throws InvalidRequest {
                // Offset 12, lng_prod, starts the last group.
                return ((Double) readFieldValue(this.fields[this.nInitialField + 12], true)).doubleValue();
            }

            public long getCodMgLng() throws InvalidRequest {
                return ((Long) readFieldValue(this.fields[this.nInitialField + 13], true)).longValue();
            }

            public long getCodUniLng() throws InvalidRequest {
                // Offset 14, cod_uni_lng, is the last energy field.
                return ((Long) readFieldValue(this.fields[this.nInitialField + 14], true)).longValue();
            }
        }
    }

}
