/*
 * Exposes a modification request as a tree of typed wrappers: __CenOpeDeinMod__ holds one
 * DeinModLista, which holds repeatable DeinModReg records, and each record carries seventeen
 * scalar fields and two sub-lists of OtReg records. Each level declares its child structures or
 * fields in its constructor and keeps the base index returned by appendComplexDefinitions or
 * appendFields. Every getter reads at that base plus a fixed offset, so the offsets must track the
 * order of the declaration arrays. A static per-thread session, set through writeSession, is read
 * by the two date getters, so it must be written on the calling thread before they run. Each
 * existsX method turns an InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Declares the accessors for the top-level list; __CenOpeDeinMod__ carries methods with these same
 * signatures.
 */
public interface ICenOpeDeinModRequest extends Request, IValidable
{
	public DeinModLista getDeinModLista() throws InvalidRequest;
	public boolean existsDeinModLista();

	static class __CenOpeDeinMod__ extends ExchangeStructure3
	{
		/**
		 * Base index of this structure's child definitions, as returned by
		 * appendComplexDefinitions; offset 0 is the DeinModLista declared in the constructor.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Static, so each thread has one value shared by every instance used on that thread. A
		 * thread with nothing written gets a fresh Session from initialValue, and a thread started
		 * from one that had a value inherits that value at creation, as InheritableThreadLocal
		 * does.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };
		
		/**
		 * Declares the single child and records where it landed, so getDeinModLista can address it
		 * as base plus 0; a new child goes at the end of the array and takes the next offset.
		 */
		protected __CenOpeDeinMod__(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = 
			{
				new DeinModLista(),
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeinMod__() 
		{
			this("CenOpeDeinMod", false, false);
			// The arranger is attached only after this(...) has returned, so the child definitions
			// already exist when it is built.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Must run on the thread that later calls getFecHorFinTs or getFecHorIniTs, because those
		 * read THREAD_SESSION directly; it replaces any earlier value for this thread only.
		 */
		void writeSession(Session session) 
		{
			THREAD_SESSION.set(session);
		}
		
		/**
		 * Returns the same per-thread value the date getters use, which is the initialValue
		 * Session if nothing was written or inherited on this thread.
		 */
		Session readSession() 
		{
			return THREAD_SESSION.get();
		}

		/**
		 * Reads instance 0 of the child at base plus 0 and casts it to DeinModLista.
		 */
		public DeinModLista getDeinModLista() throws InvalidRequest	
		{
			return (DeinModLista) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		/**
		 * Reports false both when the list comes back null and when reading it raises
		 * InvalidRequest.
		 */
		public boolean existsDeinModLista()
		{
			try {
				return getDeinModLista() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}		
		

	static class DeinModLista extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		
		protected DeinModLista(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = 
			{
				new DeinModReg(),
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DeinModLista() 
		{
			this("DeinModLista", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public int getDeinModRegCount() throws InvalidRequest {
			// existsDeinModReg relies on this count, so zero records and a read error both report
			// as absent.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		/**
		 * n goes straight to readInstance; callers iterate from 0 up to getDeinModRegCount() minus
		 * one.
		 */
		public DeinModReg getDeinModReg(int n) throws InvalidRequest {
			return (DeinModReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		
		public boolean existsDeinModReg()
		{
			try {
				return getDeinModRegCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		

		public static class DeinModReg extends ExchangeStructure3
		{
			/**
			 * Base index of the seventeen scalars; offsets 0 to 16 follow their order in the
			 * fields array. For example, fec_hor_fin_ts is the eighth entry and is therefore read
			 * at nInitialField + 7.
			 */
			private int nInitialField;
			/**
			 * Base index of the two sub-lists: +0 is OtAsocLista and +1 is OtDelAsocLista,
			 * matching the complexDefinitions array below.
			 */
			private int nInitialComplexDefinition;
			
			protected DeinModReg(String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_Long("addReplaceCards", ""),
					new ExchangeVariable_String("cod_act_fisico", "", true),
					new ExchangeVariable_String("cod_autorizante", "String"),
					new ExchangeVariable_String("cod_nodo_asociado", "", true),
					new ExchangeVariable_String("cod_usu_agente", ""),
					new ExchangeVariable_String("cod_usu_resp_trabajo", "", true),
					new ExchangeVariable_String("des_usu_agente", "String"),
					new ExchangeVariable_DateTime("fec_hor_fin_ts", "", true),
					new ExchangeVariable_DateTime("fec_hor_ini_ts", "", true),
					new ExchangeVariable_Long("id_dein_descargo", "", true),
					new ExchangeVariable_Long("id_dein_descargo_tarjetas", ""),
					new ExchangeVariable_Long("id_dein_estado", "", true),
					new ExchangeVariable_Long("id_dein_tipos_desc", "", true),
					new ExchangeVariable_Long("ind_relatorio", "", true),
					new ExchangeVariable_Long("ind_reposicion", "", true),
					new ExchangeVariable_Long("num_min_repos_emerg", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
				};
				// Inserting or reordering an entry in either array shifts every later offset the
				// getters rely on, so any change here must be mirrored in the getter indices.
				nInitialField = appendFields(fields);

				ExchangeStructure[] complexDefinitions = 
				{
					new OtAsocLista(),
					new OtDelAsocLista(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public DeinModReg() 
			{
				// Flagged repeatable (true), unlike the list levels above and below, which pass
				// false.
				this("DeinModReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getAddReplaceCards() throws InvalidRequest
			{
				// Object-typed getters pass false to readFieldValue and return the cast value as
				// is. A null result therefore reaches the caller, and the matching exists method
				// reports it as false.
				return (Long) readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsAddReplaceCards()
			{
				try {
					return getAddReplaceCards() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getCodActFisico() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}
			public boolean existsCodActFisico()
			{
				try {
					return getCodActFisico() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getCodAutorizante() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 2], false);
			}
			public boolean existsCodAutorizante()
			{
				try {
					return getCodAutorizante() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getCodNodoAsociado() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}
			public boolean existsCodNodoAsociado()
			{
				try {
					return getCodNodoAsociado() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getCodUsuAgente() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 4], false);
			}
			public boolean existsCodUsuAgente()
			{
				try {
					return getCodUsuAgente() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getCodUsuRespTrabajo() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 5], false);
			}
			public boolean existsCodUsuRespTrabajo()
			{
				try {
					return getCodUsuRespTrabajo() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public String getDesUsuAgente() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 6], false);
			}
			public boolean existsDesUsuAgente()
			{
				try {
					return getDesUsuAgente() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			/**
			 * Converts the stored date using the user id from the session last written by the
			 * current thread, not from this record alone.
			 */
			public java.util.Date getFecHorFinTs() throws InvalidRequest
			{
				return CenBdiTimeZoneHelper.getInstance()
						.convertToServerDate((Date) readFieldValue(fields[nInitialField + 7], false), __CenOpeDeinMod__.THREAD_SESSION.get().getUser().getId());
			}
			/**
			 * Goes through the time-zone conversion, so its answer also depends on the session
			 * written for the current thread.
			 */
			public boolean existsFecHorFinTs()
			{
				try {
					return getFecHorFinTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public java.util.Date getFecHorIniTs() throws InvalidRequest
			{
				// Same per-user conversion as getFecHorFinTs, applied to the ninth entry at offset
				// 8.
				return CenBdiTimeZoneHelper.getInstance()
						.convertToServerDate((Date) readFieldValue(fields[nInitialField + 8], false), __CenOpeDeinMod__.THREAD_SESSION.get().getUser().getId());
			}
			public boolean existsFecHorIniTs()
			{
				try {
					return getFecHorIniTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getIdDeinDescargo() throws InvalidRequest
			{
				// Fields declared with true are read with true and unboxed with longValue(), so
				// this getter returns a primitive and never null.
				return ((Long) readFieldValue(fields[nInitialField + 9], true)).longValue();
			}
			/**
			 * Reports true whenever the getter completes without InvalidRequest, whatever number
			 * it returns; the same holds for every primitive getter's exists method below.
			 */
			public boolean existsIdDeinDescargo()
			{
				try {
					getIdDeinDescargo();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public Long getIdDeinDescargoTarjetas() throws InvalidRequest
			{
				// Declared without the third constructor argument, like addReplaceCards, and read
				// the same nullable way; the other Long fields are declared with true and read
				// through primitive getters.
				return (Long) readFieldValue(fields[nInitialField + 10], false);
			}
			public boolean existsIdDeinDescargoTarjetas()
			{
				try {
					return getIdDeinDescargoTarjetas() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getIdDeinEstado() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 11], true)).longValue();
			}
			public boolean existsIdDeinEstado()
			{
				try {
					getIdDeinEstado();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getIdDeinTiposDesc() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 12], true)).longValue();
			}
			public boolean existsIdDeinTiposDesc()
			{
				try {
					getIdDeinTiposDesc();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getIndRelatorio() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 13], true)).longValue();
			}
			public boolean existsIndRelatorio()
			{
				try {
					getIndRelatorio();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getIndReposicion() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 14], true)).longValue();
			}
			public boolean existsIndReposicion()
			{
				try {
					getIndReposicion();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getNumMinReposEmerg() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 15], true)).longValue();
			}
			public boolean existsNumMinReposEmerg()
			{
				try {
					getNumMinReposEmerg();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public long getOptimistLock() throws InvalidRequest
			{
				// Offset 16 is the last of the seventeen fields; appending a field after
				// optimist_lock would take offset 17.
				return ((Long) readFieldValue(fields[nInitialField + 16], true)).longValue();
			}
			public boolean existsOptimistLock()
			{
				try {
					getOptimistLock();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public OtAsocLista getOtAsocLista() throws InvalidRequest	
			{
				// Reads instance 0 of the first declared child, which is the OtAsocLista.
				return (OtAsocLista) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}
			
			public boolean existsOtAsocLista()
			{
				try {
					return getOtAsocLista() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public OtDelAsocLista getOtDelAsocLista() throws InvalidRequest	
			{
				// Offset +1 addresses OtDelAsocLista, the second declared child. Swapping the two
				// entries in the constructor would mismatch these casts.
				return (OtDelAsocLista) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}
			
			public boolean existsOtDelAsocLista()
			{
				try {
					return getOtDelAsocLista() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			

			/**
			 * Inside this class, new OtReg() resolves to the nested OtAsocLista.OtReg, the
			 * three-field record, not the OtReg nested in OtDelAsocLista.
			 */
			public static class OtAsocLista extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;
				
				protected OtAsocLista(String strName, boolean bRepeatable, boolean bMandatory) 
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = 
					{
						new OtReg(),
					};

					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public OtAsocLista() 
				{
					this("OtAsocLista", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				public int getOtRegCount() throws InvalidRequest {
					// Returns zero as a count rather than null, and existsOtReg turns both zero
					// and InvalidRequest into false.
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}
				
				public OtReg getOtReg(int n) throws InvalidRequest {
					return (OtReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}
				
				public boolean existsOtReg()
				{
					try {
						return getOtRegCount() > 0;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
				

				public static class OtReg extends ExchangeStructure3
				{
					/**
					 * Offsets 0 to 2 follow cod_ot, id_dein_descargo and num_ot; this record has
					 * no optimist_lock.
					 */
					private int nInitialField;
					
					protected OtReg(String strName, boolean bRepeatable, boolean bMandatory) 
					{
						super(strName, bRepeatable, bMandatory);
						ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("cod_ot", "", true),
							new ExchangeVariable_Long("id_dein_descargo", "", true),
							new ExchangeVariable_Long("num_ot", "", true),
						};
						nInitialField = appendFields(fields);
					}

					public OtReg() 
					{
						// Repeatable, so one OtAsocLista may list several of these.
						this("OtReg", true, false);
						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public String getCodOt() throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 0], false);
					}
					public boolean existsCodOt()
					{
						try {
							return getCodOt() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
					public long getIdDeinDescargo() throws InvalidRequest
					{
						// Shares its name with the record-level getter but reads this row's own
						// field at offset 1.
						return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
					}
					public boolean existsIdDeinDescargo()
					{
						try {
							getIdDeinDescargo();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
					public long getNumOt() throws InvalidRequest
					{
						return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
					}
					public boolean existsNumOt()
					{
						try {
							getNumOt();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
				}		
					

			}		
				

			/**
			 * Built like OtAsocLista, but its new OtReg() resolves to the four-field
			 * OtDelAsocLista.OtReg. The two OtReg types are therefore distinct and not
			 * interchangeable in Java.
			 */
			public static class OtDelAsocLista extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;
				
				protected OtDelAsocLista(String strName, boolean bRepeatable, boolean bMandatory) 
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = 
					{
						new OtReg(),
					};

					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public OtDelAsocLista() 
				{
					this("OtDelAsocLista", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				public int getOtRegCount() throws InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}
				
				public OtReg getOtReg(int n) throws InvalidRequest {
					// Returns OtDelAsocLista.OtReg, the variant that also carries optimist_lock.
					return (OtReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}
				
				public boolean existsOtReg()
				{
					try {
						return getOtRegCount() > 0;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
				

				public static class OtReg extends ExchangeStructure3
				{
					/**
					 * Offsets 0 to 3; optimist_lock at +3 is the one field this record adds over
					 * OtAsocLista.OtReg.
					 */
					private int nInitialField;
					
					protected OtReg(String strName, boolean bRepeatable, boolean bMandatory) 
					{
						super(strName, bRepeatable, bMandatory);
						ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("cod_ot", "", true),
							new ExchangeVariable_Long("id_dein_descargo", "", true),
							new ExchangeVariable_Long("num_ot", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true),
						};
						nInitialField = appendFields(fields);
					}

					public OtReg() 
					{
						this("OtReg", true, false);
						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public String getCodOt() throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 0], false);
					}
					public boolean existsCodOt()
					{
						try {
							return getCodOt() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
					public long getIdDeinDescargo() throws InvalidRequest
					{
						return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
					}
					public boolean existsIdDeinDescargo()
					{
						try {
							getIdDeinDescargo();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
					public long getNumOt() throws InvalidRequest
					{
						return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
					}
					public boolean existsNumOt()
					{
						try {
							getNumOt();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
					public long getOptimistLock() throws InvalidRequest
					{
						// Reads the fourth entry, so this getter would go out of step if a field
						// were inserted before optimist_lock.
						return ((Long) readFieldValue(fields[nInitialField + 3], true)).longValue();
					}
					public boolean existsOptimistLock()
					{
						try {
							getOptimistLock();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
				}		
					

			}		
				

		}		
	}		
}
