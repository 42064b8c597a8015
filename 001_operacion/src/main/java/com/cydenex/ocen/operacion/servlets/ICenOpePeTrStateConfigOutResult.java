/*
 * Declares the result of the state configuration operation as a tree: the outer structure holds
 * one StateList, and StateList holds a repeatable list of State entries, each with a Long
 * state_id. Callers fill in State objects with setStateId, add them to a StateList with addState
 * or drop one by position with removeState, then hand the list to setStateList. Every write to the
 * tree is followed by an update call on the definition that changed: complex for the lists, simple
 * for the id.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrStateConfigOutResult extends Result,
	IValidable

{
	public void setStateList(StateList StateList)
			throws InvalidResult;




	static class __CenOpePeTrStateConfigOut__ extends ExchangeStructure3
	{

        private int nInitialComplexDefinition;


		protected __CenOpePeTrStateConfigOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new StateList()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public __CenOpePeTrStateConfigOut__()
        {
            this("CenOpePeTrStateConfigOut", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public void setStateList(StateList StateList)
				throws InvalidResult
		{
			// Writes through readFinalStructureForWrite, then updates the definition at the same
			// offset in complexDefinitions. Both indexes must stay in step.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(StateList);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}


	}


	static class StateList extends ExchangeStructure3
	{

        private int nInitialComplexDefinition;


		protected StateList(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new State()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public StateList()
        {
            this("StateList", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public void addState(State State)
				throws InvalidResult
		{
			// Adds the State as a further instance of the repeatable State definition, then
			// refreshes that definition. removeState follows the same pattern when it removes an
			// entry by index.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(State);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}

		public void removeState(int n)
				throws InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(n);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
		}



		public static class State extends ExchangeStructure3
		{

            private int nInitialSimpleDefinition;


			protected State(String strName, boolean bRepeatable, boolean bMandatory)
			{
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
					new ExchangeVariable_Long("state_id", "Id. del estado",true)};
    
                nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
            }
    
            public State()
            {
                // The true argument marks State as repeatable, which lets one StateList hold
                // several State instances. StateList itself is not repeatable.
                this("State", true, false);
    
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }


			public void setStateId(java.lang.Long state_id)
					throws InvalidResult
			{
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], state_id);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
			}

		}

	}
}
