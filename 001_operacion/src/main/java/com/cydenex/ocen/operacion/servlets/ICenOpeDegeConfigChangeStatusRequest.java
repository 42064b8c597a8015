/*
 * Models a request that changes status configuration. The top level holds one Global structure,
 * and Global holds a repeatable list of entries named config. Each entry has eight variables:
 * id_dege_estado, id_dege_padre, id_perfil, four boolean int_ flags and optimist_lock. Unlike the
 * other request classes here, these classes extend ExchangeStructure and install
 * StructureArrangerNudeImpl. Readers call getGlobal, then getConfigCount and getConfig by index,
 * and read each field through typed getters. No exists methods are defined, so every
 * InvalidRequest reaches the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDegeConfigChangeStatusRequest extends Request, IValidable {

	public Global getGlobal() throws InvalidRequest;

	public static class __CenOpeDegeConfigChangeStatus__ extends ExchangeStructure {

		/**
		 * Index of the Global child definition.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeDegeConfigChangeStatus__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aExchangeStructure;

			aExchangeStructure = new ExchangeStructure[] {
				new Global()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public __CenOpeDegeConfigChangeStatus__() {
			this("CenOpeDegeConfigChangeStatus", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Reads instance 0 only; with no exists method to check first, a failing read propagates
		 * as InvalidRequest.
		 */
		public Global getGlobal() throws InvalidRequest {
			return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

	}

	public static class Global extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aExchangeStructure;

			aExchangeStructure = new ExchangeStructure[] {
				new Config()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public Global() {
			this("Global", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Number of config entries; getConfig accepts indexes from 0 to this count minus 1.
		 */
		public int getConfigCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Config getConfig(int index) throws InvalidRequest {
			return (Config)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}

		public static class Config extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Config(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] aExchangeVariable;

				// Getter offsets 0 to 7 follow this order; for example, int_opr_masivo is sixth
				// and is read at offset 5.
				aExchangeVariable = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_dege_estado", "", true),
					new ExchangeVariable_Long("id_dege_padre", "", true),
					new ExchangeVariable_Long("id_perfil", "", true),
					new ExchangeVariable_Boolean("int_opr", "", true),
					new ExchangeVariable_Boolean("int_no_opr", "", true),
					new ExchangeVariable_Boolean("int_opr_masivo", "", true),
					new ExchangeVariable_Boolean("int_no_opr_masivo", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(aExchangeVariable);
			}
			public Config() {
				// The structure is registered under the lowercase name config, not the class name.
				this("config", true, true);
				writeArranger( new StructureArrangerNudeImpl(this) );
			}

			public long getIdDegeEstado() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
			}

			public long getIdDegePadre() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
			}

			public long getIdPerfil() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
			}

			/**
			 * Each of the four boolean flags is cast to Boolean and unboxed, passing true to
			 * readFieldValue as the long getters do.
			 */
			public boolean getIntOpr() throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
			}

			public boolean getIntNoOpr() throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true);
			}

			public boolean getIntOprMasivo() throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
			}

			public boolean getIntNoOprMasivo() throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true);
			}

			/**
			 * Offset 7, the last entry; the matching result structure returns a value under the
			 * same name, optimist_lock.
			 */
			public long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true);
			}

		}

	}

}
