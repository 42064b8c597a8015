/*
 * Defines the request for the work permit mail notification: a structure named
 * CenOpePtccNotifCorreo with three long fields, holding the permit id, the requesting user id and
 * the authorising user id. Each getter reads its field as a boxed Long at a fixed offset from
 * where the block was appended. None of them has a matching exists method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccNotifCorreoRequest extends Request,IValidable {
	public Long getIdPermiso() throws InvalidRequest;
	public Long getIdUsuarioSol() throws InvalidRequest;
	public Long getIdUsuarioAut() throws InvalidRequest;
	static class __CenOpePtccNotifCorreo__ extends ExchangeStructure {
		protected __CenOpePtccNotifCorreo__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("id_permiso","Id del Permiso de Trabajo"),new ExchangeVariable_Long("id_usuario_sol","Id del Usuario Solicitante"),new ExchangeVariable_Long("id_usuario_aut","Id del Usuario Autorizante")};
			// Fields sit in declaration order: id_permiso at offset+0, id_usuario_sol at +1,
			// id_usuario_aut at +2.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpePtccNotifCorreo__() {
			this("CenOpePtccNotifCorreo",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		private int nInitialSimpleDefinition;
		public Long getIdPermiso() throws InvalidRequest {
			// The value is cast and returned as Long with no unboxing, unlike the primitive
			// getters of the ExchangeStructure3 requests.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		public Long getIdUsuarioSol() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		public Long getIdUsuarioAut() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}
	}
}
