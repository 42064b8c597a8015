/*
 * Defines the result structure cen_ope_in_in_set_documento, whose only complex member is inserted,
 * holding a single mandatory boolean value. A handler fills an Inserted by calling setValue and
 * then gives it to setInserted on the wrapper. That method makes it the only instance of
 * complexDefinitions[0] and then has the arranger update that definition, in that order, so the
 * update comes after the new instance is in place.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/*
  	<structure name="cen_ope_in_in_set_documento">

  		<complex name="inserted">

  			<simple name="value" type="boolean" mandatory="true"/>
  		</complex>
  	</structure>
*/
public interface ICenOpeInInSetDocumentoResult extends Result,IValidable{
	
	void setInserted(Inserted obj) throws InvalidResult;

/*
  		<complex name="inserted">

  			<simple name="value" type="boolean" mandatory="true"/>
  		</complex>
*/

/*
	<structure name="cen_ope_in_in_set_documento">

		<complex name="inserted">

			<simple name="value" type="boolean" mandatory="true"/>
		</complex>
	</structure>
*/
	class __CenOpeInInSetDocumento__ extends ExchangeStructure{

		public __CenOpeInInSetDocumento__(){
			//strName="cen_ope_in_in_set_documento"
			super("cen_ope_in_in_set_documento",false,false);
			ExchangeStructure[] complexDefinitions={new Inserted()};
			this.complexDefinitions=complexDefinitions;
		}

		public void setInserted(Inserted obj) throws InvalidResult{
			// Index 0 refers to the Inserted definition, the only entry the constructor places in
			// the array.
			complexDefinitions[0].writeOnlyInstance(obj);
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}

	class Inserted extends ExchangeStructure{
		public Inserted(){
			//strName="inserted"
			super("inserted",false,false);
			ExchangeVariable[] fields={new ExchangeVariable_Boolean("value","",true)};
			this.fields=fields;
		}
		
		public void setValue(boolean bValue) throws InvalidResult{
			// fields[0] is the value variable from the constructor; the boolean is boxed because
			// writeFieldValueObj takes an object.
			writeFieldValueObj(fields[0],new Boolean(bValue));
		}
		
	}

	
}
