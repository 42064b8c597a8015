/*
 * Defines a request whose only content is the string field sesion, with a structure that registers
 * that field and reads it back through the stored offset. existsSesion reports false when the read
 * throws InvalidRequest or returns null. Like the balance request, the structure also holds a
 * Session that writeSession can replace.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenshpGcBatchBalanceRequestTimerRequest extends Request,IValidable {
	public String getSesion()throws InvalidRequest;
	public boolean existsSesion();

	class __CenshpGcBatchBalanceRequestTimer__ extends ExchangeStructure3{
		private int nInitialSimpleDefinition;

		protected __CenshpGcBatchBalanceRequestTimer__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("sesion", "Identifica la session")
			};
			// getSesion reads the field at this offset plus 0.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * The field is held per instance, so writeSession replaces that instance's Session only.
		 */
		Session SESSION = new Session(){
			protected Session initialValue(){
				return new Session();
			}
		};
		void writeSession(Session session){
			SESSION = session;
		}
		Session readSession(){
			return SESSION;
		}
		public __CenshpGcBatchBalanceRequestTimer__(){
			this("CenshpGcBatchBalanceRequestTimer",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public String getSesion()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		public boolean existsSesion(){
	  	// An InvalidRequest and a null value are both reported as false, so this method never
	  	// throws InvalidRequest.
	  	try {
		 		return getSesion()!=null;
	  	} catch (InvalidRequest ex){
	  		return false;
	  	}
		}
	}
}
