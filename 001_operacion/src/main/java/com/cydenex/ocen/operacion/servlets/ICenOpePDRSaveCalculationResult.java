/*
 * Builds the result payload for a save-calculation operation as a tree of exchange structures. The
 * top-level structure declares one repeatable child definition, Pdr. A caller creates Pdr
 * instances, sets their id_pdr and codigo fields, and adds them with addPdr. Each mutator writes
 * into the slot found by adding a fixed offset to the base index stored at construction, then
 * calls the matching update method for that same definition. Only the public no-arg constructors
 * attach a StructureArrangerNudeImpl2.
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

public interface ICenOpePDRSaveCalculationResult extends Result,IValidable
{
	public void addPdr( Pdr myPdr ) throws InvalidResult;
	public void removePdr( int index ) throws InvalidResult;

	class __CenOpePDRSaveCalculation__ extends ExchangeStructure3
	{
		/**
		 * Base index returned by appendComplexDefinitions. addPdr and removePdr both add 0 to it,
		 * so it must address the Pdr definition appended in the constructor.
		 */
		private int nInitialComplexDefinition;
		/**
		 * SESSION is per instance, so every instance of this class keeps its own value. writeSession
		 * replaces it for that instance only.
		 */
		Session SESSION= new Session()
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpePDRSaveCalculation__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure[] complexDefinitions ={ new ICenOpePDRSaveCalculationResult.Pdr() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
		}
		public __CenOpePDRSaveCalculation__()
		{
			this( "CenOpePDRSaveCalculation" , false, false);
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

		public void addPdr( Pdr myPdr ) throws InvalidResult
		{
			// Writes into the Pdr slot, then the next line updates the same definition; removePdr
			// keeps the same write-then-update order.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance( myPdr );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		public void removePdr( int index ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance( index );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
	}

	class Pdr extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
	
		protected Pdr( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// This array order fixes the offsets the setters use: id_pdr is base+0 and codigo is
			// base+1. With a base of 0, setCodigo writes simpleDefinitions[1]. Reordering this
			// array means changing both setters.
			ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_pdr", "", true ), new ExchangeVariable_String( "codigo", "", true ) };
			this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
		}
		public Pdr()
		{
			// Passes repeatable as true, which fits the parent exposing addPdr and removePdr
			// rather than a single set method.
			this( "pdr" , true, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}

		public void setIdPdr( long myIdPdr ) throws InvalidResult
		{
			this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+0], new Long( myIdPdr ));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
		}
		public void setCodigo( String myCodigo ) throws InvalidResult
		{
			this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+1], myCodigo );
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
		}
	}

}
