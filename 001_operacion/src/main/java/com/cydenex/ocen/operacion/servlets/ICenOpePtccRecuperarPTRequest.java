/*
 * Defines the request for recovering a work permit: a structure named CenOpePtccRecuperarPT with
 * two long fields, id_perm_trabajo and optimist_lock. The constructor appends both definitions in
 * that order and keeps the starting offset. Getters read at offset+0 and offset+1 and unbox to
 * long, while each exists method calls its getter and reports false when it raises InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccRecuperarPTRequest extends Request,IValidable {
	public long getIdPermTrabajo() throws InvalidRequest;
	public boolean existsIdPermTrabajo();
	public long getOptimistLock() throws InvalidRequest;
	public boolean existsOptimistLock();
	static class __CenOpePtccRecuperarPT__ extends ExchangeStructure3 {
		protected __CenOpePtccRecuperarPT__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("id_perm_trabajo","",true),new ExchangeVariable_Long("optimist_lock","",true)};
			// Order fixes the indexes: if the block is appended at position 0, id_perm_trabajo is
			// 0 and optimist_lock is 1.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpePtccRecuperarPT__() {
			this("CenOpePtccRecuperarPT",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		void writeSession(Session session) { SESSION=session; }
		Session readSession() { return SESSION; }
		private int nInitialSimpleDefinition;
		/**
		 * Per instance, so writeSession replaces the session for that instance only.
		 */
		Session SESSION=new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		public long getIdPermTrabajo() throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}
		public boolean existsIdPermTrabajo() {
			try {
				// Called only to see whether it throws; the value read is discarded.
				getIdPermTrabajo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getOptimistLock() throws InvalidRequest {
			// Offset+1 because optimist_lock is the second definition appended in the constructor.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true)).longValue();
		}
		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
