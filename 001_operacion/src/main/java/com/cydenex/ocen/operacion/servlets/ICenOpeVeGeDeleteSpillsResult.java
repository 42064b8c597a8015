/*
 * Defines the result of deleting a spill: an exchange structure with one long field, return,
 * filled through setReturn. The constructor registers that single field and keeps the offset
 * returned by appendSimpleDefinitions. setReturn writes at that offset plus zero and then updates
 * the same definition.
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

public interface ICenOpeVeGeDeleteSpillsResult extends Result, IValidable
	{
    
	void setReturn( Long myReturn ) throws InvalidResult;

	
	class __CenOpeVeGeDeleteSpills__
		extends ExchangeStructure3
		{
		protected __CenOpeVeGeDeleteSpills__( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bRepeatable, bMandatory );
			ExchangeVariable sd[] = 
			{
				//simple 0
				new ExchangeVariable_Long( 
					"return", "1 si OK.", true 
					),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( sd );
			}
		private int nInitialSimpleDefinition;
		
		public __CenOpeVeGeDeleteSpills__()
			{
			this( "CenOpeVeGeDeleteSpills", false, false );
			// The arranger is installed only after the protected constructor has registered the
			// field.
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
		 * This SESSION is held per instance like the request's, so writeSession here replaces it
		 * for this instance only.
		 */
		Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };
		
		public void setReturn( java.lang.Long myReturn ) throws InvalidResult
			{
			// setReturn takes a Long object rather than a primitive, so the caller's value, null
			// included, reaches writeFieldValueObj unchanged before the update call on the same
			// definition.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], myReturn );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
			}        
		}
	}
