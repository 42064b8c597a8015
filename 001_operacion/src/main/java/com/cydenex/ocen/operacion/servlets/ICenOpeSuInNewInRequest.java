/*
 * Reads a flat request of nine values kept directly on the root structure: codes, id_toller, the
 * boolean ind_facturacion, num_valor, two timestamps and a comment. Each getter finds its
 * definition at a fixed offset from the index the constructor recorded, and each exists method
 * reports false when the value is null or the read throws InvalidRequest. The timestamp getters
 * convert through CenBdiTimeZoneHelper with the user id of this instance's SESSION, so
 * writeSession must be called before them.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Unlike the incidencia request, there is no list or repeated record; every value sits on the
 * root.
 */
public interface ICenOpeSuInNewInRequest extends Request,IValidable {
	public String getCodNodoAsociado() throws InvalidRequest;
	public boolean existsCodNodoAsociado();
	public String getCodUsuario() throws InvalidRequest;
	public boolean existsCodUsuario();
	public Long getIdToller() throws InvalidRequest;
	public boolean existsIdToller();
	public String getCodMotivo() throws InvalidRequest;
	public boolean existsCodMotivo();
	public boolean getIndFacturacion() throws InvalidRequest;
	public boolean existsIndFacturacion();
	public Double getNumValor() throws InvalidRequest;
	public boolean existsNumValor();
	public Date getFecHorIniTs() throws InvalidRequest;
	public boolean existsFecHorIniTs();
	public Date getFecHorFinTs() throws InvalidRequest;
	public boolean existsFecHorFinTs();
	public String getDesComentario() throws InvalidRequest;
	public boolean existsDesComentario();
	static class __CenOpeSuInNewIn__ extends ExchangeStructure3 {
		/**
		 * Index of the first simple definition appended in the constructor; offsets 0 to 8 follow
		 * the order of simpleDefinitions.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * An instance field rather than a thread-local, so each request object carries its own
		 * Session, and until writeSession replaces it the date getters use the one created here.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		protected __CenOpeSuInNewIn__(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bRepeatable, bMandatory);
			// Getter offsets depend on this order, e.g. getDesComentario reads offset 8; the order
			// differs from the incidencia record's, so offsets cannot be copied between the two.
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("cod_nodo_asociado", "", true),
				new ExchangeVariable_String("cod_usuario", "", true),
				new ExchangeVariable_Long("id_toller", ""),
				new ExchangeVariable_String("cod_motivo", "",true),
				new ExchangeVariable_Boolean("ind_facturacion", "",true),
				new ExchangeVariable_Double("num_valor", ""),
				new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
				new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
				new ExchangeVariable_String("des_comentario", "")};
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeSuInNewIn__(){
			this("CenOpeSuInNewIn",false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * This sets this instance's SESSION. getFecHorIniTs and getFecHorFinTs
		 * read the user id from it.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}
		public String getCodNodoAsociado() throws InvalidRequest {
			return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+0],false);
		}


		public boolean existsCodNodoAsociado() {
			try{
				return getCodNodoAsociado() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public String getCodUsuario() throws InvalidRequest {
			return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+1],false);
		}


		public boolean existsCodUsuario() {
			try{
				return getCodUsuario() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public Long getIdToller() throws InvalidRequest {
			return (Long)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+2],false);
		}


		public boolean existsIdToller() {
			try{
				return getIdToller() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public String getCodMotivo() throws InvalidRequest {
			return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+3],false);
		}


		public boolean existsCodMotivo() {
			try{
				return getCodMotivo() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public boolean getIndFacturacion() throws InvalidRequest {
			// The only getter here that reads with true and unboxes, so it returns a primitive and
			// never null; the value must be present for the call to return.
			return (Boolean)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+4],true);
		}


		/**
		 * True whenever the read succeeds, whatever the flag's value, so a false flag still counts
		 * as present.
		 */
		public boolean existsIndFacturacion() {
			try{
				getIndFacturacion();
				return true;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public Double getNumValor() throws InvalidRequest {
			return (Double)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+5],false);
		}


		public boolean existsNumValor() {
			try{
				return getNumValor() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public Date getFecHorIniTs() throws InvalidRequest {
			java.util.Date dtFecHorIniTs=(java.util.Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+6],false);
			
			// Converts the received time to server time for the user held by SESSION, so SESSION
			// must hold a user before this is called.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtFecHorIniTs, SESSION.getUser().getId());
		}


		/**
		 * Runs the conversion too, so it depends on SESSION as well; only InvalidRequest is turned
		 * into false.
		 */
		public boolean existsFecHorIniTs() {
			try{
				return getFecHorIniTs() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public Date getFecHorFinTs() throws InvalidRequest {
			java.util.Date dtFecHorFinTs=(java.util.Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+7],false);
			
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtFecHorFinTs, SESSION.getUser().getId());
		}


		public boolean existsFecHorFinTs() {
			try{
				return getFecHorFinTs() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
		public String getDesComentario() throws InvalidRequest {
			return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+8],false);
		}


		public boolean existsDesComentario() {
			try{
				return getDesComentario() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
	}
}
