/*
 * Declares a request whose root, cen_ope_dein_set_config, holds one
 * configuracion_descargo_interno, which holds repeated parametro records of a string id, an int
 * and a long. Each level appends its definitions with appendComplexDefinitions or appendFields and
 * keeps the returned start index, so getters address a slot as that start plus a fixed offset.
 * Each public constructor first runs the protected one, which builds the definitions, and then
 * installs a StructureArrangerNudeImpl over the finished structure. A reader goes root,
 * getConfiguracionDescargoInterno, getParametroCount, then getParametro for each index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinSetConfigRequest extends Request, IValidable {
	public ConfiguracionDescargoInterno getConfiguracionDescargoInterno() throws InvalidRequest;

    public static class __CenOpeDeinSetConfig__ extends ExchangeStructure {
        /**
         * Start index returned by appendComplexDefinitions; start + 0 is the
         * ConfiguracionDescargoInterno appended in the constructor.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeDeinSetConfig__(String strName, boolean bRepeatable, boolean bMandatory) {
            // bMandatory goes to super's second argument and bRepeatable to its third, the
            // opposite of this constructor's parameter order. Every caller in these files passes
            // two equal flags, so the swap changes nothing for them, but a caller passing unequal
            // flags must allow for it.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new ConfiguracionDescargoInterno()
            };
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }

        public __CenOpeDeinSetConfig__() {
            this("cen_ope_dein_set_config", false, false); //$NON-NLS-1$
            // Java requires this(...) to come first, so the arranger is always installed after the
            // definitions have been appended.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public ConfiguracionDescargoInterno getConfiguracionDescargoInterno() throws InvalidRequest {
            return (ConfiguracionDescargoInterno)(readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(0));
        }

    } // class __CenOpeDeinSetConfig__
	
    public static class ConfiguracionDescargoInterno extends ExchangeStructure {
        private int nInitialComplexDefinition;
		
        static public class Parametro extends ExchangeStructure {
            /**
             * Start of this record's three fields within fields; offsets 0, 1 and 2 give
             * id_dein_config_campos, obligatorio and optimist_lock, in evFields order.
             */
            private int nInitialField;

            protected Parametro(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] evFields = new ExchangeVariable[] {
                    new ExchangeVariable_String("id_dein_config_campos", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Int("obligatorio", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Long("optimist_lock", "", true) //$NON-NLS-1$ //$NON-NLS-2$
                };
                nInitialField = appendFields(evFields);
            }
			
            public Parametro() {
                // Passes bRepeatable true and bMandatory true. Through the swapped super call
                // this becomes super("parametro", true, true), unlike the flags PrintTarjReg passes
                // directly.
                this("parametro", true, true); //$NON-NLS-1$
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getIdDeinConfigCampos() throws InvalidRequest {
                // Read with false and returned as a String with no unboxing, while the int and
                // long getters pass true and unbox the result.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            public int getObligatorio() throws InvalidRequest {
                // Cast to Integer and unboxed, so the stored value must be a non-null Integer.
                return ((Integer)readFieldValue(fields[nInitialField + 1], true)).intValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
            }

        } // class Parametro
		
        protected ConfiguracionDescargoInterno(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new Parametro()
            };
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }
		
        public ConfiguracionDescargoInterno() {
            this("configuracion_descargo_interno", false, false); //$NON-NLS-1$
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getParametroCount() throws InvalidRequest {
            // Number of parametro instances; valid getParametro indexes run from 0 to this count
            // minus 1, for example 0 to 4 for a count of 5.
            return readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstanceCount();
        }

        public Parametro getParametro(int nInstance) throws InvalidRequest {
            return (Parametro)readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(nInstance);
        }

    } // class ConfiguracionDescargoInterno

} // interface ICenOpeDeinSetConfigRequest
