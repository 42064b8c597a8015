/*
 * Describes the request for setting states and mail settings: a root structure named
 * "cen_ope_de_ge_set_estados_mail" holds one Estados and one Elementos. Estados carries a list of
 * Config rows with eight variables each, and Elementos a list of Instalacion rows each holding a
 * "cod_instalacion" string. Each protected constructor registers its children or variables and
 * keeps the base offset returned by the append call, and the public constructor chains to it
 * before installing a StructureArrangerNudeImpl. Readers go from the root, through a count and an
 * index for each list, to the typed getters.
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

public interface ICenOpeDeGeSetEstadosMailRequest extends Request, IValidable {
    public Estados getEstados() throws InvalidRequest;

    public Elementos getElementos() throws InvalidRequest;

    public static class __CenOpeDeGeSetEstadosMail__ extends ExchangeStructure {
        /**
         * Base offset of the two children: Estados at +0, Elementos at +1.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeDeGeSetEstadosMail__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags reach the superclass in mandatory, repeatable order, swapped against this
            // constructor's parameters.
            super(strName, bMandatory, bRepeatable);
            Estados estados = new Estados();
            Elementos elementos = new Elementos();

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                    estados,
                    elementos
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDeGeSetEstadosMail__() {
            this("cen_ope_de_ge_set_estados_mail", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Estados getEstados() throws InvalidRequest {
            // Only instance 0 is read; the cast relies on the +0 slot having been registered with
            // an Estados.
            return (Estados)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public Elementos getElementos() throws InvalidRequest {
            // Same pattern at offset +1 for Elementos; swapping the order in the definition array
            // would make both casts fail.
            return (Elementos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
    }

    public static class Estados extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected Estados(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            Config config = new Config();

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                    config
            };
            // Config is the only child, so it lands at +0 of the offset returned here.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Estados() {
            this("Estados", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Count of Config rows; use it as the upper bound when iterating getConfig.
         */
        public int getConfigCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Config getConfig(int n) throws InvalidRequest {
            return (Config)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        public static class Config extends ExchangeStructure {
            /**
             * Base offset for the eight variables; getters add 0 through 7 in the same order as
             * the array below.
             */
            private int nInitialSimpleDefinition;

            protected Config(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable idDegeEstadoVar = new ExchangeVariable_Long("id_dege_estado", "Id estado dege", true);
                // desDegeEstado, idListaCorreo, idListaSms and optimistLock use the two-argument
                // constructor, while the other four pass a trailing true.
                ExchangeVariable desDegeEstadoVar = new ExchangeVariable_String("des_dege_estado", "Des estado dege");
                ExchangeVariable indEnvioLibroVar = new ExchangeVariable_Long("ind_envio_libro", "Ind envio libro", true);
                ExchangeVariable indCorreoVar = new ExchangeVariable_Long("ind_correo", "Ind envio correo", true);
                ExchangeVariable idListaCorreoVar = new ExchangeVariable_Long("id_lista_correo", "Id grupo correos mail");
                ExchangeVariable indSmsVar = new ExchangeVariable_Long("ind_sms", "Ind sms", true);
                ExchangeVariable idListaSmsVar = new ExchangeVariable_Long("id_lista_sms", "Id grupo correos sms");
                ExchangeVariable optimistLockVar = new ExchangeVariable_Long("optimist_lock", "Optimist Lock");

                // Positions here are the contract with the getters: id_dege_estado is +0 and
                // optimist_lock is +7, so inserting or reordering entries shifts every getter
                // after the change.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                        idDegeEstadoVar,
                        desDegeEstadoVar,
                        indEnvioLibroVar,
                        indCorreoVar,
                        idListaCorreoVar,
                        indSmsVar,
                        idListaSmsVar,
                        optimistLockVar
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Config() {
                // Built with both flags true, unlike its parent Estados; it is the structure read
                // through getConfigCount and getConfig(n).
                this("Config", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public long getIdDegeEstado() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
            }

            public String getDesDegeEstado() throws InvalidRequest {
                // The only String getter in Config and the only one passing false as
                // readFieldValue's second argument; the value is not unboxed, so a null from
                // readFieldValue is returned as is.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public long getIndEnvioLibro() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
            }

            public long getIndCorreo() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
            }

            public long getIdListaCorreo() throws InvalidRequest {
                // Unboxing the Long into long throws NullPointerException if readFieldValue yields
                // null; this applies to every long getter in Config, including those for variables
                // declared without the trailing true.
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
            }

            public long getIndSms() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
            }

            public long getIdListaSms() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
            }

            public long getOptimistLock() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
            }
        }
    }

    public static class Elementos extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected Elementos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            Instalacion instalacion = new Instalacion();

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                    instalacion
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Elementos() {
            this("Elementos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Count of Instalacion rows inside Elementos; bound for getInstalacion(n).
         */
        public int getInstalacionCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Instalacion getInstalacion(int n) throws InvalidRequest {
            return (Instalacion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        public static class Instalacion extends ExchangeStructure {
            /**
             * Offset of the single "cod_instalacion" variable in simpleDefinitions.
             */
            private int nInitialSimpleDefinition;

            protected Instalacion(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable codInstalacionVar = new ExchangeVariable_String("cod_instalacion","Codigo de la instalacion",true);

                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                	codInstalacionVar
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Instalacion() {
                // Both flags true, matching the count-and-index access in Elementos.
                this("instalacion", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getCodInstalacion() throws InvalidRequest{
            	// Returns the String with no unboxing, passing false as the second argument like
            	// getDesDegeEstado.
            	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
            }
        }
    }
}
