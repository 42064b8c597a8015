/*
 * Reads the incoming request: a root structure holding one non-repeating ptcc child, which carries
 * a single Long field, id_perm_trabajo. Getters read through the base index kept at construction,
 * and the exists methods turn an InvalidRequest from those getters into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccAffectedPtwsRequest extends Request, IValidable{
	public Ptcc getPtcc() throws InvalidRequest;
	public boolean existsPtcc();
		
	static class __CenOpePtccAffectedPtws__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;
		
		
		protected __CenOpePtccAffectedPtws__(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			final ExchangeStructure cDefinitions[] = { new Ptcc() };
			this.nInitialComplexDefinition = appendComplexDefinitions(cDefinitions);
		}

		public __CenOpePtccAffectedPtws__(){
			this("CenOpePtccAffectedPtws", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		/**
		 * Each request object holds its own Session in this field; writeSession swaps in a
		 * different one.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
		        return new Session();
		    }
		};
		
		void writeSession( final Session __session_me)
		{
		    SESSION = __session_me;
		}
		Session readSession()
		{		
			return SESSION;
		}
		
		public Ptcc getPtcc() throws InvalidRequest{
			// ptcc is declared with the array flag false, so only instance 0 is read, and the
			// result is cast back to the nested Ptcc type.
			return (Ptcc) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * Returns false both when getPtcc throws InvalidRequest and when it returns null.
		 */
		public boolean existsPtcc(){
			try {
				return (this.getPtcc()!=null);
			} catch (final InvalidRequest __id_ex__) {return false;}
		}
		

		
	}


	static class Ptcc extends ExchangeStructure3  {


		private int nInitialSimpleDefinition;

		protected Ptcc(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			final ExchangeVariable sDefinitions[] = { new ExchangeVariable_Long("id_perm_trabajo", "") };
			this.nInitialSimpleDefinition = appendSimpleDefinitions(sDefinitions);

		}

		public Ptcc(){
			this("ptcc", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		

			public long getIdPermTrabajo() throws InvalidRequest{
		// The stored value is cast to Long and unboxed to a primitive long.
		return ((Long) readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();
	}
	/**
	 * Only InvalidRequest is caught: true means the read succeeded, and false means it threw.
	 */
	public boolean existsIdPermTrabajo(){
		try {
			this.getIdPermTrabajo();
			 return true;
		} catch(InvalidRequest __rcr_req) {}
		return false;
	}
		

		
	}
	

	
}
