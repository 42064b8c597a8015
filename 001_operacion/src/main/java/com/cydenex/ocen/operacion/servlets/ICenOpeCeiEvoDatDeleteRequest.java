/*
 * Declares the request of a delete call as one flat exchange structure with four simple fields,
 * read through typed getters at positions +0 to +3 from the stored start index, in declaration
 * order. The descriptions allow two modes: delete_all TRUE with the group's
 * id_secuencial_elementos, or a single id_evo_dat sent with its optimist_lock.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiEvoDatDeleteRequest extends Request, IValidable {

	Boolean getDeleteAll() throws InvalidRequest;

	Long getIdSecuencialElementos() throws InvalidRequest;

	Long getIdEvoDat() throws InvalidRequest;

	Long getOptimistLock() throws InvalidRequest;

	public static class __CenOpeCeiEvoDatDelete__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected __CenOpeCeiEvoDatDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The conditions between fields live only in these description strings; the getters
			// below just read each value by position.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Boolean("delete_all", "Indicará si se desean eliminar todos lo resgistros correspondientes al grupo id_secuencial_elementos"),
				new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo. Si se recibe el nodo delete_all=TRUE, entonces este nodo es obligatorio"),
				new ExchangeVariable_Long("id_evo_dat", "Este nodo carece de sentido si delete_all=TRUE"),
				new ExchangeVariable_Long("optimist_lock", "Si se recibe el nodo id_evo_dat, entonces este nodo es obligatorio")
			};
			// Start index for the four fields; for example, getIdEvoDat reads start+2.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiEvoDatDelete__() {
			this("CenOpeCeiEvoDatDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Boolean getDeleteAll() throws InvalidRequest {
			// Boolean, Long and the other results are cast from readFieldValue according to the
			// variable type declared at that position.
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public Long getIdEvoDat() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public Long getOptimistLock() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

	} // end class __CenOpeCeiEvoDatDelete__

}
