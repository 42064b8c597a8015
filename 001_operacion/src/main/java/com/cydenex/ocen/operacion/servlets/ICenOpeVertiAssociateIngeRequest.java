/*
 * Defines a request carrying a list of pairs of id_vertido and id_inge_incidencia values. The
 * outer structure holds one SpillIngeList, which holds repeated SpillInge entries of two Long ids
 * each. A caller gets the list with getSpillIngeList, reads getSpillIngeCount, and fetches entries
 * with getSpillInge for n from zero up to count minus one. Every class here extends
 * ExchangeStructure and uses StructureArrangerNudeImpl, and none of them holds a session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeVertiAssociateIngeRequest extends Request, IValidable
	{
    
	SpillIngeList getSpillIngeList()
		throws InvalidRequest;
  	
	 /** 
	 * <pre>
	 * CenOpeVertiAssociateInge:
	 * Estructura que define la entrada del servlet CenOpeVertiAssociateInge
	 * Atributos:
	 * 		spill_inge_list: listado de vertidos e incidencias a asociar
	 * </pre>
	 **/
    
	class __CenOpeVertiAssociateInge__
		extends ExchangeStructure
		{
		protected __CenOpeVertiAssociateInge__( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure cd[] =
			{
				//complex 0
				new SpillIngeList()
			};
			nInitialComplexDefinition = appendComplexDefinitions( cd );
			}
		private int nInitialComplexDefinition;
		
		public __CenOpeVertiAssociateInge__()
			{
			this( "CenOpeVertiAssociateInge", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
		
		public SpillIngeList getSpillIngeList()
			throws InvalidRequest
			{
			// Reads instance 0 of the single complex definition, so one list object is returned
			// even though SpillIngeList is built with true for bRepeatable.
			return (SpillIngeList)readFinalStructureForRead(
				nInitialComplexDefinition + 0 // SpillIngeList object
				).readInstance( 0 );
			}
			
		}
	
	 /** 
	 * <pre>
	 * SpillIngeList: 
	 * Estructura que define el listado de pares vertido / incidencia
	 * Atributos:
	 * 		-- campos
	 * </pre>
	 **/
    
	class SpillIngeList
		extends ExchangeStructure
		{
		protected SpillIngeList( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure cd[] =
			{
				//complex 0
				new SpillInge()
			};
			nInitialComplexDefinition = appendComplexDefinitions( cd );
			}
		private int nInitialComplexDefinition;
		
		public SpillIngeList()
			{
			this( "spill_inge_list", true, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
		
		public int getSpillIngeCount()
			throws InvalidRequest
			{
			// The count is the instance count of the SpillInge definition; when it is zero, the
			// caller has no valid index for getSpillInge.
			return readFinalStructureForRead(
				nInitialComplexDefinition + 0 // SpillInge object
				).readInstanceCount();
			}
			
		public SpillInge getSpillInge( int n )
			throws InvalidRequest
			{
			// n goes straight to readInstance with no range check here; valid values run from 0 to
			// getSpillIngeCount() - 1, for example 0, 1 and 2 for a count of 3.
			return (SpillInge)readFinalStructureForRead(
				nInitialComplexDefinition + 0 // SpillInge object
				).readInstance( n );
			}

		/**
		 * Declared static, so a SpillInge carries no reference to an enclosing SpillIngeList
		 * instance.
		 */
		public static class SpillInge extends ExchangeStructure {
			protected SpillInge(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// These entries have no simple markers, but their order still fixes the indices:
				// id_vertido at offset + 0 and id_inge_incidencia at offset + 1.
				ExchangeVariable sd[] = {
					new ExchangeVariable_Long(
						"id_vertido", "id_vertido field of CENOPE_VERTI_INGE table", true
					),
					new ExchangeVariable_Long(
						"id_inge_incidencia", "id_inge_incidencia field of CENOPE_VERTI_INGE table", true
					)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(sd);
			}
			private int nInitialSimpleDefinition;

			public SpillInge() {
				// Each pair is passed as repeatable and mandatory.
				this("spill_inge", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public java.lang.Long getIdVertido()
					throws InvalidRequest {
				// Both getters read with false and return the Long object, so a caller may receive
				// null, and no exists methods are offered for these fields.
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public java.lang.Long getIdIngeIncidencia()
					throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
		}

	}
	
	}
