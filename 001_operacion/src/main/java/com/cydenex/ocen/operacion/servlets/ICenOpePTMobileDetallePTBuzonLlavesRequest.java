/*
 * Reads a request that carries three long identifiers, id_pt, id_buzon and id_pt_generico, and
 * gives each a getter and an existence check. Each getter reads its field at the stored base index
 * plus a fixed offset, casts the value to Long and unboxes it. Each exists method calls its getter
 * and turns an InvalidRequest into false. A per-instance Session can be replaced with writeSession
 * and read back with readSession.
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

public interface ICenOpePTMobileDetallePTBuzonLlavesRequest extends Request,IValidable
{
	public long getIdPt() throws InvalidRequest;
	public boolean existsIdPt();
	public long getIdBuzon() throws InvalidRequest;
	public boolean existsIdBuzon();
	public long getIdPtGenerico() throws InvalidRequest;
	public boolean existsIdPtGenerico();

	class __CenOpePTMobileDetallePTBuzonLlaves__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * This nested type is separate from the result class of the same simple name. Each has its
		 * own SESSION, held per instance.
		 */
		Session SESSION= new Session()
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpePTMobileDetallePTBuzonLlaves__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// The getters use offsets 0, 1 and 2 in this order. Per its description,
			// id_pt_generico names the selected generic permit when id_pt refers to an associated
			// one. It is the only field here declared without the trailing true argument.
			ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_pt", "", true ), new ExchangeVariable_Long( "id_buzon", "", true ), new ExchangeVariable_Long( "id_pt_generico", "si el pt indicado en id_pt es asociado, indicar aqui el pt generico seleccionado" ) };
			this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
		}
		public __CenOpePTMobileDetallePTBuzonLlaves__()
		{
			this( "CenOpePTMobileDetallePTBuzonLlaves" , false, false);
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
			// Passes true to readFieldValue for every field, and the value must be a Long or the
			// cast fails. The exists methods depend on an unreadable field being signalled as
			// InvalidRequest.
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],true)).longValue();
		}
		public boolean existsIdPt()
		{
			// Only InvalidRequest maps to false. Any other exception from getIdPt, such as a
			// failed cast, passes straight through this method.
			try
			{
				this.getIdPt();
				return true;
			}
			catch( InvalidRequest ex )
			{
				return false;
			}
		}
		public long getIdBuzon() throws InvalidRequest
		{
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],true)).longValue();
		}
		public boolean existsIdBuzon()
		{
			try
			{
				this.getIdBuzon();
				return true;
			}
			catch( InvalidRequest ex )
			{
				return false;
			}
		}
		public long getIdPtGenerico() throws InvalidRequest
		{
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],true)).longValue();
		}
		public boolean existsIdPtGenerico()
		{
			try
			{
				this.getIdPtGenerico();
				return true;
			}
			catch( InvalidRequest ex )
			{
				return false;
			}
		}
	}

}
