/*
 * Describes the request read by the CenOpeDeinModAccAsoc service: a top-level structure holding an
 * AccAsocModList, which in turn holds AccAsocModReg records of four fields each. Access runs
 * downward: getAccAsocModList fetches the list, getAccAsocModRegCount and getAccAsocModReg(i) walk
 * its records, and each record's getters return one field by its fixed position. Unlike the result
 * side, fields and definitions are assigned directly rather than appended, so positions start at 0
 * with no offset.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * This is the <code>Request</code> interface for handling request/result duples of the <code>CenOpeDeinModAccAsoc</code> middleware service.
 */

public interface ICenOpeDeinModAccAsocRequest extends isf.servlets.Request, isf.servlets.IValidable {
	static class __CenOpeDeinModAccAsoc__  extends isf.servlets.ExchangeStructure {


		public __CenOpeDeinModAccAsoc__  () {
			super("CenOpeDeinModAccAsoc",false,false);
			isf.servlets.ExchangeStructure [] complexDefinitions = {new AccAsocModList()}; 
			this.complexDefinitions = complexDefinitions;
		}

		public AccAsocModList getAccAsocModList() throws isf.servlets.InvalidRequest {
			// Reads instance 0 only, so only the first list in the request is returned.
			AccAsocModList instance = (AccAsocModList) readFinalStructureForRead(0).readInstance(0);
			return instance;
		}

	}

	public static class AccAsocModList extends isf.servlets.ExchangeStructure {


		public AccAsocModList() {
			super("AccAsocModList",false,false);
			isf.servlets.ExchangeStructure [] complexDefinitions = {new AccAsocModReg()};
			this.complexDefinitions = complexDefinitions;
		}


		/**
		 * Callers loop i from 0 up to, but not including, this count when calling
		 * getAccAsocModReg.
		 */
		public int getAccAsocModRegCount() throws isf.servlets.InvalidRequest {
			return readFinalStructureForRead(0).readInstanceCount();
		} 

		public AccAsocModReg getAccAsocModReg(int i) throws isf.servlets.InvalidRequest {
			AccAsocModReg instance = (AccAsocModReg) readFinalStructureForRead(0).readInstance(i);
			return instance;
		}

		public static class AccAsocModReg extends isf.servlets.ExchangeStructure {


			public AccAsocModReg() {
				super("AccAsocModReg",true,true);
				// Getter indices 0 to 3 follow this order: cod_equipo_afectado, id_accion,
				// id_dein_agr_acc, optimist_lock.
				isf.servlets.ExchangeVariable [] fields = {new isf.servlets.ExchangeVariable_String("cod_equipo_afectado","",true),
				 new isf.servlets.ExchangeVariable_Long("id_accion","",true),
				 new isf.servlets.ExchangeVariable_Long("id_dein_agr_acc","",true),
				 new isf.servlets.ExchangeVariable_Long("optimist_lock","",true)};
				this.fields = fields;
			}


			public String getCodEquipoAfectado() throws isf.servlets.InvalidRequest {
				String value = (String)readFieldValue(fields[0],false);
				return value;
			}

			public long getIdAccion() throws isf.servlets.InvalidRequest {
				// Long slots are read as a Long and unboxed to long; the string getter passes
				// false as the second argument, while these pass true.
				Long wrapper = (Long)readFieldValue(fields[1],true);
				long value = wrapper.longValue();
				return value;
			}

			public long getIdDeinAgrAcc() throws isf.servlets.InvalidRequest {
				Long wrapper = (Long)readFieldValue(fields[2],true);
				long value = wrapper.longValue();
				return value;
			}

			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				Long wrapper = (Long)readFieldValue(fields[3],true);
				long value = wrapper.longValue();
				return value;
			}

		}

	}

	public AccAsocModList getAccAsocModList() throws isf.servlets.InvalidRequest;

}
