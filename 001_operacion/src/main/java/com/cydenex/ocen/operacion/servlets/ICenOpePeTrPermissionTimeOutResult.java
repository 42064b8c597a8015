/*
 * Declares the result of the permission time operation, and a structure that implements its two
 * setters: constant_code as a String and optimist_lock as a Long. The constructor registers both
 * fields in one array and keeps the returned base offset. Each setter writes its argument to the
 * definition at the base plus its slot, 0 or 1, then passes that definition to
 * updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrPermissionTimeOutResult extends Result,
	IValidable

{
	public void setConstantCode(java.lang.String constant_code)
			throws InvalidResult;

	public void setOptimistLock(java.lang.Long optimist_lock)
			throws InvalidResult;




	static class __CenOpePeTrPermissionTimeOut__ extends ExchangeStructure3
	{

        private int nInitialSimpleDefinition;


		protected __CenOpePeTrPermissionTimeOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
				new ExchangeVariable_String("constant_code", "Código de la constante",true),
                new ExchangeVariable_Long("optimist_lock","",true)};
    
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }
    
        public __CenOpePeTrPermissionTimeOut__()
        {
            this("CenOpePeTrPermissionTimeOut", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public void setConstantCode(java.lang.String constant_code)
				throws InvalidResult
		{
			// Both calls index the same slot. Changing one offset without the other would write
			// one field and update a different one.
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], constant_code);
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
