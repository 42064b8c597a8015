/*
 * Defines the result of modifying a spill: an outer structure with one complex slot, which
 * setSpill fills with a Spill holding an id and a string code. This Spill is the interface's own
 * nested class, separate from the request's class of the same name, and has only these two fields.
 * Each setter writes its slot at the stored offset and then calls the matching update method on
 * the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeVeGeModifyResult extends Result, IValidable
	{
   
	void setSpill( Spill mySpill ) throws InvalidResult;

    
	class __CenOpeVeGeModify__
		extends ExchangeStructure3
		{
		protected __CenOpeVeGeModify__( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure cd[] =
			{
				//complex 0
				new Spill()
			};
			nInitialComplexDefinition = appendComplexDefinitions( cd );
			}
		private int nInitialComplexDefinition;
		
		public __CenOpeVeGeModify__()
			{
			this( "CenOpeVeGeModify", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
			}
			
		void writeSession( Session session )
			{
			SESSION = session;
			}
			
		Session readSession()
			{
			return SESSION;
			}
			
		/**
		 * Unlike the request's static thread-local, this SESSION is an instance field, so
		 * writeSession here affects only this result object.
		 */
		Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };
		
		public void setSpill( Spill mySpill ) throws InvalidResult
			{
			// mySpill is written through the structure returned for complex 0, and
			// updateComplexStructure then runs on that same definition from complexDefinitions.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( mySpill );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
		}
    
	 /** 
	 * <pre>
	 * Spill:
	 * Estructura que define un vertido
	 * Atributos:
	 * 		-- campos
	 * </pre>
	 **/
    
	class Spill
		extends ExchangeStructure3
		{
		protected Spill( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bRepeatable, bMandatory );
			ExchangeVariable sd[] = 
			{
				//simple 0
				new ExchangeVariable_Long( 
					"id_vege_vertido", "", true 
					),
				//simple 1
				new ExchangeVariable_String( 
					"vege_code", "", true 
					),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( sd );
			}
		private int nInitialSimpleDefinition;

		public Spill()
			{
			this( "spill", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
			}
		
		public void setIdVegeVertido( long myIdVegeVertido ) throws InvalidResult
			{
			// The long is boxed before the write, while setVegeCode passes its String unchanged;
			// both follow the write with an update on the same definition.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long( myIdVegeVertido ) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
			}
		
		public void setVegeCode( java.lang.String myVegeCode ) throws InvalidResult
			{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myVegeCode );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
			}
		
		}
	}
