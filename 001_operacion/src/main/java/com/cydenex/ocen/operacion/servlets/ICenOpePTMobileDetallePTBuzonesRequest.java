/*
 * Reads a request that carries one long field, id_pt, from a single non-repeatable top structure.
 * getIdPt reads the field at the stored base index plus 0 with readFieldValue, casts it to Long
 * and unboxes it. existsIdPt calls getIdPt and reports false only when it throws InvalidRequest. A
 * per-instance Session can be replaced with writeSession and read back with readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePTMobileDetallePTBuzonesRequest extends Request,IValidable
{
	public long getIdPt() throws InvalidRequest;
	public boolean existsIdPt();

	class __CenOpePTMobileDetallePTBuzones__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * This is held per instance and belongs to this nested type alone. writeSession
		 * replaces the value for this instance only.
		 */
		Session SESSION= new Session()
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpePTMobileDetallePTBuzones__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// The single definition sits at base+0, which is the offset getIdPt reads. A field
			// appended after it would take offset 1.
			ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_pt", "", true ) };
			this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
		}
		public __CenOpePTMobileDetallePTBuzones__()
		{
			this( "CenOpePTMobileDetallePTBuzones" , false, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}
		void writeSession( Session session )
		{
			SESSION=session;
		}
		Session readSession()
		{
			return SESSION;
		}

		public long getIdPt() throws InvalidRequest
		{
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],true)).longValue();
		}
		public boolean existsIdPt()
		{
			try
			{
				// The read value is discarded; only whether the getter completes matters. A field
				// holding a value that fails the Long cast therefore throws instead of returning
				// false.
				this.getIdPt();
				return true;
			}
			catch( InvalidRequest ex )
			{
				return false;
			}
		}
	}

}
