/*
 * Defines the request message for the group status report: a root structure holding one Filtro,
 * which carries four simple fields plus repeatable lists of Nodo and Causa entries. Reading goes
 * top down, getFiltro, then the field getters or the count and index getters of each list. Every
 * exists method wraps its getter and turns an InvalidRequest into false. getDateReport converts
 * the report date to server time for the user of the current session, using its own static and
 * thread-local session pair, separate from the result's pair.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInGeInfSitGruposRequest extends Request, IValidable {

	static class __CenOpeInGeInfSitGrupos__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		/**
		 * Shared fallback session for every request root on every thread; a separate static from
		 * the one in the result interface, so writing one does not set the other.
		 */
		static Session SESSION = new Session() {
	    	@Override
	    	protected Session initialValue() {
	    		return new Session();
	    	}
	    };
	    
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

		protected __CenOpeInGeInfSitGrupos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Filtro() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeInfSitGrupos__() {
			this("CenOpeInGeInfSitGrupos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Must run on the handling thread before getDateReport, which reads the user from this
		 * session.
		 */
		void writeSession(Session session) {
		    SESSION = session;
		    THREAD_SESSION.set(session);
		  }

		  Session readSession() {
		    return currentSession();
		  }

		  private static Session currentSession() {
		    Session session = THREAD_SESSION.get();
		    return session != null ? session : SESSION;
		  }

		/**
		 * The Filtro list is read at instance 0 only; getFiltro throws InvalidRequest rather than
		 * returning an empty value when the read fails.
		 */
		public Filtro getFiltro() throws InvalidRequest {
			return (Filtro) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsFiltro() {
			try {
				return getFiltro()!=null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
	}

	static class Filtro extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;
		/**
		 * Simple and complex definitions are appended to separate lists, so each needs its own
		 * base offset.
		 */
		private int nInitialComplexDefinition;

		protected Filtro(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Offsets follow this order: date_report 0, ind_causa 1, ind_function 2, id_function
			// 3. Only id_function is built without the third argument and is read back as a
			// nullable Long.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_DateTime("date_report", "Fecha generacion del informe", true),
				new ExchangeVariable_Long("ind_causa", "", true),
				new ExchangeVariable_Long("ind_function", "", true),
				new ExchangeVariable_Long("id_function", "id funcion generadora")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Nodo is complex slot 0 and Causa slot 1, matching the offsets used by the count and
			// get methods below.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Nodo(), new Causa()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);			
		}
		
		public Filtro() {
			this("filtro", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public int getNodoCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Nodo getNodo(int index) throws InvalidRequest {
			return (Nodo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
		/**
		 * True only for at least one Nodo; a read failure and an empty list both give false.
		 */
		public boolean existsNodo() {
			try {
				return getNodoCount()>0;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		public int getCausaCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}
		public Causa getCausa(int index) throws InvalidRequest {
			return (Causa) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(index);
		}
		public boolean existsCausa() {
			try {
				return getCausaCount()>0;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		
		public Date getDateReport() throws InvalidRequest {
			// Converts from the client's zone to server time, the reverse of the result's date
			// setters. It uses the user of the session written on the current thread.
			return  CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)), __CenOpeInGeInfSitGrupos__.currentSession().getUser().getId());
		}
		/**
		 * Only InvalidRequest is caught; a failure inside the time-zone helper or a session with
		 * no user still propagates to the caller.
		 */
		public boolean existsDateReport() {
			try {
				return getDateReport()!=null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		
		/**
		 * Returns a primitive long, unlike getIdFunction, which can return null; existsIndCausa
		 * reports true whenever this read completes without InvalidRequest.
		 */
		public long getIndCausa() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}
		public boolean existsIndCausa() {
			try {
getIndCausa();
				return true;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		public long getIndFunction() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
		}
		public boolean existsIndFunction() {
			try {
getIndFunction();
				return true;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		
		/**
		 * Boxed Long, so an absent id_function comes back as null and existsIdFunction reports
		 * false.
		 */
		public Long getIdFunction() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
		}
		public boolean existsIdFunction() {
			try {
				return getIdFunction()!=null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		
		/**
		 * Repeatable list entry registered through appendFields with a single codigo field at
		 * offset 0 of the inherited fields array.
		 */
		public static class Nodo extends ExchangeStructure3 {

			private int nInitialField;

			protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("codigo", "", true)
				};
				nInitialField = appendFields(fields);
			}

			public Nodo() {
				this("nodo", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

		    public Long getCodigo() throws InvalidRequest {
		      return (Long) readFieldValue(fields[nInitialField + 0], false);
		    }
		    public boolean existsCodigo() {
		      try {
		        return getCodigo()!=null;
		      } catch(InvalidRequest ex) {
		      }
		      return false;
		    }
		}		
		
		/**
		 * Repeatable entry holding one id_causa value; like Nodo, it reads through the inherited
		 * fields array at offset 0.
		 */
		public static class Causa extends ExchangeStructure3 {

			private int nInitialField;

			protected Causa(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_causa", "")
				};
				nInitialField = appendFields(fields);
			}

			public Causa() {
				this("causa", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

		    public Long getIdCausa() throws InvalidRequest {
		      return (Long) readFieldValue(fields[nInitialField + 0], false);
		    }
		    public boolean existsIdCausa() {
		      try {
		        return getIdCausa()!=null;
		      } catch(InvalidRequest ex) {
		      }
		      return false;
		    }
		}		
	}
	
	/**
	 * Entry point for readers of the request; existsFiltro gives a boolean test without having to
	 * catch InvalidRequest.
	 */
	public Filtro getFiltro() throws InvalidRequest;
	public boolean existsFiltro();
}
