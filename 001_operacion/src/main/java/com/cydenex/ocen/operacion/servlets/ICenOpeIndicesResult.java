/*
 * Describes the CenOpeIndices result XML and lets code fill it through typed setters. The root
 * holds one lista_agrupaciones node, which holds a list of agrupacion entries. Each entry carries
 * three strings and twenty-three doubles: indices, energies, powers and equivalent hours. Callers
 * build Agrupacion objects, set their values, add them to a ListaAgrupaciones with addAgrupacion,
 * and attach the list to the root with setListaAgrupaciones. Every write is followed by an update
 * call on the same definition, and every setter offset must match the position of its field in the
 * constructor array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndicesResult extends Result, IValidable {

    public void setListaAgrupaciones(ListaAgrupaciones lista_agrupaciones) throws
              InvalidResult;

    /**
     * Estructura de definición de estructuras para el xml de salida (result)
     */
    static class __CenOpeIndices__ extends ExchangeStructure3 {
        /**
         * Base index of the registered complex definitions; ListaAgrupaciones is the only one, at
         * offset 0.
         */
        private int nInitialComplexDefinition;

        /**
         * Registers the ListaAgrupaciones definition before the public constructor attaches an
         * arranger.
         */
        protected __CenOpeIndices__(String strName,
                                    boolean bRepeatable,
                                    boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = {new ListaAgrupaciones()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeIndices__() {
            this("CenOpeIndices", false, false);
            // All three result structures install StructureArrangerNudeImpl2, while the request
            // structures use StructureArrangerNudeImpl.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * writeOnlyInstance stores the given list as the single instance of the child definition.
         * updateComplexStructure is then called on that same definition entry, so both calls must
         * use the same offset.
         */
        public void setListaAgrupaciones(ListaAgrupaciones lista_agrupaciones) throws
                  InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    writeOnlyInstance(lista_agrupaciones);
            updateComplexStructure(complexDefinitions[
                                   nInitialComplexDefinition + 0]);
        }
    }

    /**
     * Estructura de definición de estructuras para el xml de salida (result)
     */
    static class ListaAgrupaciones extends ExchangeStructure3 {
        /**
         * Base index of the agrupacion definition within this list node; addAgrupacion and
         * removeAgrupacion both use it at offset 0.
         */
        private int nInitialComplexDefinition;

        protected ListaAgrupaciones(String strName,
                                    boolean bRepeatable,
                                    boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = {new Agrupacion()};
            nInitialComplexDefinition = appendComplexDefinitions(
                    complexDefinitions);
        }

        public ListaAgrupaciones() {
            // The flags go through the protected constructor's order, so this node is passed false
            // for bRepeatable and true for bMandatory.
            this("lista_agrupaciones", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Adds one entry through addInstance, so two calls with two entries leave two agrupacion
         * elements in the list. Each addition is followed by updateComplexStructure on the
         * agrupacion definition.
         */
        public void addAgrupacion(Agrupacion agrupacion) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    addInstance(agrupacion);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   0]);
        }

        /**
         * Removes an entry by position with removeInstance and then repeats the update step of
         * addAgrupacion; the index is a position in the list held by the framework.
         */
        public void removeAgrupacion(int index) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   0]);
        }

        /**
         * One result row, with true for both flags. It is filled field by field through the
         * setters below and then handed to addAgrupacion.
         */
        public static class Agrupacion extends ExchangeStructure3 {
            private int nInitialField;

            protected Agrupacion(String strName,
                                 boolean bRepeatable,
                                 boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Position in this array is the offset each setter uses: cod_agrupacion is 0,
                // rango_fechas 2, indice_descargo 3 and horas_indisp_equiv 25. Reordering or
                // inserting entries shifts every later offset, so the setters would then write the
                // wrong fields.
                ExchangeVariable[] fields = {
                  new ExchangeVariable_String("cod_agrupacion", "", true),
                  new ExchangeVariable_String("desc_agrupacion", "", true),
                  new ExchangeVariable_String("rango_fechas", "", true),
                  new ExchangeVariable_Double("indice_descargo", "", true),
                  new ExchangeVariable_Double("energia_indisponible_descargo", "", true),
                  new ExchangeVariable_Double("energia_posible_descargo", "", true),
                  new ExchangeVariable_Double("potencia_maxima_descargo", "", true),
                  new ExchangeVariable_Double("potencia_minima_descargo", "", true),

                  new ExchangeVariable_Double("indice_incidencia", "", true),
                  new ExchangeVariable_Double("energia_indisponible_incidencia", "", true),
                  new ExchangeVariable_Double("energia_posible_incidencia", "", true),
                  new ExchangeVariable_Double("potencia_maxima_incidencia", "", true),
                  new ExchangeVariable_Double("potencia_minima_incidencia", "", true),

                  new ExchangeVariable_Double("indice_indisponibilidad", "", true),
                  new ExchangeVariable_Double("energia_indisponible_indisponibilidad", "", true),
                  new ExchangeVariable_Double("potencia_minima_indisponibilidad", "", true),
                  new ExchangeVariable_Double("energia_posible_indisponibilidad", "", true),
                  new ExchangeVariable_Double("potencia_maxima_indisponibilidad", "", true),

                  new ExchangeVariable_Double("indice_indisponibilidad_tecnica", ""),
                  new ExchangeVariable_Double("indice_descargo_indisponibilidad_tecnica_no_gest", ""),
                  new ExchangeVariable_Double("energia_indisponible_indisponibilidad_tecnica_no_gest", ""),
                  new ExchangeVariable_Double("energia_posible_indisponibilidad_tecnica_no_gest", ""),

                  new ExchangeVariable_Double("indice_incidencia_descargo", "", true),
                  new ExchangeVariable_Double("indice_indiponibilidad_descargo", "", true),
                  new ExchangeVariable_Double("indice_indisponibilidad_incidencia", "", true),
                  new ExchangeVariable_Double("horas_indisp_equiv", "", true)};
                // appendFields returns the base index stored in nInitialField; each setter adds
                // its position to it.
                nInitialField = appendFields(fields);
            }

            public Agrupacion() {
                this("agrupacion", true, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Each setter writes the value with writeFieldValueObj and then calls updateField on
             * the same field entry. If the two offsets ever differed, one field would be written
             * and another updated.
             */
            public void setCodAgrupacion(String cod_agrupacion) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 0], cod_agrupacion);
                updateField(fields[nInitialField + 0]);
            }

            public void setDescAgrupacion(String desc_agrupacion) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 1], desc_agrupacion);
                updateField(fields[nInitialField + 1]);
            }

            public void setRangoFechas(String rango_fechas) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 2], rango_fechas);
                updateField(fields[nInitialField + 2]);
            }

            /**
             * Numeric setters box the double with new Double before writing, since the same
             * writeFieldValueObj call also receives Strings; e.g. setIndiceDescargo(0.5) stores a
             * Double of 0.5 at offset 3.
             */
            public void setIndiceDescargo(double indice_descargo) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 3], new Double(indice_descargo));
                updateField(fields[nInitialField + 3]);
            }

            /**
             * The descargo block covers offsets 3 to 7: index, two energies, then maximum and
             * minimum power.
             */
            public void setEnergiaIndisponibleDescargo(double
                    energia_indisponible_descargo) throws
                    InvalidResult {
                writeFieldValueObj(fields[nInitialField + 4],
                                   new Double(energia_indisponible_descargo));
                updateField(fields[nInitialField + 4]);
            }

            public void setEnergiaPosibleDescargo(double
                    energia_posible_descargo) throws
                    InvalidResult {
                writeFieldValueObj(fields[nInitialField + 5],
                                   new Double(energia_posible_descargo));
                updateField(fields[nInitialField + 5]);
            }

            public void setPotenciaMaximaDescargo(double
                    potencia_maxima_descargo) throws
                    InvalidResult {
                writeFieldValueObj(fields[nInitialField + 6],
                                   new Double(potencia_maxima_descargo));
                updateField(fields[nInitialField + 6]);
            }

            public void setPotenciaMinimaDescargo(double
                    potencia_minima_descargo) throws
                    InvalidResult {
                writeFieldValueObj(fields[nInitialField + 7],
                                   new Double(potencia_minima_descargo));
                updateField(fields[nInitialField + 7]);
            }

            /**
             * The incidencia block covers offsets 8 to 12 in the same order as the descargo block
             * at 3 to 7.
             */
            public void setIndiceIncidencia(double
                    indice_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 8],
                                   new Double(indice_incidencia));
                updateField(fields[nInitialField + 8]);
            }

            public void setEnergiaIndisponibleIncidencia(double
                    energia_indisponible_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 9],
                                   new Double(energia_indisponible_incidencia));
                updateField(fields[nInitialField + 9]);
            }

            public void setEnergiaPosibleIncidencia(double
                    energia_posible_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 10],
                                   new Double(energia_posible_incidencia));
                updateField(fields[nInitialField + 10]);
            }

            public void setPotenciaMaximaIncidencia(double
                    potencia_maxima_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 11],
                                   new Double(potencia_maxima_incidencia));
                updateField(fields[nInitialField + 11]);
            }

            public void setPotenciaMinimaIncidencia(double
                    potencia_minima_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 12],
                                   new Double(potencia_minima_incidencia));
                updateField(fields[nInitialField + 12]);
            }

            /**
             * The indisponibilidad block starts at offset 13 with its index, like the two blocks
             * before it.
             */
            public void setIndiceIndisponibilidad(double
                    indice_indisponibilidad) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 13],
                                   new Double(indice_indisponibilidad));
                updateField(fields[nInitialField + 13]);
            }

            public void setEnergiaIndisponibleIndisponibilidad(double
                    energia_indisponible_indisponibilidad) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 14],
                                   new Double(energia_indisponible_indisponibilidad));
                updateField(fields[nInitialField + 14]);
            }

            /**
             * In this block the array order is energia_indisponible at 14, potencia_minima at 15,
             * energia_posible at 16 and potencia_maxima at 17. That differs from the descargo and
             * incidencia blocks, and these setters follow the array, not the block pattern.
             */
            public void setPotenciaMinimaIndisponibilidad(double
                    potencia_minima_indisponibilidad) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 15],
                                   new Double(potencia_minima_indisponibilidad));
                updateField(fields[nInitialField + 15]);
            }

            public void setEnergiaPosibleIndisponibilidad(double
                    energia_posible_indisponibilidad) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 16],
                                   new Double(energia_posible_indisponibilidad));
                updateField(fields[nInitialField + 16]);
            }

            public void setPotenciaMaximaIndisponibilidad(double
                    potencia_maxima_indisponibilidad) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 17],
                                   new Double(potencia_maxima_indisponibilidad));
                updateField(fields[nInitialField + 17]);
            }

            /**
             * The four entries at offsets 18 to 21 are built with the two-argument
             * ExchangeVariable_Double constructor, without the trailing true the other entries
             * pass.
             */
            public void setIndiceIndisponibilidadTecnica(double
                    indice_indisponibilidad_tecnica) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 18],
                                   new Double(indice_indisponibilidad_tecnica));
                updateField(fields[nInitialField + 18]);
            }

            /**
             * Offsets 19 to 21 hold the no_gest index and its two energies, in the order they are
             * declared in the array.
             */
            public void setIndiceDescargoIndisponibilidadTecnicaNoGest(double
                    indice_descargo_indisponibilidad_tecnica_no_gest) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 19],
                                   new Double(indice_descargo_indisponibilidad_tecnica_no_gest));
                updateField(fields[nInitialField + 19]);
            }

            public void setEnergiaIndisponibleIndisponibilidadTecnicaNoGest(double
                    energia_indisponible_indisponibilidad_tecnica_no_gest) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 20],
                                   new Double(energia_indisponible_indisponibilidad_tecnica_no_gest));
                updateField(fields[nInitialField + 20]);
            }

            public void setEnergiaPosibleIndisponibilidadTecnicaNoGest(double
                    energia_posible_indisponibilidad_tecnica_no_gest) throws
                      InvalidResult {
                writeFieldValueObj(fields[nInitialField + 21],
                                   new Double(energia_posible_indisponibilidad_tecnica_no_gest));
                updateField(fields[nInitialField + 21]);
            }

            /**
             * Offsets 22 to 25 hold the combined indices and horas_indisp_equiv, closing the
             * array.
             */
            public void setIndiceIncidenciaDescargo(double
                    indice_incidencia_descargo) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 22],
                                   new Double(indice_incidencia_descargo));
                updateField(fields[nInitialField + 22]);
            }

            /**
             * The method and field name keep the spelling indiponibilidad exactly as declared at
             * offset 23, so the two must be changed together.
             */
            public void setIndiceIndiponibilidadDescargo(double
                    indice_indiponibilidad_descargo) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 23],
                                   new Double(indice_indiponibilidad_descargo));
                updateField(fields[nInitialField + 23]);
            }

            public void setIndiceIndisponibilidadIncidencia(double
                    indice_indisponibilidad_incidencia) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 24],
                                   new Double(indice_indisponibilidad_incidencia));
                updateField(fields[nInitialField + 24]);
            }

            /**
             * Offset 25 is the last field, so a field appended after horas_indisp_equiv would take
             * offset 26.
             */
            public void setHorasIndispEquiv(double
                    horas_indisp_equiv) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 25],
                                   new Double(horas_indisp_equiv));
                updateField(fields[nInitialField + 25]);
            }


        }
    }
}
