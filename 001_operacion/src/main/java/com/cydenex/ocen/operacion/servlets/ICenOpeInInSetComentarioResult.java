/*
 * Builds the result structure cen_ope_in_in_set_comentario, whose only complex member is a
 * comentario holding one mandatory long id. A caller fills a Comentario through setId and passes
 * it to setComentario on the wrapper. That method stores it as the single instance of definition 0
 * and then asks the arranger to update that definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeInInSetComentarioResult extends Result,IValidable{
	
	void setComentario(Comentario obj) throws InvalidResult;
	
	class __CenOpeInInSetComentario__ extends ExchangeStructure{

		public __CenOpeInInSetComentario__(){
			//strName="cen_ope_in_in_set_comentario"
			super("cen_ope_in_in_set_comentario",false,false);
			ExchangeStructure[] complexDefinitions={new Comentario()};
			this.complexDefinitions=complexDefinitions;
		}

		public void setComentario(Comentario obj) throws InvalidResult{
			// The write comes before the arranger update, so the definition already holds obj when
			// the update runs.
			complexDefinitions[0].writeOnlyInstance(obj);
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}

	class Comentario extends ExchangeStructure{
		public Comentario(){
			//strName="comentario"
			super("comentario",false,false);
			ExchangeVariable[] fields={new ExchangeVariable_Long("id","",true)};
			this.fields=fields;
		}
		
		public void setId(long lValue) throws InvalidResult{
			
			writeFieldValueObj(fields[0],new Long(lValue));
		}
	}
		
}
