/*
 * Describes a status-update request: a root __CenSapUpdateAlertS6__ holding one repeated
 * UpdateAlert group whose records carry three long fields. The root stores the index that
 * appendComplexDefinitions returns and reaches the group at offset 0 to count or fetch instances.
 * Each record reads its fields by offset from the index that appendSimpleDefinitions returned.
 * This UpdateAlert is a separate type from the six-field one nested in ICenSapUpdateAlertRequest,
 * and it uses plain ExchangeStructure and StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateAlertS6Request
   extends Request, IValidable
{
	public	int	getUpdateAlertCount() throws InvalidRequest;

	public	UpdateAlert	getUpdateAlert( int index )
		throws InvalidRequest;

	
	public static class __CenSapUpdateAlertS6__ extends ExchangeStructure
	{
		private	int	nInitialComplexDefinition;
	
		protected	__CenSapUpdateAlertS6__(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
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
		
		
	
		public	__CenSapUpdateAlertS6__()
		{
		
			this(	"CenSapUpdateAlertS6"
			,	false
			,	false
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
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
			// Casts the instance at index to this interface's own UpdateAlert, the template
			// registered first in the constructor's array.
			return(	(	UpdateAlert
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
			
		
		}
	}

	
	
	public static class UpdateAlert extends ExchangeStructure
	{
		private	int	nInitialSimpleDefinition;
	
		protected	UpdateAlert(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// Id_Alarm sits at +0, State_Alert at +1 and Optimist_Lock at +2. All three are read
			// as mandatory and unboxed with longValue().
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_Long( "Id_Alarm", "Id de la alarma", true )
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
	
			// Runs after this(...) has registered the variables, so the arranger is built on a
			// fully defined structure.
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	

		public	long	getIdAlarm()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		public	long	getStateAlert()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 1
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		public	long	getOptimistLock()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 2
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
	
	}
	
}
