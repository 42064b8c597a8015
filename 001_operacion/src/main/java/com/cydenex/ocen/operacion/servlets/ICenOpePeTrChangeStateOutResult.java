/*
 * Builds the result of a permission state change: one root structure with two Long fields,
 * permission_id and optimist_lock. The constructor registers both definitions and keeps the
 * returned base index. Each setter writes its value at the base plus a fixed offset and then calls
 * updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePeTrChangeStateOutResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setPermissionId(Long permission_id) throws isf.servlets.InvalidResult;
	public void setOptimistLock(Long optimist_lock) throws isf.servlets.InvalidResult;
	public static class __CenOpePeTrChangeStateOut__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		protected __CenOpePeTrChangeStateOut__ (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {new  isf.servlets.ExchangeVariable_Long("permission_id","Id. del permiso que cambia de estado",true), 				new  isf.servlets.ExchangeVariable_Long("optimist_lock","",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpePeTrChangeStateOut__ () {
			this("CenOpePeTrChangeStateOut",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setPermissionId(Long permission_id) throws isf.servlets.InvalidResult {
			// Offset 0 is permission_id and offset 1 is optimist_lock, matching the array order in
			// the constructor. Reordering that array would swap what these setters write.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],permission_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(Long optimist_lock) throws isf.servlets.InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
