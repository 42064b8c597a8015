/*
 * Describes the output of inserting a comment on a work permission: the new comment id, the
 * permission id and the optimistic-lock value, all as Long. The interface declares three setters,
 * and the nested structure has matching setters. The nested structure registers the three fields
 * in its constructor and keeps the offset where they start. Each setter writes its value at a
 * fixed position from that offset and then refreshes the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInsertWorkPermissionCommentOutResult extends Result, IValidable {
	
	public void setCommentId(Long comment_id) throws InvalidResult ;
	
	public void setPermissionId(Long permission_id) throws InvalidResult ;
	
	public void setOptimistLock(Long optimist_lock) throws InvalidResult ;
	
	static class __CenOpeInsertWorkPermissionCommentOut__ extends ExchangeStructure3 {

		/**
		 * Offset returned by appendSimpleDefinitions; the setters add 0, 1 or 2 to it to reach
		 * comment_id, permission_id and optimist_lock, so the order of the array below must match.
		 */
		private int nInitialSimpleDefinition;
		
		protected __CenOpeInsertWorkPermissionCommentOut__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
					new ExchangeVariable_Long("comment_id", "Id. del nuevo comentario", true),
					new ExchangeVariable_Long("permission_id", "Id del permiso al que se le asocia el comentario", true),
					new ExchangeVariable_Long("optimist_lock", "Optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInsertWorkPermissionCommentOut__() {
			this("CenOpeInsertWorkPermissionCommentOut", false, false);   // Launch reference structure constructor
			writeArranger(new StructureArrangerNudeImpl2(this)); // Default arranger
		}
		/**
		 * Writes the value, then calls updateSimpleStructure on the same definition; both steps
		 * index the inherited simpleDefinitions, not the constructor's local array of that name.
		 */
		public void setCommentId(Long comment_id) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], comment_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		public void setPermissionId(Long permission_id) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], permission_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
	}
}
