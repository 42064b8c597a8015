/*
 * Describes a request with two independent repeated groups under one root. UpdateAlarmsVarMed
 * records each carry their own repeated UpdateAlarmsVarDet children, and UpdateLimitsAlarmsVarMed
 * records carry optional minimum and maximum values. The root __CenSapUpdateAlarmsVar__ registers
 * both templates in one complex-definition array and tells them apart by their offset from the
 * returned index. Every structure registers its variables in one array and reads each one by
 * offset, and each public constructor installs a StructureArrangerNudeImpl once the definitions
 * exist. Nested reads go from the root, to a Med instance by index, to that instance's Det entries
 * by index.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Implementations expose the same four reads as the root class, which addresses the Med group at
 * offset 0 and the limits group at offset 1.
 */
public interface ICenSapUpdateAlarmsVarRequest
   extends Request, IValidable
{

	public	int	getUpdateAlarmsVarMedCount() throws InvalidRequest;
	public	UpdateAlarmsVarMed	getUpdateAlarmsVarMed( int index )
		throws InvalidRequest;
	public	int	getUpdateLimitsAlarmsVarMedCount() throws InvalidRequest;
	public	UpdateLimitsAlarmsVarMed	getUpdateLimitsAlarmsVarMed( int index )
		throws InvalidRequest;

	public static class UpdateAlarmsVarMed
		extends ExchangeStructure
	{
		private	int	nInitialSimpleDefinition;
		/**
		 * UpdateAlarmsVarMed is the only structure here with both simple and complex definitions,
		 * so it keeps two separate base indexes.
		 */
		private int nInitialComplexDefinition;
	
		protected	UpdateAlarmsVarMed(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			// super receives mandatory before repeat, which is the reverse of this signature.
			// Every call in this interface passes equal values for the two flags.
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// The getters use offsets +0 to +4 in this order, and Fecha_Inicial at +4 is the only
			// DateTime variable.
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_Long( "Cod_Medida", "Contiene el codigo de la Medida", true )
			,new ExchangeVariable_Long( "Optimist_Lock", "Contiene un numero de control de actualización", true )
			,new ExchangeVariable_Long( "Cod_For", "Contiene el Codigo de la Formula", true )
			,new ExchangeVariable_Long( "Cod_Medida_Cota", "Contiene el Codigo de la Medida Cota", true )
			,new ExchangeVariable_DateTime( "Fecha_Inicial", "Fecha_Inicial.", true )
			};
			nInitialSimpleDefinition =
				appendSimpleDefinitions( simpleDefinitions );
			
			// Registered after the simple variables; each Med record holds a repeated
			// UpdateAlarmsVarDet group, which the Det getters reach at nInitialComplexDefinition +
			// 0.
			ExchangeStructure	complexDefinitions[] =
			{
				new UpdateAlarmsVarDet()
			};
			nInitialComplexDefinition =
				appendComplexDefinitions( complexDefinitions );	
		}
		
		
	
		public	UpdateAlarmsVarMed()
		{
		
			this(	"UpdateAlarmsVarMed"
			,	true
			,	true
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
		public	int	getUpdateAlarmsVarDetCount()
			throws InvalidRequest
		{
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 0
				)
			).readInstanceCount()
			);
		}	
		
		public	UpdateAlarmsVarDet
			getUpdateAlarmsVarDet(	int	index
			)
			throws InvalidRequest
		{
			return(	(	UpdateAlarmsVarDet
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
			
		
		}

		public	long	getCodMedida()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		public	long	getOptimistLock()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 1
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		public	long	getCodFor()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 2
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}	
		public	long	getCodMedidaCota()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 3
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		/**
		 * Reads with the optional flag even though the variable was declared with true. The Date
		 * is returned as is, so no unboxing step runs here.
		 */
		public	Date	getFechaInicial()
			throws InvalidRequest
		{
			return(	(Date) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 4
				], false // true: field mandatory, false: field optional
				)
			);
		}
		
		/**
		 * Static nested type inside UpdateAlarmsVarMed, reached as
		 * UpdateAlarmsVarMed.UpdateAlarmsVarDet. Its variables are built without the third
		 * argument that the parent's variables pass, and both getters read them as optional and
		 * return boxed values.
		 */
		public static class UpdateAlarmsVarDet extends ExchangeStructure
		{
			 private int nInitialSimpleDefinition;

			 protected UpdateAlarmsVarDet( String	inStructureName
				 				,	boolean	inRepeat
								,	boolean	inMandatory )
			{
				super(	inStructureName
					,	inMandatory
					,	inRepeat
					);
				// Cod_Cte sits at +0 and Valor_Cte at +1, and getCodCte and getValorCte depend on
				// this order.
				ExchangeVariable	simpleDefinitions[] =
				{
					 new ExchangeVariable_Long( "Cod_Cte", "Codigo de la constante asociada a al formula" )
					,new ExchangeVariable_Double( "Valor_Cte", "Valor de la Constante" )
				};
				nInitialSimpleDefinition =
					appendSimpleDefinitions( simpleDefinitions );
			}

			public	UpdateAlarmsVarDet()
			{
				this(	"UpdateAlarmsVarDet"
				,	true
				,	true
				);
	
				writeArranger( new	// finalWriteArranger
					StructureArrangerNudeImpl(	this
					)
				);	
			}
			
			public	Long getCodCte()
				throws InvalidRequest
			{
				return(	(Long) readFieldValue(
					simpleDefinitions[	nInitialSimpleDefinition + 0
					], false // true: field mandatory, false: field optional
					)
				);
			}
			
			public	Double getValorCte()
				throws InvalidRequest
			{
				return(	(Double) readFieldValue(
					simpleDefinitions[	nInitialSimpleDefinition + 1
					], false // true: field mandatory, false: field optional
					)
				);
			}
		}

		
	}
	
	
	public static class __CenSapUpdateAlarmsVar__ extends ExchangeStructure
	{
		private	int	nInitialComplexDefinition;
	
		protected	__CenSapUpdateAlarmsVar__(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			
			// The array order fixes the offsets. If appendComplexDefinitions returned k,
			// UpdateAlarmsVarMed is at k and UpdateLimitsAlarmsVarMed at k+1, which the getters
			// address as nInitialComplexDefinition + 0 and + 1.
			ExchangeStructure	complexDefinitions[] =
			{
				new UpdateAlarmsVarMed()
				,new UpdateLimitsAlarmsVarMed()
			};
			nInitialComplexDefinition =
				appendComplexDefinitions( complexDefinitions );
	
		}
		
		
	
		/**
		 * Passes false, false for the root, while the child groups pass true, true.
		 */
		public	__CenSapUpdateAlarmsVar__()
		{
		
			this(	"CenSapUpdateAlarmsVar"
			,	false
			,	false
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	
	
		public	int	getUpdateAlarmsVarMedCount()
			throws InvalidRequest
		{
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 0
				)
			).readInstanceCount()
			);
		}	
		
		public	UpdateAlarmsVarMed
			getUpdateAlarmsVarMed(	int	index
			)
			throws InvalidRequest
		{
			return(	(	UpdateAlarmsVarMed
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 0
					)
				).readInstance( index
				)
			);
			
		
		}
		
		public	int	getUpdateLimitsAlarmsVarMedCount()
			throws InvalidRequest
		{
			// Offset 1 selects the UpdateLimitsAlarmsVarMed group, the second entry of the
			// constructor's array.
			return(	readFinalStructureForRead(
				(	nInitialComplexDefinition + 1
				)
			).readInstanceCount()
			);
		}
		
		public	UpdateLimitsAlarmsVarMed
			getUpdateLimitsAlarmsVarMed(	int	index
			)
			throws InvalidRequest
		{
			// Casts the instance at index to UpdateLimitsAlarmsVarMed, so the offset must stay 1
			// to match the template registered second.
			return(	(	UpdateLimitsAlarmsVarMed
				)	readFinalStructureForRead(
					(	nInitialComplexDefinition + 1
					)
				).readInstance( index
				)
			);
			
		
		}
		
	}
	
	public static class UpdateLimitsAlarmsVarMed
		extends ExchangeStructure
	{
		private	int	nInitialSimpleDefinition;
	
		protected	UpdateLimitsAlarmsVarMed(	String	inStructureName
				,	boolean	inRepeat
				,	boolean	inMandatory
				)
		{
			super(	inStructureName
				,	inMandatory
				,	inRepeat
				);
			// Min_Value and Max_Value at +2 and +3 are declared without the third argument and
			// read as optional, so their getters return boxed Long values that let a null pass
			// through.
			ExchangeVariable	simpleDefinitions[] =
			{
			 new ExchangeVariable_Long( "Cod_Medida", "Contiene el codigo de la Medida", true )
			,new ExchangeVariable_Long( "Optimist_Lock", "Contiene un numero de control de actualización", true )
			,new ExchangeVariable_Long( "Min_Value", "Valor minimo que define la alarma variable" )
			,new ExchangeVariable_Long( "Max_Value", "Valor maximo que define la alarma variable" )
			};
			nInitialSimpleDefinition =
				appendSimpleDefinitions( simpleDefinitions );
	
		}
		
		
	
		public	UpdateLimitsAlarmsVarMed()
		{
		
			this(	"UpdateLimitsAlarmsVarMed"
			,	true
			,	true
			);
	
			writeArranger( new	// finalWriteArranger
				StructureArrangerNudeImpl(	this
				)
			);	
		}
	
	
	
		public	long	getCodMedida()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 0
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}
		public	long	getOptimistLock()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 1
				], true // true: field mandatory, false: field optional
				)
			).longValue();
		}	
		public	Long	getMinValue()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 2
				], false // true: field mandatory, false: field optional
				)
			);
		}
		public	Long	getMaxValue()
			throws InvalidRequest
		{
			return(	(Long) readFieldValue(
				simpleDefinitions[	nInitialSimpleDefinition + 3
				], false // true: field mandatory, false: field optional
				)
			);
		}
		
	}
	
}
