package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request view of the exchange CenOpeBloqueos. It is read-only: one Central that holds a list of
 * Datos rows. Every access can fail with InvalidRequest.
 */
public interface ICenOpeBloqueosRequest extends Request, IValidable {

	/**
	 * <p> Gets the Central.</p>
	 */
	Central getCentral()
		throws InvalidRequest;
	
	/**
	 * <p> Verifies if this Central exists.</p>
	 */
	boolean existsCentral();

	/**
	 * <p>Root exchange structure for the exchange class 'CenOpeBloqueos'.</p>
	 */
	class __CenOpeBloqueos__ extends ExchangeStructure3 {

		/**
		 * Index of this structure's first complex definition, as returned by
		 * appendComplexDefinitions. Central sits at this offset plus 0, the only place in the
		 * array below.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeBloqueos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure vDefinitions[] = { 
					new Central(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		/**
		 * The public form fixes the name CenOpeBloqueos and makes the root neither repeatable nor
		 * mandatory. Java runs this(...) first, so the arranger is written only after Central has
		 * been appended.
		 */
		public __CenOpeBloqueos__() {
			this("CenOpeBloqueos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * <p> Gets the Central.</p>
		 */
		public Central getCentral()
			throws InvalidRequest {
			// Central is not repeatable, so only instance 0 is ever read.
			return (Central)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		/**
		 * <p> Verifies if this Central exists.</p>
		 */
		public boolean existsCentral() {
			// A null Central and a failed read both give false. InvalidRequest never escapes this
			// method.
			try {
				return getCentral() != null;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

	}

	/**
	 * Container for the Datos rows. Datos is its only complex definition, so every accessor below
	 * uses offset plus 0.
	 */
	public class Central extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected Central(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure vDefinitions[] = { 
					new Datos(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public Central() {
			this("Central", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * <p> Gets the count of Datos.</p>
		 */
		public int getDatosCount()
			throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		/**
		 * <p> Gets the Datos with the index nIndex.</p>
		 * @param nIndex
		 */
		public Datos getDatos(int nIndex)
			throws InvalidRequest {
			// nIndex is zero-based up to getDatosCount() - 1. For example, three rows give indices
			// 0, 1 and 2.
			return (Datos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
		}

		/**
		 * <p> Verifies if any Datos exists.</p>
		 */
		public boolean existsDatos() {
			// True only when there is at least one row. Zero rows and a failed read both give
			// false.
			try {
				return getDatosCount() > 0;
			} catch (InvalidRequest exc) {
				;
			}
			return false;
		}

		/**
		 * One request row. The public constructor declares it repeatable and mandatory, which is
		 * why Central exposes a count and an index.
		 */
		public static class Datos extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Getters reach each entry at nInitialSimpleDefinition plus its position here, so
				// getMes reads position 4. Inserting or reordering entries means renumbering every
				// getter after that point. Entries with a trailing true are read with true and
				// returned as primitives. The rest are read with false and returned as Long, which
				// may be null.
				ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Long("id_cenope_bloqueo_entidad", "Identificador del bloqueo de la entidad"),
					new ExchangeVariable_Long("id_cenope_bloqueo_mensual", "Identificador del bloqueo mensual de la central"),
					new ExchangeVariable_Long("id_secuencial_elementos", "Identificador de la central", true),
					new ExchangeVariable_Long("ano", "Anio del bloqueo", true),
					new ExchangeVariable_Long("mes", "Mes del bloqueo", true),
					new ExchangeVariable_Boolean("bloq_imp", "Si vale uno indica que será bloqueado", true),
					new ExchangeVariable_Boolean("bloq_opr", "Si vale uno indica que será bloqueado", true),
					new ExchangeVariable_Boolean("bloq_indisp", "Si vale uno indica que será bloqueado", true),
					new ExchangeVariable_Boolean("bloq_sfioro", "Si vale uno indica que será bloqueado", true),
					new ExchangeVariable_Boolean("bloq_evento", "Si vale uno indica que será bloqueado", true),
					new ExchangeVariable_Boolean("changeB", "", true),
					new ExchangeVariable_Boolean("changeBOpr", "", true),
					new ExchangeVariable_Long("optimist_lock_entidad", "Optimist"),
					new ExchangeVariable_Long("optimist_lock_mensual", "Optimist"),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
			}

			public Datos() {
				this("Datos", true, true);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/**
			 * <p> Gets the IdCenopeBloqueoEntidad.</p>
			 */
			public Long getIdCenopeBloqueoEntidad()
				throws InvalidRequest {
				// Optional field that may return null. Check for null before unboxing it into a
				// long.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
			}

			/**
			 * <p> Verifies if this IdCenopeBloqueoEntidad exists.</p>
			 */
			public boolean existsIdCenopeBloqueoEntidad() {
				try {
					return getIdCenopeBloqueoEntidad() != null;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the IdCenopeBloqueoMensual.</p>
			 */
			public Long getIdCenopeBloqueoMensual()
				throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
			}

			/**
			 * <p> Verifies if this IdCenopeBloqueoMensual exists.</p>
			 */
			public boolean existsIdCenopeBloqueoMensual() {
				try {
					return getIdCenopeBloqueoMensual() != null;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the IdSecuencialElementos.</p>
			 */
			public long getIdSecuencialElementos()
				throws InvalidRequest {
				// The cast result is unboxed to long. A null read would therefore throw
				// NullPointerException, not InvalidRequest.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true);
			}

			/**
			 * <p> Verifies if this IdSecuencialElementos exists.</p>
			 */
			public boolean existsIdSecuencialElementos() {
				try {
					// The value is discarded. Presence here only means the read did not throw
					// InvalidRequest, and the same holds for every primitive exists method below.
					getIdSecuencialElementos();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the Ano.</p>
			 */
			public long getAno()
				throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true);
			}

			/**
			 * <p> Verifies if this Ano exists.</p>
			 */
			public boolean existsAno() {
				try {
					getAno();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the Mes.</p>
			 */
			public long getMes()
				throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],true);
			}

			/**
			 * <p> Verifies if this Mes exists.</p>
			 */
			public boolean existsMes() {
				try {
					getMes();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the BloqImp.</p>
			 */
			public boolean getBloqImp()
				throws InvalidRequest {
				// The definition text says a value of one means the item will be blocked. The
				// field is exposed as a boolean, and the other bloq_ fields follow the same
				// pattern.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],true);
			}

			/**
			 * <p> Verifies if this BloqImp exists.</p>
			 */
			public boolean existsBloqImp() {
				try {
					getBloqImp();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the BloqOpr.</p>
			 */
			public boolean getBloqOpr()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],true);
			}

			/**
			 * <p> Verifies if this BloqOpr exists.</p>
			 */
			public boolean existsBloqOpr() {
				try {
					getBloqOpr();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the BloqIndisp.</p>
			 */
			public boolean getBloqIndisp()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],true);
			}

			/**
			 * <p> Verifies if this BloqIndisp exists.</p>
			 */
			public boolean existsBloqIndisp() {
				try {
					getBloqIndisp();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the BloqSfioro.</p>
			 */
			public boolean getBloqSfioro()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8],true);
			}

			/**
			 * <p> Verifies if this BloqSfioro exists.</p>
			 */
			public boolean existsBloqSfioro() {
				try {
					getBloqSfioro();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the BloqEvento.</p>
			 */
			public boolean getBloqEvento()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9],true);
			}

			/**
			 * <p> Verifies if this BloqEvento exists.</p>
			 */
			public boolean existsBloqEvento() {
				try {
					getBloqEvento();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the ChangeB.</p>
			 */
			public boolean getChangeB()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10],true);
			}

			/**
			 * <p> Verifies if this ChangeB exists.</p>
			 */
			public boolean existsChangeB() {
				try {
					getChangeB();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the ChangeBOpr.</p>
			 */
			public boolean getChangeBOpr()
				throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11],true);
			}

			/**
			 * <p> Verifies if this ChangeBOpr exists.</p>
			 */
			public boolean existsChangeBOpr() {
				try {
					getChangeBOpr();
					return true;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the OptimistLockEntidad.</p>
			 */
			public Long getOptimistLockEntidad()
				throws InvalidRequest {
				// Optional and returned as Long, so null is possible, unlike the mandatory fields
				// above.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12],false);
			}

			/**
			 * <p> Verifies if this OptimistLockEntidad exists.</p>
			 */
			public boolean existsOptimistLockEntidad() {
				try {
					return getOptimistLockEntidad() != null;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

			/**
			 * <p> Gets the OptimistLockMensual.</p>
			 */
			public Long getOptimistLockMensual()
				throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13],false);
			}

			/**
			 * <p> Verifies if this OptimistLockMensual exists.</p>
			 */
			public boolean existsOptimistLockMensual() {
				try {
					return getOptimistLockMensual() != null;
				} catch (InvalidRequest exc) {
					;
				}
				return false;
			}

		}

	}

}
