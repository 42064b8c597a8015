/*
 * Builds the result returned after a concession insert: a root holding one CenSapDates, which
 * holds one Concession with two Long fields, id_concession and optimist_lock. The caller builds
 * each child and hands it to its parent's setter. Every setter writes at base index plus a fixed
 * offset and then calls the matching update method on the same definition.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapInsertConcessionResult extends Result, IValidable {

	/**
	 * The only operation the result contract declares; it throws InvalidResult when the write
	 * fails.
	 */
	public void setCenSapDates(final CenSapDates cenSapDates) throws InvalidResult;

public static class __CenSapInsertConcession__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		//costruttori, questo non è pubblico
		protected __CenSapInsertConcession__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
            // The superclass receives bMandatory before bRepeatable here, the reverse of the
            // parameter order.
            super(strName,bMandatory,bRepeatable);
            
            final ExchangeStructure complexDefinitions[] = {
                new CenSapDates()
            };
            // Keeps the base index; CenSapDates sits at offset 0.
            this.nInitialComplexDefinition = this.appendComplexDefinitions( complexDefinitions );
        }

		//questo è pubblico
		public __CenSapInsertConcession__() {
            this("CenSapInsertConcession",false,false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }
	
		//**********************************METODI**************************************--->
		//Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
		//metodi che passano informazioni
		public void setCenSapDates(final CenSapDates CenSapDates) throws InvalidResult{
			// Writes the given block as the only instance of the child at offset 0.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(CenSapDates);
		// After the write, updates the structure through the same definition, located as
		// complexDefinitions[base + 0].
		this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
	}
}

	public static class CenSapDates extends ExchangeStructure {
				private int nInitialComplexDefinition;
	
				//costruttori, questo non è pubblico
				protected CenSapDates(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName,bMandatory,bRepeatable);
					final ExchangeStructure complexDefinitions[] = {
							new Concession()	
					};
					// Concession is the only child, so its offset is 0.
					this.nInitialComplexDefinition = this.appendComplexDefinitions( complexDefinitions );
				}
	
				//questo è pubblico
				public CenSapDates() {
					this("CenSapDates",false,false);
					this.writeArranger(new StructureArrangerNudeImpl(this));
				}
				

				//**********************************METODI**************************************--->
				//Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
				//metodi che passano informazioni
			    public void setConcession(final Concession concession) throws InvalidResult{
					this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(concession);
			    this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			    }
				
				public static class Concession extends ExchangeStructure{
					private int nInitialSimpleDefinition;
		
					//costruttori, questo non è pubblico
				protected Concession(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName,bMandatory,bRepeatable);
					
					// Offsets: id_concession 0, optimist_lock 1; the setters depend on this order.
					final ExchangeVariable simpleDefinitions[] = {
						 new ExchangeVariable_Long(  "id_concession",  "", true )   
							,new ExchangeVariable_Long( "optimist_lock", "", true ) 
					};
		
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions( simpleDefinitions );
		
		}
			
					//questo è pubblico
					public Concession() {
						this("concession",false,false);
						this.writeArranger(new StructureArrangerNudeImpl(this));
					}

				//**********************************METODI**************************************--->
				//metodi che passano informazioni   
				public void setIdConcession(final long id_concession) throws InvalidResult{
					// Boxes the primitive into a Long to match the Long variable at offset 0, then
					// updates that same definition.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],new Long(id_concession));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}

					//metodi che passano informazioni   
					public void setOptimistLock(final long optimist_lock) throws InvalidResult{
						// Same write-then-update pair, for optimist_lock at offset 1.
						this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1],new Long(optimist_lock));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
					}
				}
			}

}
