/*
 * Defines an alarm calculation request whose root holds one optional Alarms block with an end date
 * and an initial date, built on ExchangeStructure3 with the second arranger implementation. The
 * root keeps a Session per thread in a static field. The date getters in Alarms read that field to
 * pass the session user's id to the time-zone helper. A session must therefore be set on the
 * reading thread, or inherited from the thread that started it, before either date is read. Each
 * exists method wraps its getter and turns InvalidRequest into false.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.Session;

public interface ICenSapAlarmsCalculationRequest extends isf.servlets.Request, isf.servlets.IValidable{

	
	public com.cydenex.ocen.sap.servlets.ICenSapAlarmsCalculationRequest.Alarms getAlarms() throws isf.servlets.InvalidRequest;
	public boolean existsAlarms() ;

	
	public static class __CenSapAlarmsCalculation__ extends isf.servlets.ExchangeStructure3{

		/**
		 * SESSION is held per thread, so writeSession replaces it only for the calling thread. The date
		 * getters in Alarms read this field directly, not through readSession.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){protected Session initialValue(){return new Session();}};
		
		/**
		 * SESSION is an InheritableThreadLocal, so threads started from this thread after the call
		 * copy the value set here; a thread with no value gets a new empty Session from
		 * initialValue.
		 */
		void writeSession(Session s){
			SESSION.set(s);
		}
		Session readSession(){
			return SESSION.get();
		}
				
		private int nInitialComplexDefinition;

		protected __CenSapAlarmsCalculation__(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAlarmsCalculationRequest.Alarms()
					};

				// Alarms is the only complex definition, so getAlarms reads the start index plus
				// 0.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapAlarmsCalculation__(){
			this("CenSapAlarmsCalculation", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

			}


					

			public com.cydenex.ocen.sap.servlets.ICenSapAlarmsCalculationRequest.Alarms getAlarms() throws isf.servlets.InvalidRequest{
		
					return (com.cydenex.ocen.sap.servlets.ICenSapAlarmsCalculationRequest.Alarms)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
		

			public boolean existsAlarms() {
				try{
					// Returns false both when no Alarms instance is read and when reading throws
					// InvalidRequest; any other exception still propagates.
					return getAlarms() != null;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		
	}


		
	public static class Alarms extends isf.servlets.ExchangeStructure3{

    				
		private int nInitialSimpleDefinition;

		protected Alarms(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			
				// End_Date is at position 0 and Initial_Date at position 1, the reverse of their
				// names' natural order, so getEndDate reads plus 0 and getInitialDate reads plus
				// 1.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_DateTime("End_Date", "", true)
					,new ExchangeVariable_DateTime("Initial_Date", "", true)
					};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public Alarms(){
			this("Alarms", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

			}


					

				

						
			// Dates are converted to the server's time zone for the session user
			public java.util.Date getEndDate() throws isf.servlets.InvalidRequest{
				java.util.Date result = (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				// SESSION is static, so every instance on the same thread converts with the same
				// user id, taken straight from the field.
				return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(result, __CenSapAlarmsCalculation__.SESSION.get().getUser().getId());
			}
			public boolean existsEndDate() {
				try{
					// This goes through getEndDate, so the check applies to the converted date and
					// also performs the session user lookup.
					return getEndDate() != null;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		

						
			public java.util.Date getInitialDate() throws isf.servlets.InvalidRequest{
				java.util.Date result = (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(result, __CenSapAlarmsCalculation__.SESSION.get().getUser().getId());
			}
			public boolean existsInitialDate() {
				try{
					return getInitialDate() != null;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		
	}



	
}
