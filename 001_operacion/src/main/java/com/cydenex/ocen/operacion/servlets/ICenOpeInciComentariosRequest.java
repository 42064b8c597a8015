/*
 * Reads a comment request made of four simple fields declared mandatory: incident id, date,
 * comment text and operator. The nested structure appends the four variables in its constructor
 * and reads each one by adding a fixed offset to the index that appendSimpleDefinitions returned.
 * Each exists method calls its getter and turns an InvalidRequest into false. The date getter also
 * reads the session, so writeSession must be called before getFecha if the conversion is to use
 * the requesting user's id.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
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

public interface ICenOpeInciComentariosRequest extends Request,IValidable{
	
//Metodo publico e imprescindible de lectura de variables.
	
	public long getIdInciIncidencia() throws InvalidRequest;
	
	public boolean existsIdInciIncidencia();
	
	public Date getFecha() throws InvalidRequest;
	
	public boolean existsFecha();
	
	public String getComentario() throws InvalidRequest;
	
	public boolean existsComentario();
	
	public int getOperador() throws InvalidRequest;
	
	public boolean existsOperador();
	
	public class __CenOpeInciComentarios__ extends ExchangeStructure3{
		/**
		 * Start index of this class's four variables within simpleDefinitions; offsets 0 to 3
		 * follow the array order in the constructor, so reordering that array changes what each
		 * getter reads.
		 */
		private int nInitialSimpleDefinition;

		private Session session = new Session();
		
		protected __CenOpeInciComentarios__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
					new ExchangeVariable_Long("idInciIncidencia","",true),
					new ExchangeVariable_DateTime("fecha","",true),
					new ExchangeVariable_String("comentario","",true),
					new ExchangeVariable_Int("operador","",true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeInciComentarios__(){
			this("CenOpeInciComentarios",false,false);
			// The arranger is installed only after the protected constructor has appended the four
			// variables, so it receives the complete structure.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session s) {
			session = s;
		}
		
		Session readSession() {
			return session;
		}


		public long getIdInciIncidencia() throws InvalidRequest{
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}

		public boolean existsIdInciIncidencia(){
			try{
				getIdInciIncidencia();
				return true;
			}catch(InvalidRequest ir){
				return false;
			}
		}
		
		//Convierte la fecha recibida a la zona horaria del servidor segun el usuario de la sesion
		public Date getFecha() throws InvalidRequest{
			// The date is converted using the id of the user in this instance's session, as stored
			// by writeSession on this instance.
			return CenBdiTimeZoneHelper.getInstance().
				convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false), readSession().getUser().getId());
		}

		public boolean existsFecha(){
			try{
				// Unlike existsIdInciIncidencia, a null date also counts as absent. Only
				// InvalidRequest is caught, so anything else thrown during the time zone
				// conversion still propagates.
				return (getFecha()!=null);
			}catch(InvalidRequest ir){
				return false;
			}
		}
		
		public String getComentario() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false));
		}

		public boolean existsComentario(){
			try{
				return (getComentario()!=null);
			}catch(InvalidRequest ir){
				return false;
			}
		}
		
		public int getOperador() throws InvalidRequest{
			return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).intValue();
		}

		public boolean existsOperador(){
			try{
				getOperador();
				return true;
			}catch(InvalidRequest ir){
				return false;
			}
		}
		
		


	}
}
