package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result type for the PadiCC fill report. Its only nested content here is the HorasOperacion
 * structure, whose two groups are built the same way and differ only in the name they register
 * under.
 */
public interface ICenopePadiCCFillReportResult extends Result, isf.servlets.IValidable {

    /**
     * Operating hours structure with two groups, GrupoI and GrupoII, each holding
     * daily, monthly and yearly string values for operating hours and related measures.
     */
    public static class HorasOperacion extends ExchangeStructure3 {
        /**
         * Contenido del grupo horasOperacion
         */
        public static class GrupoI extends ExchangeStructure3 {
            /**
             * Base position of this group's first simple definition. The setters reach each field
             * as this base plus a fixed offset from 0 to 20, so it must be assigned once in the
             * constructor before any setter runs.
             */
            private int nInitialSimpleDefinition;

            /**
             * This constructor registers the 21 fields but installs no arranger. Only the public
             * no-argument constructor calls writeArranger, so any other caller of this constructor
             * has to supply one itself.
             */
            protected GrupoI(String strName, boolean bRepeatable,
                boolean bMandatory) {
                // The superclass must be set up before fields are appended to it, which Java
                // already enforces by making super the first statement.
                super(strName, bRepeatable, bMandatory);

                // The order of this array is a contract with the setters below. The entry at
                // position k is the one the setter with offset k writes, for example vaporOHDia at
                // 0 and cargaAnio at 20. Inserting, removing or reordering an entry shifts every
                // later field onto the wrong setter. This local array shadows the inherited
                // simpleDefinitions that the setters index, so only the constructor sees the local
                // one.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("vaporOHDia",
                                ""),
                        new ExchangeVariable_String("vaporOHMes",
                                ""),
                        new ExchangeVariable_String("vaporOHAnio",
                                ""),
                        new ExchangeVariable_String("gasOHDia",
                                ""),
                        new ExchangeVariable_String("gasOHMes",
                                ""),
                        new ExchangeVariable_String("gasOHAnio",
                                ""),
                        new ExchangeVariable_String("gasEOHDia",
                                ""),
                        new ExchangeVariable_String("gasEOHMes",
                                ""),
                        new ExchangeVariable_String("gasEOHAnio",
                                ""),
                        new ExchangeVariable_String("arranquesDia",
                                ""),
                        new ExchangeVariable_String("arranquesMes",
                                ""),
                        new ExchangeVariable_String("arranquesAnio",
                                ""),
                        new ExchangeVariable_String("factorizadosDia",
                                ""),
                        new ExchangeVariable_String("factorizadosMes",
                                ""),
                        new ExchangeVariable_String("factorizadosAnio",
                                ""),
                        new ExchangeVariable_String("utilDia",
                                ""),
                        new ExchangeVariable_String("utilMes",
                                ""),
                        new ExchangeVariable_String("utilAnio",
                                ""),
                        new ExchangeVariable_String("cargaDia",
                                ""),
                        new ExchangeVariable_String("cargaMes",
                                ""),
                        new ExchangeVariable_String("cargaAnio",
                                "") };

                // The value returned here becomes the base for all setter offsets. If the
                // superclass already holds N simple definitions, vaporOHDia ends up at N and
                // cargaAnio at N + 20.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Default constructor
             */
            public GrupoI() {
                // Registers under "grupoI" as neither repeatable nor mandatory. The name string
                // must stay distinct from GrupoII's, since both groups declare identical field
                // names.
                this("grupoI", false, false);

                // The arranger is installed after the fields exist, because this call follows the
                // delegated constructor that appends them.
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Every setter in this group follows the same pattern. The value is passed on
             * unchanged with no null or format check here, it is written into the definition at
             * base plus offset, and the structure is then updated for that same definition. If the
             * write throws InvalidResult, the update call is skipped.
             */
            public void setVaporOHDia(String vaporOHDia)
                throws isf.servlets.InvalidResult {
                // The offset 0 here must match this field's position in the constructor array.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    0], vaporOHDia);
                // This call must use the same offset as the write above it. Otherwise the
                // structure would be updated for a different field than the one just changed.
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    0]);
            }

