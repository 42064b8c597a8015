/*
 * Describes the request body of the cen_ope_in_ge_delete exchange as a tree of exchange
 * structures: a root node holding one incidencia structure with the numeric fields id,
 * optimist_lock and check_ind_modificable. Each structure registers its members in its protected
 * constructor and keeps the base index that registration returns. Every getter reads at that base
 * plus the item's position in the declaration array. The public no-argument constructors also
 * install a StructureArrangerNudeImpl, so they are the ones that build a complete tree.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeDeleteRequest extends Request, IValidable {

	public Incidencia getIncidencia() throws InvalidRequest;

	public static class __CenOpeInGeDelete__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeInGeDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Incidencia()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeDelete__() {
			this("cen_ope_in_ge_delete", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Incidencia getIncidencia() throws InvalidRequest {
			// Reads instance 0 of the first registered child, so only the first incidencia in the
			// request is returned.
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class Incidencia extends ExchangeStructure {

		private int nInitialField;

		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeVariable[] fields = {
					new ExchangeVariable_Long("id", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Long("check_ind_modificable", "")
			};
			
			nInitialField = appendFields(fields);
		}

		public Incidencia() {
			this("incidencia", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/*
		* Exchange variable id
		*/
					
		public long getId() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 0], true);
		}
					

		/*
		* Exchange variable optimist_lock
		*/
					
		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 1], true);
		}
					

		/*
		* Exchange variable check_ind_modificable
		*/
					
		public Long getCheckIndModificable() throws InvalidRequest {
			// Returns the boxed Long because check_ind_modificable is read as optional and may be
			// null. The long getters above would throw NullPointerException when unboxing a null.
			return (Long)readFieldValue(fields[nInitialField + 2], false);
		}
					

	}
}
