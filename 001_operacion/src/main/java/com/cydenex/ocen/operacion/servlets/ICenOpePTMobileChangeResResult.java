/*
 * Builds a result payload that reports per-permit outcomes in three nested levels. The top
 * structure holds one Global, and Global holds a repeatable list of ResultChangePt entries. Each
 * entry carries a permit id, its optimist_lock value, a numeric result code and a message. A
 * caller fills the entries, adds them to a Global with addResultChangePt, then attaches the Global
 * with setGlobal. Each level keeps the base index returned when its definitions were appended,
 * reaches its children by fixed offsets from it, and follows every write with an update of the
 * same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePTMobileChangeResResult extends Result,IValidable
{
	public void setGlobal( Global global ) throws InvalidResult;

	class __CenOpePTMobileChangeRes__ extends ExchangeStructure3
	{
		/**
		 * Base index for the single Global definition; setGlobal adds 0 to it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * This is per instance and belongs to this nested type alone. writeSession replaces the
		 * value for that instance only.
		 */
		Session SESSION= new Session()
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpePTMobileChangeRes__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure[] complexDefinitions ={ new ICenOpePTMobileChangeResResult.Global() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
		}
		public __CenOpePTMobileChangeRes__()
		{
			this( "CenOpePTMobileChangeRes" , false, false);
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

		public void setGlobal( Global myGlobal ) throws InvalidResult
		{
			// Global is declared non-repeatable, so it is written with writeOnlyInstance instead
			// of being added to a list. A second setGlobal call targets the same single-instance
			// slot.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance( myGlobal );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
	}

	class Global extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
	
		protected Global( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// The qualified name picks Global's own nested ResultChangePt. That is the only
			// complex child, so addResultChangePt and removeResultChangePt both use base+0.
			ExchangeStructure[] complexDefinitions ={ new ICenOpePTMobileChangeResResult.Global.ResultChangePt() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
		}
		public Global()
		{
			this( "global" , false, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}

		public void addResultChangePt( ResultChangePt myResultChangePt ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance( myResultChangePt );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		public void removeResultChangePt( int index ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance( index );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}

		public static class ResultChangePt extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
		
			protected ResultChangePt( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );
				// The setters use offsets in this order: id_perm_trabajo 0, optimist_lock 1,
				// result 2, result_message 3. The result description treats 1 as a successful
				// commit and any other value as an error. result_message is the only field
				// declared without the trailing true argument.
				ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_perm_trabajo", "Id del permiso de trabajo", true ), new ExchangeVariable_Long( "optimist_lock", "Optimist lock del permiso de trabajo", true ), new ExchangeVariable_Long( "result", "number to result, 1 commit ok other is error.", true ), new ExchangeVariable_String( "result_message", "Description result" ) };
				this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
			}
			public ResultChangePt()
			{
				// Passes repeatable as true, which matches the add and remove methods Global
				// offers for this type.
				this( "result_change_pt" , true, false);
				this.writeArranger( new StructureArrangerNudeImpl2(this));
			}

			/**
			 * setIdPermTrabajo and setOptimistLock take a boxed Long, so a null can reach
			 * writeFieldValueObj. setResult takes a primitive and always boxes a non-null Long.
			 */
			public void setIdPermTrabajo( Long myIdPermTrabajo ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+0], myIdPermTrabajo );
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
			}
			public void setOptimistLock( Long myOptimistLock ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+1], myOptimistLock );
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
			}
			public void setResult( long myResult ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+2], new Long( myResult ));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+2]);
			}
			public void setResultMessage( String myResultMessage ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+3], myResultMessage );
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+3]);
			}
		}

	}

}
