/*
 * Describes a request carrying repeated UpdateConfigAlert records, each with two string fields,
 * Init_Hour and User_Id. The root __CenSapUpdateConfigAlerts__ registers the record template and
 * keeps the index that appendComplexDefinitions returns. It counts or fetches records at offset 0
 * from that index. Each record reads its strings by offset from the index that
 * appendSimpleDefinitions returned.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateConfigAlertsRequest
   extends Request, IValidable
{
	public	int	getUpdateConfigAlertCount() throws InvalidRequest;
	
	public	UpdateConfigAlert	getUpdateConfigAlert( int index )
		throws InvalidRequest;
	
	
	public static class __CenSapUpdateConfigAlerts__ extends ExchangeStructure
	{
		private	int	nInitialComplexDefinition;
	
		protected	__CenSapUpdateConfigAlerts__(	String	inStructureName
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
				new UpdateConfigAlert()
			};
			nInitialComplexDefinition =
				appendComplexDefinitions( complexDefinitions );
	
		}
		
		
	
		public	__CenSapUpdateConfigAlerts__()
		{
		
			this(	"CenSapUpdateConfigAlerts"
			,	false
			,	false
			);
	
			// The root passes false for both flags and, like every public constructor here,
			// installs the arranger only after registration.
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	
	
		public	int	getUpdateConfigAlertCount()
			throws InvalidRequest
		{
			// Offset 0 is the only complex definition, so a second template appended to the array
			// would be read at offset 1.
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 0
				)
			).readInstanceCount()
			);
		}	
		
		public	UpdateConfigAlert
			getUpdateConfigAlert(	int	index
			)
			throws InvalidRequest
		{
			return(	(	UpdateConfigAlert
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
			
		
		}
	}

	
	
	public static class UpdateConfigAlert extends ExchangeStructure
	{
		private	int	nInitialSimpleDefinition;
	
		protected	UpdateConfigAlert(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// Both variables are declared with true as the third argument, yet getInitHour and
			// getUserId read them with the optional flag and return the String as is.
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_String( "Init_Hour", "String que contiene la hora de la configuracion de alarmas del usuario", true )
			,new ExchangeVariable_String( "User_Id", "Código del usuario al que se va ha modificar la configuración.", true )
			};
			nInitialSimpleDefinition =
				appendSimpleDefinitions( simpleDefinitions );
	
		}
		
		
	
		public	UpdateConfigAlert()
		{
		
			this(	"UpdateConfigAlert"
			,	true
			,	true
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	

		public	String	getInitHour()
			throws InvalidRequest
		{
			return(	(String) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], false // true: field mandatory, false: field optional
				)
			);
		}
		public	String	getUserId()
			throws InvalidRequest
		{
			// Offset 1 must track User_Id's second place in the array.
			return(	(String) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 1
				], false // true: field mandatory, false: field optional
				)
			);
		}
	
	}
	
}
