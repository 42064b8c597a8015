/*
 * Describes the request for modifying schemas on a work permit. It is a top-level structure named
 * CenOpePtccModifySchema holding one long field, id_perm_trabajo, and a repeatable DeleteSchema
 * child that carries a long id_esquema. Each nested class registers its fields and children in its
 * protected constructor and records the offset where each block was appended. The getters read by
 * that offset, and each exists method turns an InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccModifySchemaRequest extends Request,IValidable {
	public int getDeleteSchemaCount() throws InvalidRequest;
	public DeleteSchema getDeleteSchema(int index) throws InvalidRequest;
	public boolean existsDeleteSchema();
	public long getIdPermTrabajo() throws InvalidRequest;
	public boolean existsIdPermTrabajo();
	static class __CenOpePtccModifySchema__ extends ExchangeStructure3 {
		protected __CenOpePtccModifySchema__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("id_perm_trabajo","",true)};
			// appendSimpleDefinitions returns the position where this block starts, and getters
			// add their index to it, so id_perm_trabajo is read at offset+0.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{new DeleteSchema()};
			// DeleteSchema is the first and only complex definition, which is why the DeleteSchema
			// accessors use offset+0.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePtccModifySchema__() {
			this("CenOpePtccModifySchema",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		void writeSession(Session session) { SESSION=session; }
		Session readSession() { return SESSION; }
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		/**
		 * Per instance, so writeSession replaces the session for that instance only.
		 */
		Session SESSION=new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		public int getDeleteSchemaCount() throws InvalidRequest {
			// Number of DeleteSchema instances received; callers walk indexes 0 to count-1 through
			// getDeleteSchema.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public DeleteSchema getDeleteSchema(int index) throws InvalidRequest {
			return (DeleteSchema)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}
		public boolean existsDeleteSchema() {
			try {
				// False both when no DeleteSchema was sent (count 0) and when reading the count
				// raised InvalidRequest.
				return getDeleteSchemaCount()>0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getIdPermTrabajo() throws InvalidRequest {
			// The stored value is cast to Long and unboxed, so callers get a primitive long.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}
		public boolean existsIdPermTrabajo() {
			try {
				getIdPermTrabajo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
	static class DeleteSchema extends ExchangeStructure3 {
		protected DeleteSchema(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("id_esquema","",true)};
			// Unlike the top-level structure, DeleteSchema registers id_esquema through
			// appendFields and reads it back from fields rather than simpleDefinitions.
			nInitialField=appendFields(simpleDefinitions);
		}
		public DeleteSchema() {
			// Built repeatable, so one request may carry several DeleteSchema entries.
			this("DeleteSchema",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		private int nInitialField;
		public long getIdEsquema() throws InvalidRequest {
			return ((Long)readFieldValue(fields[nInitialField+0],true)).longValue();
		}
		public boolean existsIdEsquema() {
			try {
				getIdEsquema();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
