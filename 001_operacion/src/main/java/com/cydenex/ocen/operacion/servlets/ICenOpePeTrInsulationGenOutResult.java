/*
 * Declares the result of an insulation operation with three Long fields, and a structure that
 * implements its setters. Each setter boxes its primitive argument and writes it into the field
 * definition at the base offset plus its slot: id_aisla_gen 0, optimist_lock 1,
 * optimist_lock_action 2. It then passes that definition to updateSimpleStructure. The structure
 * also holds a Session that code in the package can replace with writeSession and read back with
 * readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrInsulationGenOutResult extends Result,
	IValidable

{
	public void setIdAislaGen(long myIdAislaGen)
			throws InvalidResult;

	public void setOptimistLock(long myOptimistLock)
			throws InvalidResult;

	public void setOptimistLockAction(long myOptimistLockAction)
			throws InvalidResult;




	static class __CenOpePeTrInsulationGenOut__ extends ExchangeStructure3
	{

        private int nInitialSimpleDefinition;

        /**
         * SESSION is held per instance, so writeSession replaces it for this instance only.
         */
        Session SESSION = new Session()
        {
            protected Session initialValue()
            {
                // An anonymous Session subclass overrides initialValue to yield a new Session.
                // readSession returns the field itself, not a value produced by this method.
                return (new Session());
            }
        };        

		protected __CenOpePeTrInsulationGenOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
				new ExchangeVariable_Long("id_aisla_gen", "Id del aislamiento generico",true),
				new ExchangeVariable_Long("optimist_lock", "Optimist_lock",true),
                new ExchangeVariable_Long("optimist_lock_action", "Optimist_lock de la accion asociada")};
    
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }
    
        public __CenOpePeTrInsulationGenOut__()
        {
            this("CenOpePeTrInsulationGenOut", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


        void writeSession(Session session)
        {
            // Assigns the reference directly with no copy, so later changes made through the
            // passed Session are visible through readSession.
            SESSION = session;
        }

        Session readSession()
        {
            return (SESSION);
        } 


		public void setIdAislaGen(long myIdAislaGen)
				throws InvalidResult
		{
			// The primitive is boxed into a new Long before the write, so callers of this setter
			// cannot pass null. The Long-typed setters of the other results can.
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], new Long(myIdAislaGen));
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
		}

		public void setOptimistLock(long myOptimistLock)
				throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1], new Long(myOptimistLock));
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
		}

		public void setOptimistLockAction(long myOptimistLockAction)
				throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+2], new Long(myOptimistLockAction));
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+2]);
		}


	}

}
