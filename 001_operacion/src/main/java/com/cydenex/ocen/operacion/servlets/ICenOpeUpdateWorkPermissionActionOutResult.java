/*
 * Defines the output of an update to a work permission action: an exchange structure with two long
 * fields, the action's id and its optimist_lock value. The interface declares two setters. The
 * nested structure registers both fields in its constructor. Each of its setters boxes the value,
 * writes it into that field's slot and then calls updateSimpleStructure on the same slot. The
 * nested class does not itself implement the interface; it only has setters with the same
 * signatures.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateWorkPermissionActionOutResult extends Result, IValidable  {

	void setId( long id )
		throws InvalidResult;

	void setOptimistLock( long optimist_lock )
		throws InvalidResult;

	 /** 
	 * <pre>
	 * CenOpeUpdateWorkPermissionActionOut:
	 * Estructura que define la salida del servlet CenOpeUpdateWorkPermissionActionOut
	 * Atributos:
	 * 		id: código de la acción del permiso de trabajo 
	 * 		optimist_lock: Optimist_lock
	 * </pre>
	 **/

	static class __CenOpeUpdateWorkPermissionActionOut__
		extends ExchangeStructure
		{
		protected __CenOpeUpdateWorkPermissionActionOut__( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bMandatory, bRepeatable );
			// Array order fixes each field's index: id is entry 0 and optimist_lock entry 1,
			// matching the + 0 and + 1 the setters use, so inserting an entry here shifts every
			// later index.
			ExchangeVariable sd[] = 
			{
				
				//simple 0
				new ExchangeVariable_Long( 
					"id", "Código de la acción del permiso de trabajo", true
					),
				//simple 1
				new ExchangeVariable_Long( 
					"optimist_lock", "Optimist_lock", true
					),
			};
			// appendSimpleDefinitions returns the offset where these entries start in
			// simpleDefinitions, and each setter adds its fixed position to that offset rather
			// than indexing from zero.
			nInitialSimpleDefinition = appendSimpleDefinitions( sd );
			}
		private int nInitialSimpleDefinition;

                public __CenOpeUpdateWorkPermissionActionOut__()
		{
			// Names the structure and passes false for both flags, then installs the arranger, so
			// the fields already exist when the arranger is built from this.
			this( "CenOpeUpdateWorkPermissionActionOut", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}


                public void setId( long id )
                   throws InvalidResult
                {
                   // Both setters box the primitive with new Long, write it, then update the same
                   // definition; a new setter should keep that write-then-update order.
                   writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long( id) );
                   updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
                }


                public void setOptimistLock( long optimist_lock )
                   throws InvalidResult
                {
                   writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], new Long( optimist_lock) );
                   updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
                }

		}
}
