/*
 * Defines a result with two Long fields, id_tipo_turno and optimist_lock, which are filled through
 * setters. Each setter boxes the primitive, writes it at a fixed offset from the stored base
 * index, and then calls updateSimpleStructure for that definition. Its layout matches the
 * ByNodeRef result, but it has no Session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result
 */
public interface ICenOpeRelaInsertTipoTurnoResult extends Result, IValidable {

	public void setIdTipoTurno(long id_tipo_turno) throws InvalidResult;

	public void setOptimistLock(long optimist_lock) throws InvalidResult;

	public static class __CenOpeRelaInsertTipoTurno__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected __CenOpeRelaInsertTipoTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The setters below depend on this order: id_tipo_turno at offset 0, optimist_lock at
			// offset 1.
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[] {
	                new ExchangeVariable_Long("id_tipo_turno","",true)
	                ,new ExchangeVariable_Long("optimist_lock","",true)
	            };
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeRelaInsertTipoTurno__() {
			this("CenOpeRelaInsertTipoTurno",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setIdTipoTurno (long id_tipo_turno) throws InvalidResult  {
			// Write and update must use the same definition; a setter that changed only one of the
			// two offsets would update a different field from the one it wrote.
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_tipo_turno));

			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock (long optimist_lock) throws InvalidResult  {
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));

			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
