/*
 * Describes the request body for sending an informe as a tree of exchange structures, and gives
 * typed read access to it. The outer __CenOpeInInSendInforme__ holds one DatosInforme, which holds
 * a string field plus seven child structures. One of those children, ListaUsuarios, holds a
 * repeatable Usuario. Each protected constructor registers its fields or children in a fixed array
 * order and keeps the base index that the registration call returns; the public constructor then
 * installs a StructureArrangerNudeImpl. Every getter reads at that base index plus a fixed offset,
 * so the offsets depend on the order of the declared arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInSendInformeRequest extends Request, IValidable
{
    DatosInforme getDatosInforme() throws InvalidRequest;

    public static class __CenOpeInInSendInforme__ extends ExchangeStructure
    {
        /**
         * Base index returned by appendComplexDefinitions for this structure's children;
         * DatosInforme is read at offset 0 from it.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInInSendInforme__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            {
                ExchangeStructure[] complexDefinitions =
                {
                      new DatosInforme ()
                };
                // getDatosInforme reads nInitialComplexDefinition + 0, so this assignment has to
                // happen before any read.
                this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            }
        }

        /**
         * Fixes the element name and passes false for both flags, then installs the arranger. The
         * protected constructor alone appends the definitions but installs no arranger.
         */
        public __CenOpeInInSendInforme__()
        {
            this("cen_ope_in_in_send_informe",false, false);
            writeArranger(
                new StructureArrangerNudeImpl((ExchangeStructure)this));
        }

        /**
         * Returns instance 0 of the DatosInforme definition, so only the first occurrence is
         * reachable. The cast holds only while the constructor's array keeps DatosInforme at
         * offset 0.
         */
        public DatosInforme getDatosInforme() throws InvalidRequest
        {return (DatosInforme) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}
    }

    static public class DatosInforme extends ExchangeStructure
    {
        /**
         * Base indexes for the simple variables and for the complex children, each assigned once
         * in the protected constructor.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected DatosInforme(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            /** Simples */
            {
                ExchangeVariable[] simpleDefinitions =
                {
                    new ExchangeVariable_String ("informe", "", true)
                };
                // getInforme reads simpleDefinitions at this base + 0, so adding an entry ahead of
                // informe in the array would change what it returns.
                this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
            }

            /** complejos */
            {
                ExchangeStructure[] complexDefinitions =
                {
                      new Incidencia ()
                    , new IdTipoInforme ()
                    , new From ()
                    , new Asunto ()
                    , new Descripcion ()
                    , new ListaUsuarios ()
                    , new DatosPdf ()
                };
                // Getters use offsets 0 to 6 from this base, in array order: Incidencia 0,
                // IdTipoInforme 1, From 2, Asunto 3, Descripcion 4, ListaUsuarios 5, DatosPdf 6.
                // Inserting or moving an entry means renumbering every getter after it.
                this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            }
        }

        public DatosInforme()
        {
            this("datos_informe",false, false);
            writeArranger(
                new StructureArrangerNudeImpl((ExchangeStructure)this));
        }

        /**
         * Each child getter returns instance 0 of its definition; for example getFrom reads
         * nInitialComplexDefinition + 2, and getDatosPdf reads + 6.
         */
        public Incidencia getIncidencia() throws InvalidRequest
        {return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

        public IdTipoInforme getIdTipoInforme() throws InvalidRequest
        {return (IdTipoInforme) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);}

        public From getFrom() throws InvalidRequest
        {return (From) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);}

        public Asunto getAsunto() throws InvalidRequest
        {return (Asunto) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);}

        public Descripcion getDescripcion() throws InvalidRequest
        {return (Descripcion) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);}

        public ListaUsuarios getListaUsuarios() throws InvalidRequest
        {return (ListaUsuarios) readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);}

        public DatosPdf getDatosPdf() throws InvalidRequest
        {return (DatosPdf) readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);}

        public String getInforme ()
            throws InvalidRequest
        {
            // Reads through the inherited simpleDefinitions array rather than fields. Like every
            // String read in this file it passes false as the second argument, while the Boolean
            // and Long reads pass true.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
        }

        static public class Incidencia extends ExchangeStructure
        {
            /**
             * Base index of the four fields, which the getters address as +0 for esContratista
             * through +3 for idEmpresa.
             */
            private int nInitialField;

            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_Boolean ("esContratista", "")
                    , new ExchangeVariable_Long ("id", "")
                    , new ExchangeVariable_Long ("idElemento", "")
                    , new ExchangeVariable_Long ("idEmpresa", "")
                };
                // The getters below depend on this order: esContratista, id, idElemento,
                // idEmpresa.
                this.nInitialField=appendFields(fields);
            }

            public Incidencia()
            {
                this("incidencia",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public boolean getEsContratista ()
                throws InvalidRequest
            {
                // The Boolean result is auto-unboxed to boolean, so a null from readFieldValue
                // would raise NullPointerException, not InvalidRequest.
                return (Boolean)readFieldValue(fields[nInitialField + 0],true);
            }

            public long getId ()
                throws InvalidRequest
            {
                // id, idElemento and idEmpresa are read the same way from offsets 1, 2 and 3, each
                // unboxed from Long.
                return (Long)readFieldValue(fields[nInitialField + 1],true);
            }

            public long getIdElemento ()
                throws InvalidRequest
            {
                return (Long)readFieldValue(fields[nInitialField + 2],true);
            }

            public long getIdEmpresa ()
                throws InvalidRequest
            {
                return (Long)readFieldValue(fields[nInitialField + 3],true);
            }
        }

        static public class IdTipoInforme extends ExchangeStructure
        {
            private int nInitialField;

            protected IdTipoInforme(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_Long ("valor", "")
                };
                // Single field, so getValor reads this base + 0.
                this.nInitialField=appendFields(fields);
            }

            public IdTipoInforme()
            {
                this("id_tipo_informe",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public long getValor ()
                throws InvalidRequest
            {
                // Returns valor unboxed to a primitive long.
                return (Long)readFieldValue(fields[nInitialField + 0],true);
            }
        }

        static public class From extends ExchangeStructure
        {
            private int nInitialField;

            protected From(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_String ("valor", "", true)
                };
                // From, Asunto and Descripcion share this shape, with one String field named valor
                // at offset 0. Only From's field is declared with the extra true argument.
                this.nInitialField=appendFields(fields);
            }

            public From()
            {
                this("from",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public String getValor ()
                throws InvalidRequest
            {
                // Returns the valor string read with false as the second argument.
                return (String)readFieldValue(fields[nInitialField + 0],false);
            }
        }

        static public class Asunto extends ExchangeStructure
        {
            private int nInitialField;

            protected Asunto(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_String ("valor", "")
                };
                // Same one-field layout as From, without the third constructor argument.
                this.nInitialField=appendFields(fields);
            }

            public Asunto()
            {
                this("asunto",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public String getValor ()
                throws InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField + 0],false);
            }
        }

        static public class Descripcion extends ExchangeStructure
        {
            private int nInitialField;

            protected Descripcion(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_String ("valor", "")
                };
                // Same one-field layout as Asunto.
                this.nInitialField=appendFields(fields);
            }

            public Descripcion()
            {
                this("descripcion",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public String getValor ()
                throws InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField + 0],false);
            }
        }

        static public class ListaUsuarios extends ExchangeStructure
        {
            /**
             * Base index of the single Usuario definition, shared by the count and element reads.
             */
            private int nInitialComplexDefinition;

            protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                {
                    ExchangeStructure[] complexDefinitions =
                    {
                          new Usuario ()
                    };
                    // Usuario is the only child, so both getUsuarioCount and getUsuario use offset
                    // 0.
                    this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
                }
            }

            public ListaUsuarios()
            {
                this("lista_usuarios",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public int getUsuarioCount()
                throws InvalidRequest
            {
                // Counts the Usuario instances in the same definition that getUsuario indexes
                // into.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Usuario getUsuario(int i)
                throws InvalidRequest
            {
                // Pair this with getUsuarioCount when walking the list: for a count of 3, a loop
                // asks for indexes 0, 1 and 2.
                return (Usuario) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
            }

            static public class Usuario extends ExchangeStructure
            {
                /**
                 * Base index of the fields codigo (+0), id_grupo (+1) and mail (+2).
                 */
                private int nInitialField;

                protected Usuario(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bMandatory, bRepeatable);

                    ExchangeVariable[] fields =
                    {
                          new ExchangeVariable_String ("codigo", "", true)
                        , new ExchangeVariable_Boolean ("id_grupo", "", true)
                        , new ExchangeVariable_String ("mail", "", true)
                    };
                    this.nInitialField=appendFields(fields);
                }

                public Usuario()
                {
                    // Unlike its siblings, this passes true for both bRepeatable and bMandatory
                    // of the protected constructor.
                    this("usuario",true, true);
                    writeArranger(
                        new StructureArrangerNudeImpl((ExchangeStructure)this));
                }

                public String getCodigo ()
                    throws InvalidRequest
                {
                    return (String)readFieldValue(fields[nInitialField + 0],false);
                }

                public boolean getIdGrupo ()
                    throws InvalidRequest
                {
                    // id_grupo is declared as a Boolean variable, so this returns a boolean
                    // unboxed from the read value.
                    return (Boolean)readFieldValue(fields[nInitialField + 1],true);
                }

                public String getMail ()
                    throws InvalidRequest
                {
                    // mail is read from offset 2 as a String, with false as the second argument.
                    return (String)readFieldValue(fields[nInitialField + 2],false);
                }
            }
        }

        static public class DatosPdf extends ExchangeStructure
        {
            /**
             * Base index of the single Boolean field valor.
             */
            private int nInitialField;

            protected DatosPdf(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable[] fields =
                {
                      new ExchangeVariable_Boolean ("valor", "")
                };
                this.nInitialField=appendFields(fields);
            }

            public DatosPdf()
            {
                this("datos_pdf",false, false);
                writeArranger(
                    new StructureArrangerNudeImpl((ExchangeStructure)this));
            }

            public boolean getValor ()
                throws InvalidRequest
            {
                // Returns valor unboxed to boolean, read with true like the other Boolean reads.
                return (Boolean)readFieldValue(fields[nInitialField + 0],true);
            }
        }
    }
}
