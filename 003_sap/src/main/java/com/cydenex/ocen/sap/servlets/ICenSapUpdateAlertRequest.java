/*
 * Describes an alert-update request whose root holds a repeated UpdateAlert group of six fields,
 * built on ExchangeStructure3 with StructureArrangerNudeImpl2 arrangers. Each mandatory field has
 * an existsX companion that returns false when its getter throws InvalidRequest. The root's
 * existsUpdateAlert does the same for an empty or unreadable group. The alert date is not returned
 * raw: getDateAlert converts it through CenBdiTimeZoneHelper using the user id from the static
 * per-thread SESSION, so writeSession must run on the same thread before dates are read.
 */
package com.cydenex.ocen.sap.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenSapUpdateAlertRequest
   extends Request, IValidable
{
	public	int	getUpdateAlertCount() throws InvalidRequest;

	public	UpdateAlert	getUpdateAlert( int index )
		throws InvalidRequest;

	public boolean	existsUpdateAlert();
	
	public static class __CenSapUpdateAlert__ extends ExchangeStructure3
	{
		private	int	nInitialComplexDefinition;
		/**
		 * Static, but held per thread: writeSession replaces it for the calling thread,
		 * and UpdateAlert.getDateAlert reads its user id.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			protected Session initialValue()
			{
				return new CenAlertsSession();
			}
		};

		/**
		 * Session subtype used only as the per-thread default; its initialValue override yields a
		 * plain Session.
		 */
		private static class CenAlertsSession extends Session
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		}
	
		/**
		 * Here the parameter list and the super call share the same order: mandatory, then repeat.
		 */
		protected	__CenSapUpdateAlert__(	String	inStructureName
				,	boolean	inMandatory
				,	boolean	inRepeat
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			
			ExchangeStructure	complexDefinitions[] =
			{
				new UpdateAlert()
			};
			nInitialComplexDefinition =
				appendComplexDefinitions( complexDefinitions );
	
		}
		
		
	
		public	__CenSapUpdateAlert__()
		{
		
			this(	"CenSapUpdateAlert"
			,	false
			,	false
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl2(	this
				)
			);	
		}

		/**
		 * Replaces the calling thread's session, not a per-instance one. Every later getDateAlert
		 * call on that thread converts with the user of the session set here.
		 */
		void writeSession( Session inSession )
		{
			SESSION.set(inSession);
		}

		/**
		 * Returns the calling thread's session, which is the CenAlertsSession default if nothing
		 * was set on that thread.
		 */
		Session readSession() {
			return SESSION.get();
		}
	
		public	int	getUpdateAlertCount()
			throws InvalidRequest
		{
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 0
				)
			).readInstanceCount()
			);
		}	
		
		public	UpdateAlert
			getUpdateAlert(	int	index
			)
			throws InvalidRequest
		{
			return(	(	UpdateAlert
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
			
		
		}

		/**
		 * Returns false both for an empty group and when the count cannot be read, so callers
		 * cannot tell the two cases apart.
		 */
		public	boolean	existsUpdateAlert()
		{
			try
			{
				return (	getUpdateAlertCount() > 0
					);
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
	}

	
	
	public static class UpdateAlert extends ExchangeStructure3
	{
		private	int	nInitialSimpleDefinition;
	
		protected	UpdateAlert(	String	inStructureName
				,	boolean	inMandatory
				,	boolean	inRepeat
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// The getters use offsets +0 to +5 in this order, and Date_Alert at +3 is the only
			// DateTime variable.
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_Long( "Id_Alarmas_His", "Id de la alarma", true )
			,new ExchangeVariable_Long( "Cod_Measure", "Código de la medida en la que debemos de definir la alarma", true )
			,new ExchangeVariable_Long( "Cod_Type_Alert", "Código del tipo de alarma", true )
			,new ExchangeVariable_DateTime( "Date_Alert", "Fecha de la alarma", true )
			,new ExchangeVariable_Long( "State_Alert", "Estado de la alarma", true )
			,new ExchangeVariable_Long( "Optimist_Lock", "Optimist Lock del registro", true )
			};
			nInitialSimpleDefinition =
				appendSimpleDefinitions( simpleDefinitions );
	
		}
		
		
	
		public	UpdateAlert()
		{
		
			this(	"UpdateAlert"
			,	true
			,	true
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl2(	this
				)
			);	
		}
	
	

		public	long	getIdAlarmasHis()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}

		/**
		 * A value counts as present exactly when getIdAlarmasHis returns without throwing
		 * InvalidRequest, and the value itself is discarded. The other exists methods for long
		 * fields follow the same pattern.
		 */
		public	boolean	existsIdAlarmasHis()
		{
			try
			{
				getIdAlarmasHis();
				return true;
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
		public	long	getCodMeasure()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 1
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
	
		public	boolean	existsCodMeasure()
		{
			try
			{
				getCodMeasure();
				return true;
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
		public	long	getCodTypeAlert()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 2
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}

		public	boolean	existsCodTypeAlert()
		{
			try
			{
				getCodTypeAlert();
				return true;
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
		/**
		 * Converts the stored value to server time for the user of the per-thread SESSION. The result
		 * depends on writeSession having set the right session first.
		 */
		public	Date	getDateAlert()
			throws InvalidRequest
		{
			// The raw Date is read with the optional flag, and the user id comes from
			// SESSION.get() on the calling thread. That means a thread that never called
			// writeSession converts with the CenAlertsSession default.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
				(	(Date) readFieldValue(
					simpleDefinitions[	nInitialSimpleDefinition + 3
					], false // true: field mandatory, false: field optional
					)
				)
				, __CenSapUpdateAlert__.SESSION.get().getUser().getId()
				);
		}
	
		/**
		 * Unlike the other exists methods, this one also returns false when the converted date is
		 * null, and it runs a full timezone conversion just to test for presence.
		 */
		public	boolean	existsDateAlert()
		{
			try
			{
				return (	( getDateAlert() == null )
					?	false
					:	true
					);
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
		public	long	getStateAlert()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 4
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}

		public	boolean	existsStateAlert()
		{
			try
			{
				getStateAlert();
				return true;
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
		public	long	getOptimistLock()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 5
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
	
		public	boolean	existsOptimistLock()
		{
			try
			{
				getOptimistLock();
				return true;
			}
			catch ( InvalidRequest inInvalidRequest  )
			{
				return false;
			}

		}
		
	}
	
}
