/*
 * Defines a result with two Long fields written through setters. Each setter boxes the primitive
 * argument, stores it at a fixed offset from the stored base index, and then calls
 * updateSimpleStructure for the same definition. Like the matching request, it carries a Session
 * with package-private read and write methods.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result
 */
public interface ICenOpeRelaInsertTipoTurnoByNodeRefResult extends Result, IValidable {

	public void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult;

	public void setOptimistLock(long myOptimistLock) throws InvalidResult;

	/**
	 * As in the request, SESSION is held per instance, so each request keeps its own.
	 */
	public static class __CenOpeRelaInsertTipoTurnoByNodeRef__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		Session SESSION = new Session() { protected Session initialValue()  {return new Session();} };
		protected __CenOpeRelaInsertTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[] {
	                new ExchangeVariable_Long("id_tipo_turno","",true)
	                ,new ExchangeVariable_Long("optimist_lock","",true)
	            };
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeRelaInsertTipoTurnoByNodeRef__() {
			this("CenOpeRelaInsertTipoTurnoByNodeRef",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {SESSION = session; }
		Session readSession() {return SESSION;}

		public void setIdTipoTurno (long id) throws InvalidResult  {
			// Boxes the long before writing; the updateSimpleStructure call uses the same offset
			// 0, so both calls must change together if the definition order changes.
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id));

			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock (long id) throws InvalidResult  {
			// The parameter is named id, but this writes offset 1, which is optimist_lock.
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(id));

			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
