/*
 * Describes the shape of the CenOpeIndices request XML and gives typed read access to it. The root
 * structure holds one nodoDatos node. That node carries four Long values and two date-time
 * strings, plus a list of agrupacion entries of eleven string fields each. Every structure
 * registers its child definitions in its constructor and keeps the base index the framework
 * returns. Its getters then read the child at that base plus a fixed position, so the order of the
 * definition arrays and the getter offsets must stay in step. Callers start from getNodoDatos and
 * walk down to the agrupacion entries.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIndicesRequest extends Request, IValidable {

    public NodoDatos getNodoDatos() throws InvalidRequest;

    /**
     * Estructura de definición de estructuras para el xml de entrada (request)
     */
    static class __CenOpeIndices__ extends ExchangeStructure {
        /**
         * Base index returned when the children were registered; NodoDatos is the only complex
         * child, so it is read at offset 0.
         */
        private int nInitialComplexDefinition;

        /**
         * Registers the NodoDatos definition in the inherited structure table; the public
         * constructor adds the arranger afterwards.
         */
        protected __CenOpeIndices__(String strName,
                                    boolean bRepeatable,
                                    boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new NodoDatos()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeIndices__() {
            this("CenOpeIndices", false, false);
            // writeArranger runs only after the delegated constructor has appended the child
            // definitions, so the arranger is given a fully described structure.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the nodoDatos definition, since the root carries a single nodoDatos
         * node; framework failures surface as InvalidRequest.
         */
        public NodoDatos getNodoDatos() throws InvalidRequest {
            return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).
              readInstance(0);
        }
    }

    /**
     * Estructura de definición de estructuras para el xml de entrada (request)
     */
    static class NodoDatos extends ExchangeStructure {
        /**
         * Base indices returned when this node's scalar and nested definitions were appended; each
         * getter adds its fixed position to one of them.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected NodoDatos(String strName,
                            boolean bRepeatable,
                            boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // Array order fixes each value's offset: opcion is at 0, fec_hor_ini at 1 and
            // porcen_ufg at 5, matching the getters below.
            ExchangeVariable[] simpleDefinitions = {
              new ExchangeVariable_Long("opcion", "", true),
              new ExchangeVariable_String("fec_hor_ini", "", true),
              new ExchangeVariable_String("fec_hor_fin", "", true),
              new ExchangeVariable_Long("max_min", "", true),
              new ExchangeVariable_Long("modo_agrupacion", "", true),
              new ExchangeVariable_Long("porcen_ufg", "", true)
            };
            // The getters read through the inherited simpleDefinitions using this returned base,
            // not through the local array.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // Agrupacion is the only nested definition, so all its instances are reached through
            // nInitialComplexDefinition + 0.
            ExchangeStructure[] complexDefinitions = {new Agrupacion()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public NodoDatos() {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Counts the agrupacion instances present in the request; use it to bound the index passed
         * to getAgrupacion.
         */
        public int getAgrupacionCount() throws InvalidRequest {
            return (readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount());
        }

        /**
         * Returns the agrupacion at the given position; positions start at 0, as readInstance(0)
         * in getNodoDatos shows, so a count of 3 allows 0, 1 and 2.
         */
        public Agrupacion getAgrupacion(int index) throws InvalidRequest {
            return (Agrupacion)
              (readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index));
        }

        /**
         * Long values pass true to readFieldValue and are unboxed with longValue(), so a null read
         * would throw NullPointerException here. The string getters pass false and return the
         * value as read.
         */
        public long getOpcion() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * Both date-time bounds come back as raw strings; no parsing or format check happens in
         * this class.
         */
        public String getFecHorIni() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 1], false));
        }

        public String getFecHorFin() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 2], false));
        }

        public long getMaxMin() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 3], true)).longValue();
        }

        public long getModoAgrupacion() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 4], true)).longValue();
        }

        public long getPorcenUfg() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[
                                   nInitialSimpleDefinition + 5], true)).longValue();
        }

        /**
         * One entry of the agrupacion list; its public constructor passes true for both flags.
         */
        public static class Agrupacion extends ExchangeStructure {
            private int nInitialField;

            protected Agrupacion(String strName,
                                 boolean bRepeatable,
                                 boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Eleven string fields; a getter's offset is its position in this array, so
                // getFechaPuestaEnMarcha reads nInitialField + 10, the eleventh entry.
                ExchangeVariable[] fields = {
                  new ExchangeVariable_String("cod_nodo", "", true),
                  new ExchangeVariable_String("nom_funcional", "", true),
                  new ExchangeVariable_String("cod_funcional", "", true),
                  new ExchangeVariable_String("tipo_nodo", "", true),
                  new ExchangeVariable_String("cod_funcional_padre", "", true),
                  new ExchangeVariable_String("valor_caracteristica", "", true),
                  new ExchangeVariable_String("ind_selec_nodo", "", true),
                  new ExchangeVariable_String("ind_todas_nodo", "", true),
                  new ExchangeVariable_String("ind_grupo", "", true),
                  new ExchangeVariable_String("ufg_grupo", "", true),
                  new ExchangeVariable_String("fecha_puesta_en_marcha", "", true)
                };
                nInitialField = appendFields(fields);
            }

            public Agrupacion() {
                this("agrupacion", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Every getter in this class returns the stored String without conversion, using the
             * offset of its name in the fields array.
             */
            public String getCodNodo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 0], false));
            }

            public String getNomFuncional() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 1], false));
            }

            public String getCodFuncional() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 2], false));
            }

            public String getTipoNodo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 3], false));
            }

            public String getCodFuncionalPadre() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 4], false));
            }

            public String getValorCaracteristica() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 5], false));
            }

            public String getIndSelecNodo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 6], false));
            }

            public String getIndTodasNodo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 7], false));
            }

            public String getIndGrupo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 8], false));
            }

            public String getUfgGrupo() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 9], false));
            }

            public String getFechaPuestaEnMarcha() throws InvalidRequest {
                return ((String) readFieldValue(fields[nInitialField + 10], false));
            }
        }
    }
}
