/*
 * Describes the request of a per-item delete as an outer structure plus a nested list. The outer
 * structure holds four simple fields, described as whether to launch the recalculation, whether to
 * poll an unattended run or relaunch it, the key for the unattended exchange, and whether to mark
 * the system busy, and it also holds one lis_cur_borra list of cur entries, each with an
 * id_gra_cur and an optimist_lock. Each structure registers its definitions in its constructor and
 * keeps the offset the framework returns. Every getter reads at that offset plus the field's
 * position, so the getters depend on the order of the declaration arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The getters repeat those of the nested __CenOpeCeiGraCurGruDeletePer__ class, one per field, and
 * each may throw InvalidRequest.
 */
public interface ICenOpeCeiGraCurGruDeletePerRequest extends Request, IValidable  {
	public LisCurBorra getLisCurBorra() throws InvalidRequest;
	public Boolean getEjecutarRecal() throws InvalidRequest;
	public Boolean getDataReady() throws InvalidRequest;
	public String getKey() throws InvalidRequest;
	public Boolean getFlgSystemBusy() throws InvalidRequest;
	public static class __CenOpeCeiGraCurGruDeletePer__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeCeiGraCurGruDeletePer__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Entry order fixes the getter offsets: with offset n, ejecutar_recal is at n+0,
			// data_ready at n+1, key at n+2 and flg_system_busy at n+3. Reordering or inserting
			// here without changing the getters makes them read the wrong field or cast to the
			// wrong type.
			isf.servlets.ExchangeVariable[] simpleDefinitions= {
				new ExchangeVariable_Boolean("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true),
				new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
				new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida"),
				new ExchangeVariable_Boolean("flg_system_busy", "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true"),
			};
			// The returned start index points into the inherited simpleDefinitions, which the
			// getters index, not into this local array of the same name.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			isf.servlets.ExchangeStructure[] complexDefinitions= {
				new LisCurBorra(),
			};
			// lis_cur_borra is the only complex definition, so it always sits at
			// nInitialComplexDefinition + 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiGraCurGruDeletePer__() {
			this("CenOpeCeiGraCurGruDeletePer", false, false);
			// Only the public constructor installs the arranger, after fixing the root name and
			// passing false for both flags.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public LisCurBorra getLisCurBorra() throws InvalidRequest {
			// Reads instance 0 because lis_cur_borra is built with both flags false and is held as
			// a single instance.
			return (LisCurBorra)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public Boolean getEjecutarRecal() throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Boolean getDataReady() throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public String getKey() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public Boolean getFlgSystemBusy() throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

	}

	public static class LisCurBorra extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected LisCurBorra(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions= {
				new Cur(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCurBorra() {
			this("lis_cur_borra", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * getCurCount and getCur are used together: with three cur entries, the valid indexes for
		 * getCur are 0, 1 and 2.
		 */
		public int getCurCount() throws InvalidRequest {
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Cur getCur(int i) throws InvalidRequest {
			return (Cur)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		public static class Cur extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable[] simpleDefinitions= {
					new ExchangeVariable_Long("id_gra_cur", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Cur() {
				// Both flags are true here, unlike lis_cur_borra, and getCur reads entries by
				// index, so the list can hold several cur entries.
				this("cur", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public Long getIdGraCur() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public Long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

		}

	}

}
