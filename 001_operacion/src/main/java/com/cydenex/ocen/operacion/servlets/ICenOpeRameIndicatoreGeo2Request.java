/*
 * Defines a three-level request: the root holds one CenOpeRameIndicatoreGeo2Batch, which holds one
 * Global with ten scalar fields. Each level registers its children in its constructor and keeps
 * the returned base index, and each accessor reads at that base plus its child's position. Each
 * existsX method wraps a getter and turns InvalidRequest into false. The current_time getter is
 * the only one that reads shared state: it converts the stored date with CenBdiTimeZoneHelper,
 * using the user id from the calling thread's Session held in the root's static SESSION.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeRameIndicatoreGeo2Request
 extends Request, IValidable {

	public CenOpeRameIndicatoreGeo2Batch getCenOpeRameIndicatoreGeo2Batch()
	 throws InvalidRequest;

	public boolean existsCenOpeRameIndicatoreGeo2Batch();
	
	public static class __CenOpeRameIndicatoreGeo2__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;
		/**
		 * Static but held per thread: writeSession replaces it for the calling thread only.
		 * Global.getCurrentTime takes the user id from it, so it must be set before that read.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpeRameIndicatoreGeo2__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bRepeatable,
			      bMandatory
			);

			final ExchangeStructure[] complexDefinitions = {
			 new ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRameIndicatoreGeo2__() {

			this("CenOpeRameIndicatoreGeo2",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION.set(session);
		}
		
		Session readSession() {
			return SESSION.get();
		}

		public ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch getCenOpeRameIndicatoreGeo2Batch()
		 throws InvalidRequest {
			// The batch is the only complex definition, so this reads offset 0, instance 0.
			return (ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		public boolean existsCenOpeRameIndicatoreGeo2Batch() {
			try {
				// Returns false both when the read fails with InvalidRequest and when the instance
				// is null.
				return getCenOpeRameIndicatoreGeo2Batch() != null;
			} catch(InvalidRequest ir) {
				return false;
			}
		}
	}

	public static class CenOpeRameIndicatoreGeo2Batch extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected CenOpeRameIndicatoreGeo2Batch(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bRepeatable,
			      bMandatory
			);

			final ExchangeStructure[] complexDefinitions = {
			 new ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch.Global()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CenOpeRameIndicatoreGeo2Batch() {

			this("CenOpeRameIndicatoreGeo2Batch",
			     false,
			     true
			);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch.Global getGlobal()
		 throws InvalidRequest {
			// Same pattern one level down: Global is this batch's only complex definition, read at
			// offset 0, instance 0.
			return (ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch.Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		public boolean existsGlobal() {
			try {
				return getGlobal() != null;
			} catch(InvalidRequest ir) {
				return false;
			}
		}
		
		public static class Global extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Global(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName,
				      bRepeatable,
				      bMandatory
				);

				final ExchangeVariable[] simpleDefinitions = {
				 new ExchangeVariable_Long("node", "Node Id.", true),
				 new ExchangeVariable_String("node_geo", "", true),
				 new ExchangeVariable_String("type_agr", "", true),
				 new ExchangeVariable_Long("only_agr", "", true),
				 new ExchangeVariable_Int("year", "", true),
				 new ExchangeVariable_DateTime("current_time", "", true),
				 new ExchangeVariable_String("group_code", "", true),
				 new ExchangeVariable_Long("level_nodes", "", true),
				 new ExchangeVariable_Long("agrupados", "", true),
				 new ExchangeVariable_Boolean("ejecucion", "Verdadero si es para ejecución y falso al consultar", true)
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Global() {

				this("Global",
				     false,
				     false
				);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getNode()
			 throws InvalidRequest {
				// Reads with false and returns the boxed Long; if the read yields null, existsNode
				// reports false.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			
			public boolean existsNode() {
				try {
					return getNode() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public String getNodeGeo()
			 throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			
			public boolean existsNodeGeo() {
				try {
					return getNodeGeo() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public String getTypeAgr()
			 throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			
			public boolean existsTypeAgr() {
				try {
					return getTypeAgr() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Long getOnlyAgr()
			 throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			
			public boolean existsOnlyAgr() {
				try {
					return getOnlyAgr() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Integer getYear()
			 throws InvalidRequest {
				// year is declared as ExchangeVariable_Int, so the cast is to Integer, not Long.
				return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			
			public boolean existsYear() {
				try {
					return getYear() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public java.util.Date getCurrentTime()
			 throws InvalidRequest {
				// The raw value at offset 5 is read first, then passed to convertToServerDate with
				// the user id from this thread's Session. The returned Date is the converted one,
				// not the stored field.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpeRameIndicatoreGeo2__.SESSION.get().getUser().getId());
			}
			
			public boolean existsCurrentTime() {
				try {
					// Only InvalidRequest yields false here. Any other exception raised while
					// reaching the session user or converting the date passes through this check.
					return getCurrentTime() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public String getGroupCode()
			 throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}
			
			public boolean existsGroupCode() {
				try {
					return getGroupCode() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Long getLevelNodes()
			 throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}
			
			public boolean existsLevelNodes() {
				try {
					return getLevelNodes() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Long getAgrupados()
			 throws InvalidRequest {
				// agrupados sits at offset 8, just before ejecucion, the last entry.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}
			
			public boolean existsAgrupados() {
				try {
					return getAgrupados() != null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public boolean getEjecucion()
			 throws InvalidRequest {
				// The only getter in Global that passes true and returns a primitive. The Boolean
				// is unboxed, so a null read would throw NullPointerException instead of
				// InvalidRequest.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
			}
			
			public boolean existsEjecucion() {
				try {
					// Unlike the other exists methods, there is no null test: true only means
					// getEjecucion returned without InvalidRequest.
					getEjecucion();
					return true;
				} catch(InvalidRequest ir) {
					return false;
				}
			}
		}
	}
}
