/*
 * Describes a request made of repeated UpdateAlarmsVarForDef records, each with five long fields,
 * and reads them back through typed getters. The root __CenSapUpdateAlarmsVarForDef__ registers a
 * single UpdateAlarmsVarForDef template as its only complex definition. It keeps the index that
 * appendComplexDefinitions returns and reaches the record group through that index to count or
 * fetch instances. Each record registers its variables in one array and reads each one by its
 * offset from the index that appendSimpleDefinitions returned, so the array order and the getter
 * offsets must stay aligned.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request-side view of the same reads. The root class below has a matching count getter and
 * indexed getter but does not declare that it implements this interface.
 */
public interface ICenSapUpdateAlarmsVarForDefRequest
   extends Request, IValidable
{
	public	int	getUpdateAlarmsVarForDefCount() throws InvalidRequest;
	public	UpdateAlarmsVarForDef	getUpdateAlarmsVarForDef( int index )
		throws InvalidRequest;
	public static class __CenSapUpdateAlarmsVarForDef__ extends ExchangeStructure
	{
		private	int	nInitialComplexDefinition;
	
		protected	__CenSapUpdateAlarmsVarForDef__(	String	inStructureName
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
				new UpdateAlarmsVarForDef()
			};
			// Base index of the UpdateAlarmsVarForDef group. The getters add 0 to it, so a second
			// template appended to the array would sit at this index plus 1.
			nInitialComplexDefinition =
				appendComplexDefinitions( complexDefinitions );
	
		}
	
		
	
		public	__CenSapUpdateAlarmsVarForDef__()
		{
		
			this(	"CenSapUpdateAlarmsVarForDef"
			,	false
			,	false
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	
	
		public	int	getUpdateAlarmsVarForDefCount()
			throws InvalidRequest
		{
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 0
				)
			).readInstanceCount()
			);
		}	
		
		public	UpdateAlarmsVarForDef
			getUpdateAlarmsVarForDef(	int	index
			)
			throws InvalidRequest
		{
			return(	(	UpdateAlarmsVarForDef
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
		}	
		
	}
	
	
	public static class UpdateAlarmsVarForDef
		extends ExchangeStructure
	{
		private	int	nInitialSimpleDefinition;
	
		protected	UpdateAlarmsVarForDef(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			// The arguments reach super in the order mandatory, repeat, which is the reverse of
			// this parameter list; the public constructor passes true for both.
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// The getters use offsets +0 to +4 in this order, from Cod_For at +0 to Cod_Fnc at +4.
			// Inserting or reordering an entry shifts every later getter onto the wrong variable.
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_Long( "Cod_For", "Contiene el codigo de la Formula", true )
			,new ExchangeVariable_Long( "Cod_Orden", "Contiene el orden de la constante en la Formula", true )
			,new ExchangeVariable_Long( "Optimist_Lock", "Contiene un numero de control de actualización", true )
			,new ExchangeVariable_Long( "Cod_Cte", "Codigo de la constante asociada a la formula", true )
			,new ExchangeVariable_Long( "Cod_Fnc", "Codigo de la constante asociada a la formula" )	
			};
			nInitialSimpleDefinition =
				appendSimpleDefinitions( simpleDefinitions );
	
		}
		
		
	
		public	UpdateAlarmsVarForDef()
		{
		
			this(	"UpdateAlarmsVarForDef"
			,	true
			,	true
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	
	

		public	long	getCodFor()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}	
		public	long	getCodOrden()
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
		public	long	getCodCte()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 3
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}	
		public	Long	getCodFnc()
			throws InvalidRequest
		{
			// Reads with the optional flag and returns the boxed Long instead of calling
			// longValue(), so a null from readFieldValue reaches the caller rather than failing on
			// unboxing.
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 4
				], false // true: field mandatory, false: field optional
				)
			);
		}	
		
	}
	
}
