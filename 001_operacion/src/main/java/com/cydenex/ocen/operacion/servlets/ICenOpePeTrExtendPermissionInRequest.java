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

/**
 * struct CenOpePeTrExtendPermissionIn {
 * 	struct Data {  
 * 		long permission_id;// desc:"Id. del permiso que se desea ampliar"; required ;
 * 		datetime end_date;// desc:"Fecha fin del permiso que se desea ampliar";required
 * 		long optimist_lock; // desc:"Optimist Lock del permiso de trabajo";  
 * 	}
 * };
 * 
 */

public interface ICenOpePeTrExtendPermissionInRequest extends Request,IValidable {

	/**
	 * Returns the single Data block. existsData below offers a non-throwing check.
	 */
	public Data getData() throws InvalidRequest;
	public boolean existsData();

	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrExtendPermissionIn'
	 */  
	static class __CenOpePeTrExtendPermissionIn__ extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos complejos */
		private int nInitialComplexDefinition;

		/** Sesi&oacute;n usada para convertir las fechas a la zona horaria del servidor */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
			// SESSION is static but held per thread, so every instance of this class and
			// Data.getEndDate share the calling thread's value.
			@Override
			protected Session initialValue() {
				return new Session();
			}
		};

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrExtendPermissionIn__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Flags are passed in this constructor's own parameter order.
			super(strName, bRepeatable,bMandatory);
			ExchangeStructure[] aD=new ExchangeStructure[1];  
			aD[0]=new Data();  
			nInitialComplexDefinition=this.appendComplexDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrExtendPermissionIn__() {  
			this("CenOpePeTrExtendPermissionIn",false, false);//required
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  
		
		/**
		 * Sets the static field for the calling thread, so the session set here is the one every
		 * later getEndDate call on this thread reads, across all instances.
		 */
		void writeSession(Session session){
			SESSION.set(session);
		}
		
		/**
		 * Returns the calling thread's session, not a per-instance one.
		 */
		Session readSession(){
			return SESSION.get();
		}
		public Data getData() throws InvalidRequest {  
			// Reads instance 0, the one Data block held at offset 0.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsData(){
			try{
				// Only InvalidRequest becomes false. Other exceptions from getData propagate.
				return getData() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

	}

	static class Data extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected Data(String strName, boolean bRepeatable, boolean bMandatory) {  
			super(strName, bRepeatable,bMandatory);
			// The order fixes the getter offsets: permission_id at + 0, end_date at + 1 and
			// optimist_lock at + 2.
			ExchangeVariable[] aD=new ExchangeVariable[3];  
			aD[0]=new ExchangeVariable_Long ("permission_id", "Id. del permiso que se desea ampliar",true);//required
			aD[1]=new ExchangeVariable_DateTime ("end_date", "Fecha fin del permiso que se desea ampliar",true);//required
			// Unlike the two fields above, this is built without the trailing true flag, matching
			// the struct comment where only optimist_lock lacks required.
			aD[2]=new ExchangeVariable_Long ("optimist_lock", "Optimist Lock del permiso de trabajo");
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public Data() {  
			this("Data",false, false);//required
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Devuelve el valor del campo 'permission_id' del servicio CenOpePeTrExtendPermissionIn
		 */
		public Long getPermissionId() throws InvalidRequest {  
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		public boolean existsPermissionId(){
			try{
				return getPermissionId() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

		/**
		 * Devuelve el valor del campo 'end_date' del servicio CenOpePeTrExtendPermissionIn
		 */
		public Date getEndDate() throws InvalidRequest {  
			// The raw field value is read first and then converted for the user held on the static
			// SESSION, so SESSION must carry a user before this runs.
			Date dtLocalDate=(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
			// getUser() is dereferenced directly. A session without a user throws
			// NullPointerException, which InvalidRequest handlers do not catch.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtLocalDate,__CenOpePeTrExtendPermissionIn__.SESSION.get().getUser().getId());
		}

		public boolean existsEndDate(){
			try{
				// This runs the full time-zone conversion, so the result depends on the session
				// state as well as on the field.
				return getEndDate() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

		/**
		 * Devuelve el valor del campo 'optimist_lock' del servicio CenOpePeTrExtendPermissionIn
		 */
		public Long getOptimistLock() throws InvalidRequest {  
			// The value is returned boxed. Because the field lacks the required flag, callers
			// should expect null.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}

		public boolean existsOptimistLock(){
			try{
				return getOptimistLock() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

	}

}
