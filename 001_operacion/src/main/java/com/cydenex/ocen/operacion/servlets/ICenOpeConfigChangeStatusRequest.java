/*
 * Models the request for a configuration status change as a tree of exchange structures. The
 * top-level CenOpeConfigChangeStatus node holds one Global node, which holds config entries with
 * seven typed fields each. Each constructor appends its child definitions and keeps the start
 * index the base class returns; getters read a child at that index plus a fixed offset. The public
 * no-argument constructors run the protected one first, so the definitions exist before an
 * arranger is written. Every exists method calls the matching getter and turns an InvalidRequest
 * into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeConfigChangeStatusRequest extends Request, IValidable 
{
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();

	public static class Global extends ExchangeStructure3 
	{
		/**
		 * Start index of the Config definition inside this structure's complex definitions, as
		 * returned by appendComplexDefinitions.
		 */
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure afStructures[] = new ExchangeStructure[] {
				new Config()
			};
			// Config is the only entry in the array, so its offset from the start index is 0 in
			// every accessor below.
			nInitialComplexDefinition = appendComplexDefinitions(afStructures);
		}
		public Global() 
		{
			this("Global", false, false);
			// The arranger is written only after this(...) has appended the definitions, so it is
			// built over a complete structure.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getConfigCount() throws InvalidRequest 
		{
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public Config getConfig(int nInstance) throws InvalidRequest 
		{
			// The cast relies on the definition at this index being the Config registered in the
			// constructor.
			return (Config) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}
		public boolean existsConfig() 
		{
			try 
			{
				// An empty config list and an unreadable one both give false; only InvalidRequest
				// is caught, and any other exception propagates.
				return getConfigCount() > 0;
			} 
			catch (InvalidRequest ignoredException) 
			{
				return false;
			}
		}

		public static class Config extends ExchangeStructure3 
		{
			/**
			 * Start index of this entry's seven simple definitions; getters read slots start+0
			 * through start+6 in the order of the array below, so reordering the array reassigns
			 * the fields.
			 */
			private int nInitialSimpleDefinition;

			protected Config(String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);
				// The first six variables get an extra true argument that optimist_lock does not.
				ExchangeVariable aevDefinitions[] = new ExchangeVariable[] 
				{
					new ExchangeVariable_Long("id_estado", "", true),
					new ExchangeVariable_Long("id_padre", "", true),
					new ExchangeVariable_Long("id_perfil", "", true),
					new ExchangeVariable_Boolean("cambio_pag", "", true),
					new ExchangeVariable_Boolean("cambio_mas", "", true),
					new ExchangeVariable_Long("entidad", "", true),
					new ExchangeVariable_Long("optimist_lock", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(aevDefinitions);
			}
			public Config() 
			{
				// By the parameter names, config entries are repeatable and not mandatory, while
				// Global passes false for both.
				this("config", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public long getIdEstado() throws InvalidRequest 
			{
				// If readFieldValue ever returns null, longValue throws NullPointerException,
				// which the exists methods do not catch.
				Long olv = (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
				return olv.longValue();
			}
			public boolean existsIdEstado() 
			{
				try 
				{
					// The value is discarded; only whether the read throws InvalidRequest matters.
					getIdEstado();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public long getIdPadre() throws InvalidRequest 
			{
				Long olv = (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
				return olv.longValue();
			}
			public boolean existsIdPadre() 
			{
				try 
				{
					getIdPadre();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public long getIdPerfil() throws InvalidRequest 
			{
				Long olv = (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
				return olv.longValue();
			}
			public boolean existsIdPerfil() 
			{
				try 
				{
					getIdPerfil();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public boolean getCambioPag() throws InvalidRequest 
			{
				Boolean olv = (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
				return olv.booleanValue();
			}
			public boolean existsCambioPag() 
			{
				try 
				{
					getCambioPag();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public boolean getCambioMas() throws InvalidRequest 
			{
				Boolean olv = (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true);
				return olv.booleanValue();
			}
			public boolean existsCambioMas() 
			{
				try 
				{
					getCambioMas();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public long getEntidad() throws InvalidRequest 
			{
				Long olv = (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
				return olv.longValue();
			}
			public boolean existsEntidad() 
			{
				try 
				{
					getEntidad();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

			public long getOptimistLock() throws InvalidRequest 
			{
				Long olv = (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true);
				return olv.longValue();
			}
			/**
			 * As with the other six fields, false means only that reading optimist_lock threw
			 * InvalidRequest.
			 */
			public boolean existsOptimistLock() 
			{
				try 
				{
					getOptimistLock();
					return true;
				} 
				catch (InvalidRequest ignoredException) 
				{
					return false;
				}
			}

		}

	}

	public static class __CenOpeConfigChangeStatus__ extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;

		protected __CenOpeConfigChangeStatus__(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure afStructures[] = new ExchangeStructure[] {
				new Global()
			};
			nInitialComplexDefinition = appendComplexDefinitions(afStructures);
		}
		public __CenOpeConfigChangeStatus__() 
		{
			this("CenOpeConfigChangeStatus", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Being static, one session per thread is shared by all instances of this class;
		 * InheritableThreadLocal gives a thread created later its parent's session.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() 
		{
		   // A thread that has not called writeSession gets a fresh Session on its first
		   // readSession.
		   protected Session initialValue() 
		   {
		      return new Session();
		   }
		};
		/*package*/ void writeSession(Session session) 
		{
		   // Changes the session of the calling thread only.
		   THREAD_SESSION.set(session);
		}
		/*package*/ Session readSession()
		{
			return THREAD_SESSION.get();
		}

		public Global getGlobal() throws InvalidRequest 
		{
			// Only instance 0 is read, matching Global being built with false for the repeatable
			// flag.
			return (Global) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public boolean existsGlobal() 
		{
			try 
			{
				// The null check also treats an instance 0 that reads as null as absent.
				return getGlobal()!=null;
			} 
			catch (InvalidRequest ignoredException) 
			{
				return false;
			}
		}

	}

}
