/*
 * Models the incoming request for a configuration-Odc relation operation as a root structure
 * holding a repeatable list of Odc entries, each with five typed variables. The nested root class
 * mirrors the interface's list accessors: its constructor registers an Odc template and keeps the
 * ordinal that registration returns, and every read goes through that ordinal. Each Odc does the
 * same with its variable definitions and reads field k at base ordinal plus k, so the definitions
 * array order and the getter offsets must stay in step. The exists methods turn an InvalidRequest
 * into false instead of propagating it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Callers walk the list by asking getOdcCount, then getOdc for each index from 0 up to that count
 * minus one.
 */
public interface ICenOpeRelaConfigOdcRequest extends Request, IValidable {
	/* MÉTODOS DE ACCESO A LAS ESTRUCTURAS CompoundList ("LISTA") */
	// Tamaño de la lista "Odc"
	int getOdcCount() throws InvalidRequest;

	// Acceder al elemento de la posición indicada en la lista "Odc"
	Odc getOdc(int index) throws InvalidRequest;

	boolean existsOdc();

	/* ESTRUCTURAS UTILIZADAS POR DICHA CompoundList ("LISTA") */
	class __CenOpeRelaConfigOdc__ extends ExchangeStructure3 {
		// HIERARCHY DEFINITION ORDINALS
		private int nInitialComplexDefinition;

		protected __CenOpeRelaConfigOdc__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINITION OF COMPLEX STRUCTURES
			final ExchangeStructure[] complexDefinitions = { new Odc() };
			// The returned ordinal is where the Odc template sits among this structure's complex
			// definitions; the getters add 0 to it, so a second template appended here would be
			// reached at offset 1.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaConfigOdc__() {
			this("CenOpeRelaConfigOdc", false, false);
			/* SET STRUCTURE ARRANGER */
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// TAM Odc de la lista
		public int getOdcCount() throws InvalidRequest {
			ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
			return _instance_nInitialComplexDefinition_0.readInstanceCount();
		}

		// Obtener el Odc de la posición indicada en la lista Odc
		public Odc getOdc(int nOdc) throws InvalidRequest {
			ExchangeStructure _instance_nInitialComplexDefinition_0 = readFinalStructureForRead(nInitialComplexDefinition + 0);
			// The index is handed straight to readInstance; with three parsed entries, the valid
			// indexes are 0, 1 and 2.
			return (Odc) _instance_nInitialComplexDefinition_0.readInstance(nOdc);
		}

		public boolean existsOdc() {
			try {
				// An empty list and a list whose read throws InvalidRequest both give false.
				return getOdcCount() > 0;
			} catch (InvalidRequest e) {
				return false;
			}
		}

	}

	class Odc extends ExchangeStructure3 {
		// HIERARCHY DEFINITION ORDINALS
		private int nInitialSimpleDefinition;

		protected Odc(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINITION OF SIMPLE STRUCTURES
			final ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_rela_config_odc", "primary key del registro en tabla de bd", true), new ExchangeVariable_Long("activo", "activo o no", true), new ExchangeVariable_Long("optimist_lock", "optimist_lock del registro en bd"),
					new ExchangeVariable_Long("id_secuencial_elementos", ""), new ExchangeVariable_String("cod_tipo_odc", "") };
			// Getter offsets follow this order: 0 id_rela_config_odc, 1 activo, 2 optimist_lock, 3
			// id_secuencial_elementos, 4 cod_tipo_odc.
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public Odc() {
			this("Odc", true, false);
			/* SET STRUCTURE ARRANGER */
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdRelaConfigOdc() throws InvalidRequest {
			// The flag passed to readFieldValue is true for the three getters that return
			// primitive long and false for the two that return a nullable Long or String.
			return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);

		}

		/**
		 * Presence means the read did not throw InvalidRequest; the value read is discarded.
		 */
		public boolean existsIdRelaConfigOdc() {
			try {
				getIdRelaConfigOdc();
				return true;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public long getActivo() throws InvalidRequest {
			return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);

		}

		public boolean existsActivo() {
			try {
				getActivo();
				return true;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getOptimistLock() throws InvalidRequest {
			return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsOptimistLock() {
			try {
				// Because the Long is returned boxed, absence can appear as null as well as an
				// exception, so both count as missing.
				return getOptimistLock() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);

		}

		public boolean existsIdSecuencialElementos() {
			try {
				getIdSecuencialElementos();
				return true;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public String getCodTipoOdc() throws InvalidRequest {
			return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsCodTipoOdc() {
			try {
				return getCodTipoOdc() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

	}

}
