/*
 * Builds a nested exchange structure for a consumption report. The root holds two string fields
 * ("nom_funcional", "observaciones") and four sub-structures, one per consumption kind. Each of
 * those holds three leaf structures, and each leaf holds three string fields ("fria", "templada",
 * "caliente"). Every constructor first appends its definitions and stores the starting offset the
 * append call returns; every setter then adds a fixed position to that offset to reach its own
 * entry. Callers fill a leaf's strings, pass the leaf to its parent's setter, then pass that
 * parent to the root setter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Contract for the report result: a Result that is also IValidable, with one setter per root
 * entry, each able to throw InvalidResult. The classes nested in this interface are implicitly
 * public and static, so callers build them without any enclosing instance.
 */
public interface ICenOpePaFuConsumoReportResult extends Result, IValidable {
    /**
     * Takes the GasOil-specific nested type, so a sub-structure built under another consumption
     * kind cannot be passed here even though all four kinds share the same shape.
     */
    void setConsumoGasOil(ConsumoGasOil consumoGasOil) throws InvalidResult;

    void setConsumoFuelOil(ConsumoFuelOil consumoFuelOil) throws InvalidResult;

    void setConsumoEnergias(ConsumoEnergias consumoEnergias) throws InvalidResult;

    void setConsumoCarbon(ConsumoCarbon consumoCarbon) throws InvalidResult;

    /**
     * The parameter name keeps the underscore spelling of the string variable "nom_funcional" that
     * the implementing structure registers.
     */
    void setNomFuncional(String nom_funcional) throws InvalidResult;

    void setObservaciones(String observaciones) throws InvalidResult;

    /**
     * Root structure named "CenOpePaFuConsumoReport", with two simple entries and four complex
     * entries. Its public setters have the same signatures as the interface's, but the class only
     * extends ExchangeStructure and does not declare that it implements the interface.
     */
    class __CenOpePaFuConsumoReport__ extends ExchangeStructure {
        /**
         * Offset returned by appendSimpleDefinitions. The two string setters add 0 or 1 to it, so
         * it must be set before any setter runs.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset returned by appendComplexDefinitions. The four sub-structure setters add 0 to 3
         * to it, matching the order in which the constructor listed the children.
         */
        private int nInitialComplexDefinition;

