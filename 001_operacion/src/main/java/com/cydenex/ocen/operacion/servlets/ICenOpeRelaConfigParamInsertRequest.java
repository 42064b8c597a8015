/*
 * Models an insert request for parameter relations as three nested levels: a root holding a lista,
 * a lista holding a list of nodoDatos entries, and each nodoDatos carrying cod_instalacion,
 * cod_parametro_pi, cod_unidad and a Long num_min_per_medida. Every level registers its child
 * template or fields in the protected constructor and keeps the returned ordinal, then the public
 * constructor attaches a StructureArrangerNudeImpl, not the Impl2 arranger used by the Odc
 * request. Callers go through getLista(), then getNodoDatosCount() and getNodoDatos(i) for each
 * index below that count.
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

public interface ICenOpeRelaConfigParamInsertRequest extends Request, IValidable {
	/* MÉTODOS DE ACCESO A LAS ESTRUCTURAS CompoundList ("LISTA") */
	// Acceder al elemento "Lista"
	public ICenOpeRelaConfigParamInsertRequest.Lista getLista() throws InvalidRequest;

	/* ESTRUCTURAS UTILIZADAS POR DICHA CompoundList ("LISTA") */
	public class __CenOpeRelaConfigParamInsert__ extends ExchangeStructure {
		// HIERARCHY DEFINITION ORDINALS
		private int nInitialComplexDefinition;

		protected __CenOpeRelaConfigParamInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// DEFINITION OF COMPLEX STRUCTURES
			final ExchangeStructure[] complexDefinitions = { new Lista() };
			// The root stores the ordinal of the lista template; getLista reads at that ordinal
			// plus 0.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

		}

		public __CenOpeRelaConfigParamInsert__() {
			this("CenOpeRelaConfigParamInsert", false, false);
			/* SET STRUCTURE ARRANGER */
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		// Obtener la Lista
        public ICenOpeRelaConfigParamInsertRequest.Lista getLista() throws InvalidRequest {
            ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Only instance 0 is read, so a request yields a single lista through this getter.
            return (Lista) _instance_nInitialComplexDefinition_0.readInstance(0);
        }

    }

	public class Lista extends ExchangeStructure {
		// HIERARCHY DEFINITION ORDINALS
		private int nInitialComplexDefinition;

		protected Lista(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// DEFINITION OF COMPLEX STRUCTURES
			final ExchangeStructure[] complexDefinitions = { new NodoDatos() };
			// The same pattern one level down: the NodoDatos template ordinal is kept for the
			// count and index getters.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public Lista() {
            this("lista", true, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

		// TAM NodoDatos de la lista
        public int getNodoDatosCount() throws InvalidRequest {
            ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            return _instance_nInitialComplexDefinition_0.readInstanceCount();
        }

        // Obtener el NodoDatos de la posición indicada en la lista NodoDatos
        public NodoDatos getNodoDatos(int nNodoDatos) throws InvalidRequest {
            ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
            // The index goes straight to readInstance; for a count of 2, indexes 0 and 1 are the
            // valid ones.
            return (NodoDatos) _instance_nInitialComplexDefinition_0.readInstance(nNodoDatos);
        }

        /**
         * Static nested inside Lista, so outside code refers to it as Lista.NodoDatos, and it is
         * the type getNodoDatos casts to.
         */
        public static class NodoDatos extends ExchangeStructure {
			// HIERARCHY DEFINITION ORDINALS
			private int nInitialField;

			protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// DEFINITION OF FIELDS
				final ExchangeVariable[] fields = {
						new ExchangeVariable_String("cod_instalacion", "", true),
                        new ExchangeVariable_String("cod_parametro_pi", "", true),
                        new ExchangeVariable_String("cod_unidad", "", true),
                        new ExchangeVariable_Long("num_min_per_medida", "", true)
                };
                // Fields are registered with appendFields and read from the fields array rather
                // than simpleDefinitions; offsets 0 to 3 follow this array's order.
                this.nInitialField = appendFields(fields);
            }

            public NodoDatos() {
                this("nodoDatos", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getCodInstalacion() throws InvalidRequest {
                // The three String codes are read with flag false and returned as objects; only
                // num_min_per_medida uses true and comes back as primitive long.
                return (String) readFieldValue(fields[nInitialField + 0], false);
            }

            public String getCodParametroPi() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 1], false);
            }

            public String getCodUnidad() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 2], false);
            }

            public long getNumMinPerMedida() throws InvalidRequest {
                return (Long) readFieldValue(fields[nInitialField + 3], true);
            }
        }
    }
}
