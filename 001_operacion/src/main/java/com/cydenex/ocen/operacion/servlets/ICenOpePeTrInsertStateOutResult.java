/*
 * Declares the result of inserting a state, and a nested structure that backs its two setters with
 * Long fields named state_id and optimist_lock. Each setter writes its value into a field
 * definition found by offset, then hands that same definition to updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrInsertStateOutResult extends Result,
	IValidable

{
	public void setStateId(java.lang.Long state_id)
			throws InvalidResult;

	public void setOptimistLock(java.lang.Long optimist_lock)
			throws InvalidResult;




	static class __CenOpePeTrInsertStateOut__ extends ExchangeStructure3
	{

        /**
         * Base index returned by appendSimpleDefinitions. state_id sits at this base plus 0 and
         * optimist_lock at plus 1, matching the array order in the constructor.
         */
        private int nInitialSimpleDefinition;


		protected __CenOpePeTrInsertStateOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
				new ExchangeVariable_Long("state_id", "id del estado insertado"),
				new ExchangeVariable_Long("optimist_lock", "optimist lock")};
    
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }
    
        public __CenOpePeTrInsertStateOut__()
        {
            this("CenOpePeTrInsertStateOut", false, false);
    
            // The arranger is installed only by the no-argument constructor. By then the protected
            // constructor has already registered both fields, so the arranger receives a structure
            // whose definitions are in place.
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public void setStateId(java.lang.Long state_id)
				throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], state_id);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
		}

		public void setOptimistLock(java.lang.Long optimist_lock)
				throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
		}


	}

}