            public void setVaporOHMes(String vaporOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    1], vaporOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    1]);
            }

            public void setVaporOHAnio(String vaporOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    2], vaporOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    2]);
            }

            public void setGasOHDia(String gasOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    3], gasOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    3]);
            }

            public void setGasOHMes(String gasOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    4], gasOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    4]);
            }

            public void setGasOHAnio(String gasOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    5], gasOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    5]);
            }

            public void setGasEOHDia(String gasEOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    6], gasEOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    6]);
            }

            public void setGasEOHMes(String gasEOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    7], gasEOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    7]);
            }

            public void setGasEOHAnio(String gasEOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    8], gasEOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    8]);
            }

            /**
             * Offsets 9 to 11 are the arranques fields. Each measure takes three consecutive
             * offsets in the order Dia, Mes, Anio.
             */
            public void setArranquesDia(String arranquesDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    9], arranquesDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    9]);
            }

            public void setArranquesMes(String arranquesMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    10], arranquesMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    10]);
            }

            public void setArranquesAnio(String arranquesAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    11], arranquesAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    11]);
            }

            public void setFactorizadosDia(String factorizadosDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    12], factorizadosDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    12]);
            }

            public void setFactorizadosMes(String factorizadosMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    13], factorizadosMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    13]);
            }

            public void setFactorizadosAnio(String factorizadosAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    14], factorizadosAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    14]);
            }

            public void setUtilDia(String utilDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    15], utilDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    15]);
            }

            public void setUtilMes(String utilMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    16], utilMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    16]);
            }

            public void setUtilAnio(String utilAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    17], utilAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    17]);
            }

            public void setCargaDia(String cargaDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    18], cargaDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    18]);
            }

            public void setCargaMes(String cargaMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    19], cargaMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    19]);
            }

            /**
             * This is the last field. Offset 20 is the array length 21 minus one, so a new field
             * appended to the array would take offset 21.
             */
            public void setCargaAnio(String cargaAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    20], cargaAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    20]);
            }
        }

        /**
         * Contenido del grupo horasOperacion
         */
        public static class GrupoII extends ExchangeStructure3 {
            /**
             * This base is separate from GrupoI's, because each group instance appends its own
             * definitions and keeps its own base.
             */
            private int nInitialSimpleDefinition;

            /**
             * This constructor has the same arrangement as in GrupoI. It registers the fields but
             * installs no arranger, and only the public constructor adds one.
             */
            protected GrupoII(String strName, boolean bRepeatable,
                boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // This array repeats GrupoI's field list and order independently. A change to one
                // group's list is not carried over to the other, and each group's setters follow
                // only their own array's order.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("vaporOHDia",
                                ""),
                        new ExchangeVariable_String("vaporOHMes",
                                ""),
                        new ExchangeVariable_String("vaporOHAnio",
                                ""),
                        new ExchangeVariable_String("gasOHDia",
                                ""),
                        new ExchangeVariable_String("gasOHMes",
                                ""),
                        new ExchangeVariable_String("gasOHAnio",
                                ""),
                        new ExchangeVariable_String("gasEOHDia",
                                ""),
                        new ExchangeVariable_String("gasEOHMes",
                                ""),
                        new ExchangeVariable_String("gasEOHAnio",
                                ""),
                        new ExchangeVariable_String("arranquesDia",
                                ""),
                        new ExchangeVariable_String("arranquesMes",
                                ""),
                        new ExchangeVariable_String("arranquesAnio",
                                ""),
                        new ExchangeVariable_String("factorizadosDia",
                                ""),
                        new ExchangeVariable_String("factorizadosMes",
                                ""),
                        new ExchangeVariable_String("factorizadosAnio",
                                ""),
                        new ExchangeVariable_String("utilDia",
                                ""),
                        new ExchangeVariable_String("utilMes",
                                ""),
                        new ExchangeVariable_String("utilAnio",
                                ""),
                        new ExchangeVariable_String("cargaDia",
                                ""),
                        new ExchangeVariable_String("cargaMes",
                                ""),
                        new ExchangeVariable_String("cargaAnio",
                                "") };

                // The value stored here is the base for GrupoII's setter offsets 0 to 20.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Default constructor
             */
            public GrupoII() {
                // Registers under "grupoII" as neither repeatable nor mandatory. The name is what
                // separates this group from GrupoI, since the field names are the same in both.
                this("grupoII", false, false);

                // As in GrupoI, the arranger is attached only after the delegated constructor has
                // appended all 21 fields.
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * This is the same write-then-update pattern as GrupoI, with identical offsets. A
             * failed write skips the update.
             */
            public void setVaporOHDia(String vaporOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    0], vaporOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    0]);
            }

            public void setVaporOHMes(String vaporOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    1], vaporOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    1]);
            }

            public void setVaporOHAnio(String vaporOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    2], vaporOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    2]);
            }

            public void setGasOHDia(String gasOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    3], gasOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    3]);
            }

            public void setGasOHMes(String gasOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    4], gasOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    4]);
            }

            public void setGasOHAnio(String gasOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    5], gasOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    5]);
            }

            public void setGasEOHDia(String gasEOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    6], gasEOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    6]);
            }

            public void setGasEOHMes(String gasEOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    7], gasEOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    7]);
            }

            public void setGasEOHAnio(String gasEOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    8], gasEOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    8]);
            }

            public void setArranquesDia(String arranquesDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    9], arranquesDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    9]);
            }

            public void setArranquesMes(String arranquesMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    10], arranquesMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    10]);
            }

            public void setArranquesAnio(String arranquesAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    11], arranquesAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    11]);
            }

            public void setFactorizadosDia(String factorizadosDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    12], factorizadosDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    12]);
            }

            public void setFactorizadosMes(String factorizadosMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    13], factorizadosMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    13]);
            }

            public void setFactorizadosAnio(String factorizadosAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    14], factorizadosAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    14]);
            }

            public void setUtilDia(String utilDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    15], utilDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    15]);
            }

            public void setUtilMes(String utilMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    16], utilMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    16]);
            }

            public void setUtilAnio(String utilAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    17], utilAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    17]);
            }

            public void setCargaDia(String cargaDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    18], cargaDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    18]);
            }

            public void setCargaMes(String cargaMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    19], cargaMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    19]);
            }

            /**
             * This is the last field of GrupoII, at offset 20, which matches the final entry of
             * this group's constructor array.
             */
            public void setCargaAnio(String cargaAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    20], cargaAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    20]);
            }
        }

    }
}
