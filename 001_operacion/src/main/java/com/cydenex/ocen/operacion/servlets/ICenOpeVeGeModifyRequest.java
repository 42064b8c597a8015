/*
 * Defines the request for modifying a spill: an outer structure holding one Spill, which carries
 * twelve typed fields read through getters. Each getter reads its slot at the offset returned by
 * appendSimpleDefinitions plus its position in the constructor's array. The three date getters
 * pass the raw value to CenBdiTimeZoneHelper.convertToServerDate with the user id taken from the
 * session in the outer class's static thread-local SESSION. For that conversion to use the right
 * user, writeSession must run on the same thread before any date is read. Every exists method
 * calls its getter and turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

 /** 
 * <pre>
 * CenOpeVeGeModifyRequest:
 * Estructura que define la entrada del servlet CenOpeVeGeModify
 * Atributos:
 * 		spill: vertido
 * </pre>
 **/

public interface ICenOpeVeGeModifyRequest extends Request, IValidable
	{
    
	Spill getSpill()
		throws InvalidRequest;
  	boolean existsSpill();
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
			// Only one complex definition is added, so getSpill reads the slot at this offset plus
			// zero.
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
			// The session goes into the thread-local, not the instance, so every Spill getter on
			// the current thread sees it, and it replaces whatever an earlier call on that thread
			// stored.
			SESSION.set(session);
			}
			
		Session readSession()
			{
			return SESSION.get();
			}
			
		/**
		 * Being static and inheritable, SESSION holds one value per thread shared by all
		 * instances; a thread started from one that had set it begins with the parent's value, and
		 * a thread that never set it gets a new Session from initialValue on its first get.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };
		
		public Spill getSpill()
			throws InvalidRequest
			{
			// Reads instance 0 of the Spill definition, so only the first spill in the request is
			// returned.
			return (Spill)readFinalStructureForRead(
				nInitialComplexDefinition + 0 // Spill object
				).readInstance( 0 );
			}
			
		public boolean existsSpill()
			{
			try
				{
				// existsSpill is false both when the read throws and when it yields null.
				return getSpill() != null ;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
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
			// Each entry's position here is the index its getter adds to nInitialSimpleDefinition;
			// for example getStatus reads offset + 4 and getNote offset + 10. Reordering entries
			// without changing the getters would make them read the wrong fields.
			ExchangeVariable sd[] = 
			{
				//simple 0
				new ExchangeVariable_Long( 
					"id_vege_vertido", "-1 si es nuevo", true 
					),
				//simple 1
				new ExchangeVariable_Long( 
					"id_sec_elements", "", true 
					),
				//simple 2
				new ExchangeVariable_DateTime( 
					"create_date", "DD/MM/YYYY 00:00", true 
					),
				//simple 3
				new ExchangeVariable_String( 
					"cause", "cause code", true 
					),
				//simple 4
				new ExchangeVariable_Long( 
					"status", "", true 
					),
				//simple 5
				new ExchangeVariable_DateTime( 
					"init_date", "DD/MM/YYYY 00:00", true 
					),
				//simple 6
				new ExchangeVariable_DateTime( 
					"end_date", "DD/MM/YYYY 00:00", true 
					),
				//simple 7
				new ExchangeVariable_String( 
					"type", "type id" 
					),
				//simple 8
				new ExchangeVariable_Double( 
					"useful_life", "useful_life = end_date - init_date", true 
					),
				//simple 9
				new ExchangeVariable_Double( 
					"vapor_flow", "" 
					),
				//simple 10
				new ExchangeVariable_String( 
					"note", "note id" 
					),
				//simple 11
				new ExchangeVariable_Long( 
					"optimist_lock", "optimist_lock field of CENOPE_VEGE_VERTIDOS table", true 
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
		
		public long getIdVegeVertido()
			throws InvalidRequest
			{
			// The long and double getters read with true and unbox the result; their exists
			// methods discard the value, so only whether the read throws InvalidRequest decides
			// the answer.
			return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).longValue();
			}
		
		public boolean existsIdVegeVertido()
			{
			try
				{
				getIdVegeVertido();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public long getIdSecElements()
			throws InvalidRequest
			{
			return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], true )).longValue();
			}
		
		public boolean existsIdSecElements()
			{
			try
				{
				getIdSecElements();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public Date getCreateDate()
			throws InvalidRequest
			{
			// The submitted date is converted to server time for the user of
			// __CenOpeVeGeModify__.SESSION. That is the session last written through writeSession
			// on this thread, not one held by this instance.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false ), __CenOpeVeGeModify__.SESSION.get().getUser().getId());
			}
		/**
		 * existsCreateDate goes through the timezone conversion too, so it also depends on the
		 * thread's session and is false on InvalidRequest or a null converted date.
		 */
		public boolean existsCreateDate()
			{
			try
				{
				return getCreateDate() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public java.lang.String getCause()
			throws InvalidRequest
			{
			return (java.lang.String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false );
			}
		
		public boolean existsCause()
			{
			try
				{
				return getCause() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public long getStatus()
			throws InvalidRequest
			{
			return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], true )).longValue();
			}
		
		public boolean existsStatus()
			{
			try
				{
				getStatus();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public Date getInitDate()
			throws InvalidRequest
			{
			// Same conversion as getCreateDate applied to slot 5; the user id comes from the
			// thread's session, not from the Spill.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 5], false ), __CenOpeVeGeModify__.SESSION.get().getUser().getId());
			}
		public boolean existsInitDate()
			{
			try
				{
				return getInitDate() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public Date getEndDate()
			throws InvalidRequest
			{
			// Slot 6, converted with the same session user as the other two dates.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 6], false ), __CenOpeVeGeModify__.SESSION.get().getUser().getId());
			}
		public boolean existsEndDate()
			{
			try
				{
				return getEndDate() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public java.lang.String getType()
			throws InvalidRequest
			{
			// The string getters cast without unboxing, so a null from readFieldValue reaches the
			// caller, and existsType reports it as false.
			return (java.lang.String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 7], false );
			}
		
		public boolean existsType()
			{
			try
				{
				return getType() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public double getUsefulLife()
			throws InvalidRequest
			{
			// useful_life is returned exactly as read; nothing here computes it from the init and
			// end dates.
			return ((java.lang.Double)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 8], true )).doubleValue();
			}
		
		public boolean existsUsefulLife()
			{
			try
				{
				getUsefulLife();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public double getVaporFlow()
			throws InvalidRequest
			{
			return ((java.lang.Double)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 9], true )).doubleValue();
			}
		
		public boolean existsVaporFlow()
			{
			try
				{
				getVaporFlow();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public java.lang.String getNote()
			throws InvalidRequest
			{
			return (java.lang.String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 10], false );
			}
		
		public boolean existsNote()
			{
			try
				{
				return getNote() != null;	
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		public long getOptimistLock()
			throws InvalidRequest
			{
			// optimist_lock is the last entry, at offset + 11; a field appended after it would
			// take index 12 without shifting any existing getter.
			return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 11], true )).longValue();
			}
		
		public boolean existsOptimistLock()
			{
			try
				{
				getOptimistLock();	
				return true;
				}
			catch ( isf.servlets.InvalidRequest ex )
				{
				return false;	
				}
			}
		
		}
	}
