/*
 * Defines the result structure cen_ope_in_in_set_efectos with one complex member, modified, which
 * holds a mandatory boolean value. Code filling the result calls setValue on a Modified and then
 * setModified on the wrapper. That stores the object as the single instance of
 * complexDefinitions[0] and only afterwards asks the arranger to update the definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/*
  	<structure name="cen_ope_in_in_set_efectos">

  		<complex name="modified">

  			<simple name="value" type="boolean" mandatory="true"/>
  		</complex>
  	</structure>
*/
public interface ICenOpeInInSetEfectosResult extends Result,IValidable{
	
	void setModified(Modified obj) throws InvalidResult;

/*
  		<complex name="modified">

  			<simple name="value" type="boolean" mandatory="true"/>
  		</complex>
*/

/*
	<structure name="cen_ope_in_in_set_efectos">

		<complex name="modified">

			<simple name="value" type="boolean" mandatory="true"/>
		</complex>
	</structure>
*/
	class __CenOpeInInSetEfectos__ extends ExchangeStructure{

		public __CenOpeInInSetEfectos__(){
			//strName="cen_ope_in_in_set_efectos"
			super("cen_ope_in_in_set_efectos",false,false);
			ExchangeStructure[] complexDefinitions={new Modified()};
			this.complexDefinitions=complexDefinitions;
		}

		public void setModified(Modified obj) throws InvalidResult{
			// The write must come first so that the definition already holds obj when the arranger
			// is asked to update it.
			complexDefinitions[0].writeOnlyInstance(obj);
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}

	class Modified extends ExchangeStructure{
		public Modified(){
			//strName="modified"
			super("modified",false,false);
			ExchangeVariable[] fields={new ExchangeVariable_Boolean("value","",true)};
			this.fields=fields;
		}
		
		public void setValue(boolean bValue) throws InvalidResult{
			// Boxes the flag for writeFieldValueObj and writes it to fields[0], the only variable,
			// which the constructor declares mandatory.
			writeFieldValueObj(fields[0],new Boolean(bValue));
		}
		
		
	}

	
}
