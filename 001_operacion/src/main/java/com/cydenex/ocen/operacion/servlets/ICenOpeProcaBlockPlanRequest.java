/*
 * Models the incoming plan-block request as nested exchange structures: an outer structure with
 * one ProcaBlockPlan, which holds a repeatable list of Plan entries, each carrying an element id,
 * a date, two booleans and a market string. Each constructor registers its child definitions with
 * the framework and keeps the index where they start. Getters read a child at that index plus a
 * fixed offset, and each exists method turns an InvalidRequest into false. Date reads depend on
 * the session set on the current thread, which threads started afterwards inherit.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProcaBlockPlanRequest extends Request, IValidable {
	
    ProcaBlockPlan getProcaBlockPlan() throws InvalidRequest;
    boolean existsProcaBlockPlan();
    
	public static class __CenOpeProcaBlockPlan__ extends ExchangeStructure3 {
		
		/**
		 * Start index returned when the single ProcaBlockPlan definition was appended;
		 * getProcaBlockPlan reads it at offset 0.
		 */
		private int nInitialComplexDefinition;

        /**
         * This field is held per thread. Plan.getDate takes the user id from
         * it, so writeSession must run before any plan date is read.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // A thread that never called writeSession and inherited nothing gets a new Session
            // here instead of null. Because the slot is inheritable, a thread started after
            // writeSession begins with the same session object.
            protected Session initialValue(){
                return new Session();
            }
        };
        
	    /**
	     * Registers ProcaBlockPlan as the only complex child; the arranger is installed only by
	     * the public no-argument constructor, so this constructor alone sets none.
	     */
	    protected __CenOpeProcaBlockPlan__(String strName, boolean bRepeatable, boolean bMandatory) {
	        super(strName, bRepeatable, bMandatory);
	        ExchangeStructure[] complexDefinitions = {new ProcaBlockPlan()};
	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }
	
	    public __CenOpeProcaBlockPlan__() {
	        this("CenOpeProcaBlockPlan", false, false);
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    
	    /**
	     * The slot is static, so every instance on this thread shares the stored session and the
	     * last call wins.
	     */
	    void writeSession(Session session){
	        SESSION.set(session);
	    }
	    Session readSession(){
	        return SESSION.get();
	    }
	        	    
	    /**
	     * Reads instance 0 only, since the child is declared non-repeatable.
	     */
	    public ProcaBlockPlan getProcaBlockPlan() throws InvalidRequest {
			return ((ProcaBlockPlan)
					readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		/**
		 * A malformed request and a missing block plan both yield false here.
		 */
		public boolean existsProcaBlockPlan(){
			try {
				return getProcaBlockPlan() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
	}
	
	public static class ProcaBlockPlan extends ExchangeStructure3 {
		
		private int nInitialComplexDefinition;

		protected ProcaBlockPlan(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new Plan() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public ProcaBlockPlan() {
	        this("ProcaBlockPlan", false, false);
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }
		
		/**
		 * getPlan accepts indexes from 0 to this count minus one; with three plans received, that
		 * is 0, 1 and 2.
		 */
		public int getPlanCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();        
		}
		
		public Plan getPlan(int nIndex) throws InvalidRequest {
			return ((Plan) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(nIndex));
		}
		
		/**
		 * An empty list and an InvalidRequest both give false.
		 */
		public boolean existsPlan(){
			try {
				return getPlanCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Getters read the five simple fields at offsets 0 to 4 in the order of the constructor's
		 * array, so reordering that array changes what every getter returns.
		 */
		public static class Plan extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;

			protected Plan(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory);
					// The first three definitions pass true as an extra argument and the last two
					// do not; the exists methods treat a null value as absent either way.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("IdSecuencialElementos",
								"Id secuencial elementos de la central", true),
						new ExchangeVariable_DateTime(
								"Date", "Fecha del plan", true),
						new ExchangeVariable_Boolean("Flag",
								"TRUE si el plan esta bloqueado FALSE si no lo esta", true),
						new ExchangeVariable_Boolean("Convalida",
								"TRUE si el plan esta convalidado FALSE si no lo esta"),
						new ExchangeVariable_String("Market",
								"Mercado al que se enviara el plan cuando se desbloquee"),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			
			public Plan(){
				this("Plan", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return ((Long) (readFieldValue(simpleDefinitions
					[nInitialSimpleDefinition + 0], false)));
			}

			public boolean existsIdSecuencialElementos() {
				try {
					return getIdSecuencialElementos() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * The stored date is converted to server time for the user held in
			 * __CenOpeProcaBlockPlan__.SESSION, the per-thread session and not one held by this
			 * request.
			 */
			public java.util.Date getDate() throws InvalidRequest {
				// Both arguments are evaluated before the call, so the thread's session user is
				// looked up even when the stored date is null.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						(java.util.Date) readFieldValue(simpleDefinitions
								[nInitialSimpleDefinition + 1], false), __CenOpeProcaBlockPlan__.SESSION.get()
								.getUser().getId());
			}

			/**
			 * Calls getDate, so the result also depends on the thread's session; only
			 * InvalidRequest is caught.
			 */
			public boolean existsDate() {
				try {
					return getDate() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public Boolean getFlag() throws InvalidRequest {
				return ((Boolean) (readFieldValue(simpleDefinitions
					[nInitialSimpleDefinition + 2], false)));
			}

			public boolean existsFlag() {
				try {
					return getFlag() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public Boolean getConvalida() throws InvalidRequest {
				return ((Boolean) (readFieldValue(simpleDefinitions
					[nInitialSimpleDefinition + 3], false)));
			}

			public boolean existsConvalida() {
				try {
					return getConvalida() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getMarket() throws InvalidRequest {
				return ((String) (readFieldValue(simpleDefinitions
					[nInitialSimpleDefinition + 4], false)));
			}

			public boolean existsMarket() {
				try {
					return getMarket() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
