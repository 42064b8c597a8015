/*
 * Builds a result payload in two parallel branches. DetalleLlaves and DetalleLlavesGenerico are
 * non-repeatable children of the top structure, set with setDetalleLlaves and
 * setDetalleLlavesGenerico. Each branch holds a repeatable list of its own ListLlaves entries,
 * each with an id_llave long and a cod_llave string. A caller creates entries, adds them to the
 * branch they belong to, then sets that branch on the top structure. Every level finds its
 * children by adding fixed offsets to the base index saved from the append call in its
 * constructor, and follows each write with an update of the same definition.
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

public interface ICenOpePTMobileDetallePTBuzonLlavesResult extends Result,IValidable
{
	public void setDetalleLlaves( DetalleLlaves detalleLlaves ) throws InvalidResult;
	public void setDetalleLlavesGenerico( DetalleLlavesGenerico detalleLlavesGenerico ) throws InvalidResult;

	class __CenOpePTMobileDetallePTBuzonLlaves__ extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		/**
		 * This is an instance field, so each result object starts with its own Session from this
		 * initializer until writeSession replaces it.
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
			// This array order fixes the offsets: DetalleLlaves is base+0 and
			// DetalleLlavesGenerico is base+1. With a base of 0, setDetalleLlavesGenerico writes
			// complexDefinitions[1]. Swapping the two entries would send each setter to the other
			// branch's definition.
			ExchangeStructure[] complexDefinitions ={ new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves(), new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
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

		public void setDetalleLlaves( DetalleLlaves myDetalleLlaves ) throws InvalidResult
		{
			// Both branches are non-repeatable, so each setter writes a single instance rather
			// than adding to a list.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance( myDetalleLlaves );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		public void setDetalleLlavesGenerico( DetalleLlavesGenerico myDetalleLlavesGenerico ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+1).writeOnlyInstance( myDetalleLlavesGenerico );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+1]);
		}
	}

	class DetalleLlaves extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
	
		protected DetalleLlaves( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// The qualified name picks this branch's own nested ListLlaves, so the two list types
			// stay distinct even though they declare the same fields.
			ExchangeStructure[] complexDefinitions ={ new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves.ListLlaves() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
		}
		public DetalleLlaves()
		{
			this( "detalle_llaves" , false, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Inside this class, ListLlaves resolves to DetalleLlaves.ListLlaves, so an entry built
		 * from DetalleLlavesGenerico.ListLlaves does not compile here.
		 */
		public void addListLlaves( ListLlaves myListLlaves ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance( myListLlaves );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		public void removeListLlaves( int index ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance( index );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}

		public static class ListLlaves extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
		
			protected ListLlaves( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );
				// id_llave is offset 0 and cod_llave is offset 1. Neither passes the trailing true
				// argument that id_pt and similar fields use.
				ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_llave", "" ), new ExchangeVariable_String( "cod_llave", "" ) };
				this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
			}
			public ListLlaves()
			{
				this( "list_llaves" , true, false);
				this.writeArranger( new StructureArrangerNudeImpl2(this));
			}

			/**
			 * The primitive is boxed, so this slot never receives null. setCodLlave passes its
			 * String through as given.
			 */
			public void setIdLlave( long myIdLlave ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+0], new Long( myIdLlave ));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
			}
			public void setCodLlave( String myCodLlave ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+1], myCodLlave );
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
			}
		}

	}

	class DetalleLlavesGenerico extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
	
		protected DetalleLlavesGenerico( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure[] complexDefinitions ={ new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico.ListLlaves() };
			this.nInitialComplexDefinition=this.appendComplexDefinitions( complexDefinitions );
		}
		public DetalleLlavesGenerico()
		{
			this( "detalle_llaves_generico" , false, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Works like DetalleLlaves.addListLlaves but is bound to this class's nested ListLlaves.
		 * The two nested types are separate classes, so a field added to one does not appear in
		 * the other.
		 */
		public void addListLlaves( ListLlaves myListLlaves ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance( myListLlaves );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		public void removeListLlaves( int index ) throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance( index );
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}

		public static class ListLlaves extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
		
			protected ListLlaves( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );
				ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long( "id_llave", "" ), new ExchangeVariable_String( "cod_llave", "" ) };
				this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
			}
			public ListLlaves()
			{
				this( "list_llaves" , true, false);
				this.writeArranger( new StructureArrangerNudeImpl2(this));
			}

			public void setIdLlave( long myIdLlave ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+0], new Long( myIdLlave ));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
			}
			public void setCodLlave( String myCodLlave ) throws InvalidResult
			{
				this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+1], myCodLlave );
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
			}
		}

	}

}
