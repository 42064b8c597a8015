/*
 * Declares the request side of CenOpeModifCodIntCodClassXm: a Long id and an Integer lock that are
 * read as required, and two optional strings. The nested structure registers the four field
 * definitions in order. Each getter reads its field at the start index plus a fixed offset and
 * casts the stored value to the expected wrapper. Every existsX method calls its getter: for the
 * required fields it reports false only when the getter throws InvalidRequest, and for the
 * optional strings it also reports false on null. The structure also carries a replaceable Session
 * object.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifCodIntCodClassXmRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public abstract long getIdIndis() throws isf.servlets.InvalidRequest;

	public abstract boolean existsIdIndis();

	public abstract java.lang.String getCodInterno() throws isf.servlets.InvalidRequest;

	public abstract boolean existsCodInterno();

	public abstract java.lang.String getCodClasificacionXm() throws isf.servlets.InvalidRequest;

	public abstract boolean existsCodClasificacionXm();

	public abstract int getOptimistLock() throws isf.servlets.InvalidRequest;

	public abstract boolean existsOptimistLock();

	public static class __CenOpeModifCodIntCodClassXm__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Base returned by appendSimpleDefinitions; id_indis, cod_interno, cod_clasificacion_xm
		 * and optimistLock sit at base+0 through base+3.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeModifCodIntCodClassXm__(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			// The entries built with a third argument of true are exactly the ones the getters
			// read as required. The lock field's name string here is optimistLock, not the
			// optimist_lock spelling used in the turns result.
			isf.servlets.ExchangeVariable[] simpleDefinitions = { new isf.servlets.ExchangeVariable_Long("id_indis", "", true) // 1
					, new isf.servlets.ExchangeVariable_String("cod_interno", "") // 2
					, new isf.servlets.ExchangeVariable_String("cod_clasificacion_xm", "") // 3
					, new isf.servlets.ExchangeVariable_Int("optimistLock", "", true) // 4
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeModifCodIntCodClassXm__(/* 2NSWRI */) {
			this("CenOpeModifCodIntCodClassXm", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}


		/** SESSION */
		isf.servlets.Session SESSION = new isf.servlets.Session() {
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};

		void writeSession(isf.servlets.Session value) {
			SESSION = value;
		}

		isf.servlets.Session readSession() {
			return SESSION;
		}

		public long getIdIndis() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_ID_INDIS
			return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_ID_INDIS */],
					true)/* REQUIRED */).longValue();
		}

		public boolean existsIdIndis() {
			try {
				getIdIndis();
				return true;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public java.lang.String getCodInterno() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_COD_INTERNO
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_COD_INTERNO */],
					false)/* OPTIONAL */;
		}

		public boolean existsCodInterno() {
			try {
				return (getCodInterno() != null) ? true : false;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public java.lang.String getCodClasificacionXm() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_COD_CLASIFICACION_XM
			return (java.lang.String) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 2/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_COD_CLASIFICACION_XM */], false)/* OPTIONAL */;
		}

		public boolean existsCodClasificacionXm() {
			try {
				return (getCodClasificacionXm() != null) ? true : false;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public int getOptimistLock() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_OPTIMIST_LOCK
			// The value is cast to Integer and unboxed to int, unlike the Long-typed lock fields
			// in the other structures here.
			return ((java.lang.Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_OPTIMIST_LOCK */],
					true)/* REQUIRED */).intValue();
		}

		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}
}
