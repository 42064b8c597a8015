/*
 * Reads an incoming request that carries one incidenciaList holding any number of repeated
 * incidenciaReg records, each with eleven typed fields. Callers go from getIncidenciaList on the
 * root, to getIncidenciaRegCount and getIncidenciaReg(n) on the list, then to the field getters on
 * each record. Every getter finds its definition at a fixed offset from an index the constructor
 * recorded, so the order of the definition arrays is part of the contract. The two date getters
 * convert through CenBdiTimeZoneHelper with the user id of the thread's SESSION, so writeSession
 * must run on that thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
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

public interface ICenOpeSuInModIncidenciaRequest extends Request,IValidable {
	public IncidenciaList getIncidenciaList() throws InvalidRequest;
	public boolean existsIncidenciaList();
	static class __CenOpeSuInModIncidencia__ extends ExchangeStructure3 {
		/**
		 * Index of the first complex definition appended by the constructor; getIncidenciaList
		 * adds offset 0 to reach the list.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Static and inheritable: every instance on a thread shares one Session, a thread started
		 * after it is set begins with the parent's value, and a thread that never set one gets a
		 * new Session() from initialValue.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};
		protected __CenOpeSuInModIncidencia__(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions={new IncidenciaList()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeSuInModIncidencia__(){
			this("CenOpeSuInModIncidencia",false, false);
			// Only the public constructor installs an arranger; the protected one just builds the
			// definitions.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * SESSION is held per thread, so this replaces it for the calling thread. The date getters of
		 * IncidenciaReg take the user id from this session, so it must be written before they are
		 * called.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}
		Session readSession() {
			return SESSION.get();
		}
		public IncidenciaList getIncidenciaList() throws InvalidRequest {
			// The list is declared non-repeatable (second constructor argument false), so only
			// instance 0 is read.
			return (IncidenciaList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);

		}


		/**
		 * A null list and an InvalidRequest during the read both give false, so callers cannot
		 * tell an absent list from a malformed one.
		 */
		public boolean existsIncidenciaList() {
			try{
				return getIncidenciaList() != null;
			} catch (InvalidRequest e){
				return false;
			}
		}
	}
	static class IncidenciaList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected IncidenciaList(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions={new IncidenciaReg()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public IncidenciaList(){
			this("incidenciaList",false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Valid indexes for getIncidenciaReg run from 0 to this count minus one; a count of 3
		 * allows 0, 1 and 2.
		 */
		public int getIncidenciaRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public IncidenciaReg getIncidenciaReg(int n) throws InvalidRequest {
			return (IncidenciaReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);

		}


		/**
		 * False for an empty list (count 0) as well as when the count cannot be read.
		 */
		public  boolean existsIncidenciaReg() {
			try{
				return getIncidenciaRegCount() >0;
			} catch (InvalidRequest e){
				return false;
			}
		}

		public static class IncidenciaReg extends ExchangeStructure3 {
			private int nInitialField;
			
			protected IncidenciaReg(String strName,boolean bRepeatable, boolean bMandatory){
				super(strName,bRepeatable, bMandatory);
				// Each getter reads fields[nInitialField + k] with a fixed k, so cod_motivo is at
				// 0 and optimist_lock at 10; inserting or reordering an entry shifts every later
				// getter onto the wrong field. Only id_suin_incidencias and optimist_lock pass
				// true here, and only their getters read with true and return a primitive long.
				ExchangeVariable[] fields={
					new ExchangeVariable_String("cod_motivo", ""),
					new ExchangeVariable_String("cod_nodo_asociado", ""),
					new ExchangeVariable_String("cod_usuario", ""),
					new ExchangeVariable_String("des_comentario", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
					new ExchangeVariable_Long("id_suin_incidencias", "",true),
					new ExchangeVariable_Long("id_toller", ""),
					new ExchangeVariable_Boolean("ind_facturacion", ""),
					new ExchangeVariable_Double("num_valor", ""),
					new ExchangeVariable_Long("optimist_lock", "",true)};
				nInitialField=appendFields(fields);
			}
			public IncidenciaReg(){
				// Declared repeatable (second argument true), unlike the list and root, which is
				// why IncidenciaList reads it by count and index.
				this("incidenciaReg",true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodMotivo() throws InvalidRequest {
				return (String)readFieldValue(this.fields[nInitialField+0],false);
			}


			/**
			 * Same pattern as the other exists methods of this record: a null value or an
			 * InvalidRequest during the read both give false.
			 */
			public boolean existsCodMotivo() {
				try{
					return getCodMotivo() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public String getCodNodoAsociado() throws InvalidRequest {
				return (String)readFieldValue(this.fields[nInitialField+1],false);
			}


			public boolean existsCodNodoAsociado() {
				try{
					return getCodNodoAsociado() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public String getCodUsuario() throws InvalidRequest {
				return (String)readFieldValue(this.fields[nInitialField+2],false);
			}


			public boolean existsCodUsuario() {
				try{
					return getCodUsuario() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public String getDesComentario() throws InvalidRequest {
				return (String)readFieldValue(this.fields[nInitialField+3],false);
			}


			public boolean existsDesComentario() {
				try{
					return getDesComentario() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public Date getFecHorFinTs() throws InvalidRequest {
				java.util.Date dtFecHorFinTs=(java.util.Date)readFieldValue(this.fields[nInitialField+4],false);
				
				// IncidenciaReg is not nested in the root class, so it reaches the shared SESSION
				// through the root's static field to get the user id for the conversion.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtFecHorFinTs, __CenOpeSuInModIncidencia__.SESSION.get().getUser().getId());
			}


			/**
			 * Runs the time-zone conversion as well, so it also needs the thread's session to be
			 * set; only InvalidRequest is turned into false.
			 */
			public boolean existsFecHorFinTs() {
				try{
					return getFecHorFinTs() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public Date getFecHorIniTs() throws InvalidRequest {
				java.util.Date dtFecHorIniTs=(java.util.Date)readFieldValue(this.fields[nInitialField+5],false);
				
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtFecHorIniTs, __CenOpeSuInModIncidencia__.SESSION.get().getUser().getId());
			}


			public boolean existsFecHorIniTs() {
				try{
					return getFecHorIniTs() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public long getIdSuinIncidencias() throws InvalidRequest {
				// Read with true and unboxed to long, so callers get no null to check and the
				// value must be present for the call to return.
				return (Long)readFieldValue(this.fields[nInitialField+6],true);
			}


			/**
			 * True whenever the read succeeds; the value itself is not examined.
			 */
			public boolean existsIdSuinIncidencias() {
				try{
					getIdSuinIncidencias();
					return true;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public Long getIdToller() throws InvalidRequest {
				return (Long)readFieldValue(this.fields[nInitialField+7],false);
			}


			public boolean existsIdToller() {
				try{
					return getIdToller() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			/**
			 * Read as optional. An absent value gives false; existsIndFacturacion tells whether
			 * the value was sent.
			 */
			public boolean getIndFacturacion() throws InvalidRequest {
				Boolean bIndFacturacion=(Boolean)readFieldValue(this.fields[nInitialField+8],false);
				return bIndFacturacion != null && bIndFacturacion.booleanValue();
			}


			public boolean existsIndFacturacion() {
				try{
					// Reads the field directly because getIndFacturacion turns null into false and
					// could not show whether a value arrived.
					return readFieldValue(this.fields[nInitialField+8],false) != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public Double getNumValor() throws InvalidRequest {
				return (Double)readFieldValue(this.fields[nInitialField+9],false);
			}


			public boolean existsNumValor() {
				try{
					return getNumValor() != null;
				} catch (InvalidRequest e){
					return false;
				}
			}
			public long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(this.fields[nInitialField+10],true);
			}


			public boolean existsOptimistLock() {
				try{
					getOptimistLock();
					return true;
				} catch (InvalidRequest e){
					return false;
				}
			}
		}
	}
}
