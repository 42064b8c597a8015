/*
 * Declares a state-change request as three nested ExchangeStructure3 levels. The top wrapper holds
 * one complex definition, CenOpeDereCambioEstado, which holds one CenOpeDereReg with twelve fields
 * read by position. Each level's getter reads instance 0 of its child, and each exists method
 * turns an InvalidRequest or a null into false. The session lives in a static
 * InheritableThreadLocal on the wrapper. The two DateTime getters of CenOpeDereReg read the user
 * id from it to convert dates to server time, so writeSession must run on the current thread
 * before those getters are called.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeDereCambioEstadoRequest
	extends Request, IValidable {

	public CenOpeDereCambioEstado getCenOpeDereCambioEstado() throws InvalidRequest;

	public boolean existsCenOpeDereCambioEstado();

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereCambioEstado__
		extends ExchangeStructure3 {
			
		/**
		 * Index where appendComplexDefinitions placed the single child structure;
		 * getCenOpeDereCambioEstado adds 0 to it.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Static, but held per thread. The CenOpeDereReg date getters also read it, through
		 * the class name.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// Runs on the first get from a thread that has neither set nor inherited a value, so
			// such a thread sees a new empty Session. Threads created after a set start with the
			// creating thread's session, because InheritableThreadLocal copies it at thread
			// creation.
			protected Session initialValue() {
				return new Session();
				}
			};
		protected __CenOpeDereCambioEstado__(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
				new CenOpeDereCambioEstado(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeDereCambioEstado__() {
			this("CenOpeDereCambioEstado", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Set the session of the Request
		 */
		void writeSession(Session session) {
			// Replaces the session for every instance of this class used on the current thread,
			// and for the date conversions in CenOpeDereReg, not only for this instance.
			SESSION.set(session);	
		}
		/**
		 * Return the session of the Request
		 * @return Session
		 */
		Session readSession() {
			return SESSION.get();	
		}
		public CenOpeDereCambioEstado getCenOpeDereCambioEstado() throws InvalidRequest {
			// readFinalStructureForRead selects the child definition at offset 0, and
			// readInstance(0) takes its first instance; the child is constructed with bRepeatable
			// false.
			return (CenOpeDereCambioEstado)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsCenOpeDereCambioEstado() {
			try {
				// Returns false both when the read throws InvalidRequest and when it returns null.
				return getCenOpeDereCambioEstado() != null;
			} catch(InvalidRequest ex) {
				return false;
			}
		}
	}
	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class CenOpeDereCambioEstado
		extends ExchangeStructure3 {
			
		private int nInitialComplexDefinition;

		protected CenOpeDereCambioEstado(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
				new CenOpeDereReg(),
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpeDereCambioEstado() {
			// Unlike the wrapper and CenOpeDereReg, this level passes true as bMandatory.
			this("CenOpeDereCambioEstado", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public CenOpeDereReg getCenOpeDereReg() throws InvalidRequest {
			// Same access pattern as the wrapper: child definition at offset 0, first instance.
			return (CenOpeDereReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsCenOpeDereReg() {
			try {
				return getCenOpeDereReg() != null;
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		//************************************************************************
		// Clase Estructura
		//************************************************************************
		static public class CenOpeDereReg
			extends ExchangeStructure3 {
				
			private int nInitialField;

			protected CenOpeDereReg(
				String strName,
				 boolean bRepeatable,
				 boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);

				// Entries are in alphabetical order of their names, and each getter below reads
				// fields[nInitialField + k], where k is the entry's position here. That runs from
				// 0 for cod_repos to 11 for optimist_lock, so the array order and the offsets must
				// change together.
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("cod_repos", ""),
					new ExchangeVariable_String("cod_usuario_act", "", true),
					new ExchangeVariable_String("des_comentario", ""),
					new ExchangeVariable_String("f_f_repos", ""),
					new ExchangeVariable_String("f_i_repos", ""),
					new ExchangeVariable_DateTime("fec_hor_fin", ""),
					new ExchangeVariable_Date("fec_hor_fin_repos", ""),
					new ExchangeVariable_DateTime("fec_hor_ini", ""),
					new ExchangeVariable_Date("fec_hor_ini_repos", ""),
					new ExchangeVariable_Long("id_dere_descargo", "", true),
					new ExchangeVariable_Long("id_dere_estado", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					};
				nInitialField = appendFields(fields);
			}
			public CenOpeDereReg() {
				// The arranger is attached only here, after the protected constructor has
				// registered the twelve fields.
				this("CenOpeDereReg", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public String getCodRepos() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 0] , false);
			}
			public boolean existsCodRepos() {
				try {
					return getCodRepos() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public String getCodUsuarioAct() throws InvalidRequest {
				// String getters pass false to readFieldValue and may return null; the matching
				// exists method treats null as absent.
				return (String)readFieldValue(fields[nInitialField + 1] , false);
			}
			public boolean existsCodUsuarioAct() {
				try {
					return getCodUsuarioAct() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public String getDesComentario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 2] , false);
			}
			public boolean existsDesComentario() {
				try {
					return getDesComentario() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public String getFFRepos() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 3] , false);
			}
			public boolean existsFFRepos() {
				try {
					return getFFRepos() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public String getFIRepos() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 4] , false);
			}
			public boolean existsFIRepos() {
				try {
					return getFIRepos() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			// Converted to the server time zone for the user of the request session
			public Date getFecHorFin() throws InvalidRequest {
				// The user id comes from the per-thread __CenOpeDereCambioEstado__.SESSION. The result
				// therefore depends on the session this thread last wrote through that class, not on this
				// instance.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(fields[nInitialField + 5] , false), __CenOpeDereCambioEstado__.SESSION.get().getUser().getId());
			}
			/**
			 * Goes through getFecHorFin, so this check also runs the time zone conversion and
			 * depends on the current thread's session.
			 */
			public boolean existsFecHorFin() {
				try {
					return getFecHorFin() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecHorFinRepos() throws InvalidRequest {
				// fec_hor_fin_repos is declared as ExchangeVariable_Date and, unlike fec_hor_fin,
				// is returned with no time zone conversion.
				return (Date)readFieldValue(fields[nInitialField + 6] , false);
			}
			public boolean existsFecHorFinRepos() {
				try {
					return getFecHorFinRepos() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			// Converted to the server time zone for the user of the request session
			public Date getFecHorIni() throws InvalidRequest {
				// Same conversion as getFecHorFin, with the same per-thread session.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(fields[nInitialField + 7] , false), __CenOpeDereCambioEstado__.SESSION.get().getUser().getId());
			}
			/**
			 * As with existsFecHorFin, this check runs the conversion and reads the thread's
			 * session.
			 */
			public boolean existsFecHorIni() {
				try {
					return getFecHorIni() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecHorIniRepos() throws InvalidRequest {
				// Returned as read, with no conversion, like getFecHorFinRepos.
				return (Date)readFieldValue(fields[nInitialField + 8] , false);
			}
			public boolean existsFecHorIniRepos() {
				try {
					return getFecHorIniRepos() != null;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public long getIdDereDescargo() throws InvalidRequest {
				// Long getters pass true and unbox the Long; since a primitive cannot be null, the
				// exists method tests presence only by catching InvalidRequest.
				return ((Long)readFieldValue(fields[nInitialField + 9] , true)).longValue();
			}
			public boolean existsIdDereDescargo() {
				try {
					getIdDereDescargo();
					return true;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public long getIdDereEstado() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 10] , true)).longValue();
			}
			public boolean existsIdDereEstado() {
				try {
					getIdDereEstado();
					return true;
				} catch(InvalidRequest ex) {
					return false;
				}
			}

			public long getOptimistLock() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 11] , true)).longValue();
			}
			public boolean existsOptimistLock() {
				try {
					getOptimistLock();
					return true;
				} catch(InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
