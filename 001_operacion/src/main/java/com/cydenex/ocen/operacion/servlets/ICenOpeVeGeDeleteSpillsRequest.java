package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

 /** 
 * <pre>
 * CenOpeVeGeDeleteSpillsRequest:
 * Estructura que define la entrada del servlet CenOpeVeGeDeleteSpills
 * Atributos:
 * 		spill_del: vertido por borrar
 * </pre>
 **/

public interface ICenOpeVeGeDeleteSpillsRequest extends Request, IValidable
	{
    
	SpillDel getSpillDel()
		throws InvalidRequest;
  	boolean existsSpillDel();
	class __CenOpeVeGeDeleteSpills__
		extends ExchangeStructure3
		{
		protected __CenOpeVeGeDeleteSpills__( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure cd[] =
			{
				//complex 0
				new SpillDel()
			};
			// This is the offset of SpillDel among the complex definitions, and getSpillDel reads
			// at offset + 0.
			nInitialComplexDefinition = appendComplexDefinitions( cd );
			}
		private int nInitialComplexDefinition;
		
		public __CenOpeVeGeDeleteSpills__()
			{
			this( "CenOpeVeGeDeleteSpills", false, false );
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
		 * SESSION is held per instance, so writeSession replaces the session of this instance only.
		 * readSession returns the session last written to it.
		 */
		Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };
		
		public SpillDel getSpillDel()
			throws InvalidRequest
			{
			// Only instance 0 is read, so a request yields at most one spill_del.
			return (SpillDel)readFinalStructureForRead(
				nInitialComplexDefinition + 0 // SpillDel object
				).readInstance( 0 );
			}
			
		/**
		 * A spill_del counts as absent both when the read throws InvalidRequest and when it
		 * returns no instance.
		 */
		public boolean existsSpillDel()
			{
			try
				{
				return getSpillDel() != null ;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}	
		}
	
	 /** 
	 * <pre>
	 * SpillDel:
	 * Estructura que define la clave de un vertido a borrar
	 * Atributos:
	 * 		id_vertido: identificador del vertido
	 * </pre>
	 **/
	
	class SpillDel
		extends ExchangeStructure3
		{
		protected SpillDel( String strName, boolean bRepeatable, boolean bMandatory )
			{
			super( strName, bRepeatable, bMandatory );
			ExchangeVariable sd[] = 
			{
				//simple 0
				new ExchangeVariable_Long( 
					"id_vertido", "id_vertido field of CENOPE_VERTI_VERTIDOS table", true 
					),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( sd );
			}
		private int nInitialSimpleDefinition;

		public SpillDel()
			{
			this( "spill_del", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
			}
		
		public java.lang.Long getIdVertido()
			throws InvalidRequest
			{
			// This getter passes false to readFieldValue and returns the Long without unboxing, so
			// null can reach the caller. existsIdVertido treats null and InvalidRequest alike as
			// absent.
			return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false );
			}
		
		public boolean existsIdVertido()
			{
			try
				{
				return getIdVertido() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		}
	}
