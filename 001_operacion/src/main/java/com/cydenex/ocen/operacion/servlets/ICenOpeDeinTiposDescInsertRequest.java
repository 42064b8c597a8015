/*
 * Declares a request read as a tree: the root, CenOpeDeinTiposDescInsert, holds one nodoDatos,
 * which carries four string values and two lists, lista_acciones and lista_tarjetas, each holding
 * repeated reg records. Every level appends its definitions and keeps the returned start index, so
 * each getter reads that start plus a fixed offset. Each public constructor installs a
 * StructureArrangerNudeImpl after the protected one has built the definitions. A reader walks
 * root, getNodoDatos, then getListaAcciones or getListaTarjetas, then getRegCount and getReg for
 * each index, and reads the record fields.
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

public interface ICenOpeDeinTiposDescInsertRequest extends Request, IValidable {
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public static class __CenOpeDeinTiposDescInsert__ extends ExchangeStructure {
        /**
         * Start index from appendComplexDefinitions; start + 0 is the NodoDatos.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeDeinTiposDescInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
            // mandatory is passed to super before repeatable, the reverse of the parameter list.
            // Every constructor in this file does the same, and every caller passes equal flags.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new NodoDatos()
            };
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }

        public __CenOpeDeinTiposDescInsert__() {
            this("CenOpeDeinTiposDescInsert", false, false); //$NON-NLS-1$
            // Runs after this(...) has appended NodoDatos, so the arranger is created over a
            // structure whose definitions are already in place.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public NodoDatos getNodoDatos() throws InvalidRequest {
            return (NodoDatos)(readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(0));
        }

    } // class __CenOpeDeinTiposDescInsert__

    public static class NodoDatos extends ExchangeStructure {
        /**
         * NodoDatos keeps two separate start indexes because it appends both simple and complex
         * definitions, each into its own array.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        /**
         * Two classes here are named Reg, one inside ListaAcciones and one inside ListaTarjetas,
         * with different fields; the cast in each getReg picks the one nested in its own list.
         */
        static public class ListaAcciones extends ExchangeStructure {
            private int nInitialComplexDefinition;

            static public class Reg extends ExchangeStructure {
                /**
                 * Start of the three appended fields: offset 0 is id_accion, 1 is
                 * cod_equipo_afectado and 2 is num_orden.
                 */
                private int nInitialField;

                protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] evFields = new ExchangeVariable[] {
                        new ExchangeVariable_Long("id_accion", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("cod_equipo_afectado", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_Long("num_orden", "", true) //$NON-NLS-1$ //$NON-NLS-2$
                    };
                    nInitialField = appendFields(evFields);
                }

                public Reg() {
                    // Because of the swapped super call, this becomes super("reg", true, true).
                    this("reg", true, true); //$NON-NLS-1$
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

                public long getIdAccion() throws InvalidRequest {
                    return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
                }

                public String getCodEquipoAfectado() throws InvalidRequest {
                    // Strings are read with false and returned as they are; the two long getters
                    // pass true and unbox.
                    return (String)readFieldValue(fields[nInitialField + 1], false);
                }

                public long getNumOrden() throws InvalidRequest {
                    // num_orden sits at offset 2 here but at offset 0 in the ListaTarjetas record,
                    // so the two getNumOrden methods cannot share an index.
                    return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
                }

            } // class Reg

            protected ListaAcciones(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                    new Reg()
                };
                // Start index of the single Reg definition; getRegCount and getReg both read start
                // + 0.
                nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
            }

            public ListaAcciones() {
                this("lista_acciones", false, false); //$NON-NLS-1$
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public int getRegCount() throws InvalidRequest {
                // Number of reg records in lista_acciones; getReg accepts 0 to this count minus 1.
                return readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstanceCount();
            }

            public Reg getReg(int nInstance) throws InvalidRequest {
                return (Reg)readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(nInstance);
            }

        } // class ListaAcciones

        static public class ListaTarjetas extends ExchangeStructure {
            private int nInitialComplexDefinition;

            static public class Reg extends ExchangeStructure {
                /**
                 * Start of the seven appended fields, in evFields order: num_orden at offset 0 and
                 * the six strings at offsets 1 to 6.
                 */
                private int nInitialField;

                protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    // des_situacion is the only variable in this record built without the third
                    // argument, true. Its getter still reads it with false, like the other
                    // strings.
                    ExchangeVariable[] evFields = new ExchangeVariable[] {
                        new ExchangeVariable_Long("num_orden", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("cod_nodo_asociado", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("cod_pos_descargo", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("cod_pos_marcha", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("des_situacion", ""),  //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("cod_act_fisico", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                        new ExchangeVariable_String("des_act_fisico", "", true) //$NON-NLS-1$ //$NON-NLS-2$
                    };
                    nInitialField = appendFields(evFields);
                }

                public Reg() {
                    // Swapped as in ListaAcciones.Reg, so the result is super("reg", true,
                    // true).
                    this("reg", true, true); //$NON-NLS-1$
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

                public long getNumOrden() throws InvalidRequest {
                    // The only unboxing getter in this record, so the stored value must be a
                    // non-null Long.
                    return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
                }

                public String getCodNodoAsociado() throws InvalidRequest {
                    return (String)readFieldValue(fields[nInitialField + 1], false);
                }

                public String getCodPosDescargo() throws InvalidRequest {
                    return (String)readFieldValue(fields[nInitialField + 2], false);
                }

                public String getCodPosMarcha() throws InvalidRequest {
                    return (String)readFieldValue(fields[nInitialField + 3], false);
                }

                public String getDesSituacion() throws InvalidRequest {
                    return (String)readFieldValue(fields[nInitialField + 4], false);
                }

                public String getCodActFisico() throws InvalidRequest {
                    // cod_act_fisico appears here at field offset 5 and also on NodoDatos as its
                    // first simple definition. Likewise, cod_nodo_asociado is at offset 1 here and
                    // at simple offset 2 there. Each pair is read from a different structure.
                    return (String)readFieldValue(fields[nInitialField + 5], false);
                }

                public String getDesActFisico() throws InvalidRequest {
                    return (String)readFieldValue(fields[nInitialField + 6], false);
                }

            } // class Reg

            protected ListaTarjetas(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                    new Reg()
                };
                nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
            }

            public ListaTarjetas() {
                this("lista_tarjetas", false, false); //$NON-NLS-1$
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public int getRegCount() throws InvalidRequest {
                // Number of reg records in lista_tarjetas; getReg accepts 0 to this count minus 1.
                return readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstanceCount();
            }

            public Reg getReg(int nInstance) throws InvalidRequest {
                return (Reg)readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(nInstance);
            }

        } // class ListaTarjetas

        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
            // Simple definitions are appended before complex ones; each append returns its own
            // start index, and the two are stored separately.
            super(strName, bMandatory, bRepeatable);
            // cod_tipo_desc_usu is the only one of these four built without the third argument,
            // true; all four getters read with false.
            ExchangeVariable[] evSimpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_String("cod_act_fisico", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_String("cod_tipo_desc_usu", ""),  //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_String("cod_nodo_asociado", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_String("des_tipo_descargo", "", true)  //$NON-NLS-1$ //$NON-NLS-2$
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(evSimpleDefinitions);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new ListaAcciones(),
                new ListaTarjetas()
            };
            // ListaAcciones is appended first and ListaTarjetas second, so getListaAcciones reads
            // complex start + 0 and getListaTarjetas reads start + 1. Swapping them here would
            // swap what the getters return.
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }

        public NodoDatos() {
            this("nodoDatos", false, false); //$NON-NLS-1$
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public ListaAcciones getListaAcciones() throws InvalidRequest {
            // Instance 0 of the list structure is returned, and that list's reg records are
            // reached through it.
            return (ListaAcciones)(readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(0));
        }

        public ListaTarjetas getListaTarjetas() throws InvalidRequest {
            return (ListaTarjetas)(readFinalStructureForRead(nInitialComplexDefinition  + 1).readInstance(0));
        }

        public String getCodActFisico() throws InvalidRequest {
            // Reads simple start + 0; the four string getters use offsets 0 to 3, in the order the
            // constructor appended them.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public String getCodTipoDescUsu() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public String getCodNodoAsociado() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public String getDesTipoDescargo() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

    } // class NodoDatos

} // interface ICenOpeDeinTiposDescInsertRequest