        /**
         * The superclass constructor receives mandatory before repeatable, the reverse of this
         * constructor's parameter order. Keep that swap in mind when calling with values other
         * than the false, false used here.
         */
        protected __CenOpePaFuConsumoReport__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // This local array shadows an inherited field of the same name. Its element order
            // fixes the positions the setters use: "nom_funcional" at +0, "observaciones" at +1.
            // Both default to the empty string.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_String("nom_funcional", ""),
                    new ExchangeVariable_String("observaciones", "")
            };
            // The setters later index the inherited simpleDefinitions array, not this local, so
            // the stored offset is the only link between the two.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // Order is GasOil, FuelOil, Energias, Carbon, giving positions +0 to +3. Each child's
            // no-argument constructor builds its own three leaves. Constructing one root therefore
            // creates 4 × 3 = 12 leaves holding 36 string variables, plus the root's own 2.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new ICenOpePaFuConsumoReportResult.ConsumoGasOil(), new ICenOpePaFuConsumoReportResult.ConsumoFuelOil(), new ICenOpePaFuConsumoReportResult.ConsumoEnergias(), new ICenOpePaFuConsumoReportResult.ConsumoCarbon()};
            // Reordering the array above without changing the +0 to +3 constants in the setters
            // would send each value to the wrong child.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Entry point for building a root: neither repeatable nor mandatory, under its fixed
         * structure name.
         */
        public __CenOpePaFuConsumoReport__() {
            // The chained constructor runs first, so both definition arrays are appended before
            // the arranger below is created.
            this("CenOpePaFuConsumoReport", false, false);
            // The arranger is given this structure only after its definitions are complete, which
            // is why it is installed here and not in the protected constructor.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Each complex setter does two steps at the same position: it writes the given instance
         * through readFinalStructureForWrite, then passes the matching inherited definition to
         * updateComplexStructure.
         */
        public void setConsumoGasOil(ICenOpePaFuConsumoReportResult.ConsumoGasOil consumoGasOil) throws InvalidResult {
            // Position +0 is GasOil. If appendComplexDefinitions returned 0, this reads entry 0.
            // If it returned 2, this reads entry 2, and the other three setters shift the same
            // way.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(consumoGasOil);
            // Takes the array element rather than the integer, so the constant here must match the
            // one on the line above.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Same two-step pattern at position +1, the FuelOil child.
         */
        public void setConsumoFuelOil(ICenOpePaFuConsumoReportResult.ConsumoFuelOil consumoFuelOil) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(consumoFuelOil);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Position +2, the Energias child, in the order the constructor appended it.
         */
        public void setConsumoEnergias(ICenOpePaFuConsumoReportResult.ConsumoEnergias consumoEnergias) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(consumoEnergias);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * Position +3, the last complex entry appended by the root constructor.
         */
        public void setConsumoCarbon(ICenOpePaFuConsumoReportResult.ConsumoCarbon consumoCarbon) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(consumoCarbon);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

        /**
         * Each simple setter writes the value with writeFieldValueObj, then passes the same
         * definition to updateSimpleStructure, both at one fixed position past the stored offset.
         */
        public void setNomFuncional(String nom_funcional) throws InvalidResult {
            // Position +0 is "nom_funcional". With a stored offset of 0 this is
            // simpleDefinitions[0]; with 5 it would be simpleDefinitions[5].
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nom_funcional);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        /**
         * Position +1 is "observaciones", the second variable in the constructor's array, so both
         * lines here must keep the same +1.
         */
        public void setObservaciones(String observaciones) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], observaciones);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }

    /**
     * Middle-level structure "consumoGasOil", with no string fields of its own and three leaf
     * children. Its leaves are nested types distinct from the same-named leaves of the other three
     * kinds.
     */
    class ConsumoGasOil extends ExchangeStructure {
        /**
         * Starting offset of this structure's three complex entries, set once in the constructor
         * and read by each setter.
         */
        private int nInitialComplexDefinition;

        /**
         * The flags are swapped on the way to super, as in the root. The public constructor passes
         * false for both.
         */
        protected ConsumoGasOil(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Children in order ConsumoFria, ConsumoEmbotellada, ConsumoCaliente, giving positions
            // +0, +1, +2 for the setters below.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoFria(), new ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoEmbotellada(), new ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoCaliente()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Builds the GasOil structure with all three leaves and then installs its arranger,
         * mirroring the root's construction order.
         */
        public ConsumoGasOil() {
            this("consumoGasOil", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Stores a GasOil.ConsumoFria leaf at position +0 and then updates that complex
         * definition. The argument type keeps leaves from other kinds out.
         */
        public void setConsumoFria(ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoFria consumoFria) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(consumoFria);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Position +1, the second child appended in the constructor.
         */
        public void setConsumoEmbotellada(ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoEmbotellada consumoEmbotellada) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(consumoEmbotellada);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Position +2, the last child. With a stored offset of 0 this is complexDefinitions[2].
         */
        public void setConsumoCaliente(ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoCaliente consumoCaliente) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(consumoCaliente);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * Leaf structure "consumoFria" holding three string variables, each defaulting to the
         * empty string. It has no children.
         */
        public static class ConsumoFria extends ExchangeStructure {
            /**
             * Offset returned by appendSimpleDefinitions. The three setters add 0, 1 and 2 to
             * reach "fria", "templada" and "caliente".
             */
            private int nInitialSimpleDefinition;

            protected ConsumoFria(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Declaration order fixes the positions, so "caliente" ends at +2. Inserting a
                // variable before it would shift that position.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Must run before any setter, since each setter reads this offset to index the
                // inherited array.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * The leaf's arranger is installed after its three variables are appended, the same
             * order every structure in this interface follows.
             */
            public ConsumoFria() {
                this("consumoFria", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Writes to the variable at +0 ("fria") and then updates that same definition.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * Position +1, "templada"; both calls use the same index.
             */
            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Position +2, "caliente", the last of the three variables.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Leaf "consumoEmbotellada" under GasOil. It has the same three string variables and
         * setters as the ConsumoFria leaf and differs only in structure name.
         */
        public static class ConsumoEmbotellada extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoEmbotellada(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset for this leaf's three strings, read by setFria (+0), setTemplada (+1) and
                // setCaliente (+2).
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoEmbotellada() {
                // Registers under the name "consumoEmbotellada", neither repeatable nor mandatory.
                this("consumoEmbotellada", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Writes "fria" at +0 and then updates that definition.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * "caliente" at +2. If the stored offset were 0, this would touch
             * simpleDefinitions[2].
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Leaf "consumoCaliente" under GasOil. Its third variable shares the name "caliente" with
         * the structure itself but is a separate string entry.
         */
        public static class ConsumoCaliente extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoCaliente(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Stores where this leaf's three variables begin within the inherited definitions.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoCaliente() {
                this("consumoCaliente", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Position +0 of this leaf's strings.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Position +2, the variable named "caliente" inside the structure named
             * "consumoCaliente".
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

    }

    /**
     * Structure "consumoFuelOil", built like the GasOil one with three leaves of its own nested
     * types. Those leaves cannot be passed to GasOil setters or the reverse.
     */
    class ConsumoFuelOil extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Flags reach super in mandatory, repeatable order, the reverse of this parameter list.
         */
        protected ConsumoFuelOil(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Children appended in order ConsumoFria, ConsumoEmbotellada, ConsumoCaliente, which
            // fixes positions +0, +1, +2 below.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoFria(), new ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoEmbotellada(), new ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoCaliente()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Builds the children first, then installs the arranger.
         */
        public ConsumoFuelOil() {
            this("consumoFuelOil", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Position +0 of the FuelOil children, written and then updated.
         */
        public void setConsumoFria(ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoFria consumoFria) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(consumoFria);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Position +1, FuelOil.ConsumoEmbotellada.
         */
        public void setConsumoEmbotellada(ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoEmbotellada consumoEmbotellada) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(consumoEmbotellada);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Position +2, FuelOil.ConsumoCaliente.
         */
        public void setConsumoCaliente(ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoCaliente consumoCaliente) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(consumoCaliente);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * FuelOil leaf "consumoFria" with the same three empty-string variables as every leaf in
         * this interface.
         */
        public static class ConsumoFria extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoFria(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset used by the three setters below.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoFria() {
                this("consumoFria", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * "fria" at +0.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * "templada" at +1.
             */
            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * FuelOil leaf "consumoEmbotellada".
         */
        public static class ConsumoEmbotellada extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoEmbotellada(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Starting position of its three variables.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoEmbotellada() {
                this("consumoEmbotellada", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * "templada" at +1, written and then updated.
             */
            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * FuelOil leaf "consumoCaliente".
         */
        public static class ConsumoCaliente extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoCaliente(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset read by setFria, setTemplada and setCaliente at +0, +1 and +2.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoCaliente() {
                this("consumoCaliente", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * "caliente" at +2, the last variable of this leaf.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

    }

    /**
     * Structure "consumoEnergias", third child of the root at position +2. It holds three
     * Energias-specific leaves.
     */
    class ConsumoEnergias extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected ConsumoEnergias(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The child order here fixes the +0, +1, +2 positions used by the setters below.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoFria(), new ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoEmbotellada(), new ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoCaliente()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Arranger installed after the three leaves are appended.
         */
        public ConsumoEnergias() {
            this("consumoEnergias", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Stores the Energias.ConsumoFria leaf at +0 and updates that entry.
         */
        public void setConsumoFria(ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoFria consumoFria) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(consumoFria);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Position +1, Energias.ConsumoEmbotellada.
         */
        public void setConsumoEmbotellada(ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoEmbotellada consumoEmbotellada) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(consumoEmbotellada);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Position +2, Energias.ConsumoCaliente.
         */
        public void setConsumoCaliente(ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoCaliente consumoCaliente) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(consumoCaliente);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * Energias leaf "consumoFria" with three string variables.
         */
        public static class ConsumoFria extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoFria(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset for "fria" (+0), "templada" (+1) and "caliente" (+2).
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoFria() {
                this("consumoFria", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * "caliente" at +2.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Energias leaf "consumoEmbotellada".
         */
        public static class ConsumoEmbotellada extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoEmbotellada(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Stores where its variables start; each setter adds its fixed position.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoEmbotellada() {
                this("consumoEmbotellada", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Position +2, written and then updated.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Energias leaf "consumoCaliente".
         */
        public static class ConsumoCaliente extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoCaliente(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset for the three variables below.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoCaliente() {
                this("consumoCaliente", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * "fria" at +0.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * "caliente" at +2.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

    }

    /**
     * Structure "consumoCarbon", the root's fourth child at position +3, with three
     * Carbon-specific leaves.
     */
    class ConsumoCarbon extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected ConsumoCarbon(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Children in order ConsumoFria, ConsumoEmbotellada, ConsumoCaliente, at positions +0,
            // +1, +2.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoFria(), new ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoEmbotellada(), new ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoCaliente()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Chained constructor appends the leaves before the arranger is installed.
         */
        public ConsumoCarbon() {
            this("consumoCarbon", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Carbon.ConsumoFria at +0.
         */
        public void setConsumoFria(ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoFria consumoFria) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(consumoFria);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Carbon.ConsumoEmbotellada at +1.
         */
        public void setConsumoEmbotellada(ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoEmbotellada consumoEmbotellada) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(consumoEmbotellada);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Carbon.ConsumoCaliente at +2. With a stored offset of 0 it reads entry 2 and updates
         * complexDefinitions[2].
         */
        public void setConsumoCaliente(ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoCaliente consumoCaliente) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(consumoCaliente);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * Carbon leaf "consumoFria" with three empty-default string variables.
         */
        public static class ConsumoFria extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoFria(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset read by this leaf's three setters.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoFria() {
                this("consumoFria", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * "templada" at +1.
             */
            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Carbon leaf "consumoEmbotellada".
         */
        public static class ConsumoEmbotellada extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoEmbotellada(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Starting position of its variables.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoEmbotellada() {
                this("consumoEmbotellada", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * "fria" at +0.
             */
            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

        /**
         * Carbon leaf "consumoCaliente", the last leaf declared in this interface.
         */
        public static class ConsumoCaliente extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected ConsumoCaliente(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_String("fria", ""),
                        new ExchangeVariable_String("templada", ""),
                        new ExchangeVariable_String("caliente", "")
                };
                // Offset for "fria", "templada" and "caliente" at +0, +1 and +2.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ConsumoCaliente() {
                this("consumoCaliente", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setFria(String fria) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fria);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * "templada" at +1.
             */
            public void setTemplada(String templada) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], templada);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * "caliente" at +2. Both calls must use the same position so the written value and the
             * updated definition match.
             */
            public void setCaliente(String caliente) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], caliente);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

        }

    }

}
