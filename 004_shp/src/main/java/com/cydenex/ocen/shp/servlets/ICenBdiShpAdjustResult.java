/*
 * Declares the result contract for the adjustment call. Its root structure, named CenBdiShpAdjust,
 * has one child: a CONTROL block of three string fields. A caller builds a CONTROL, fills it
 * through its setters, then passes it to setCONTROL. setCONTROL writes it as the only instance of
 * the root's child and then updates that structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenBdiShpAdjustResult extends Result, IValidable{
		public void setCONTROL(CONTROL value)throws InvalidResult;
		public static class CONTROL extends ExchangeStructure{
				private int nInitialField;
				protected CONTROL(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				// The setters write to offsets 0 to 2 in this order.
				ExchangeVariable fields[] = {new ExchangeVariable_String("STEP", ""), new ExchangeVariable_String("ID_ADJUST", ""), new ExchangeVariable_String("OPTIMIST_LOCK", "")};
				nInitialField = appendFields(fields);}
				public CONTROL(){
				this("CONTROL", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));}
				public void setSTEP(String value)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField + 0], value);
				// Every setter here first writes the value, then calls updateField on the same
				// variable at the same offset.
				updateField(fields[nInitialField + 0]);}
				public void setIDADJUST(String value)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField + 1], value);
				updateField(fields[nInitialField + 1]);}
				public void setOPTIMISTLOCK(String value)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField + 2], value);
				updateField(fields[nInitialField + 2]);}}
		public static class __CenBdiShpAdjust__ extends ExchangeStructure {
		/**
		    *
		    * @param bMandatory
		    *		Whether this struct represents a mandatory field or not.
		    * @param bRepeatable
		    *		Whether this struct admits repetitions or not.
		    *
		    */
		    protected __CenBdiShpAdjust__(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure complexDefinitions[] = {
			
					new CONTROL()
			};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			private int nInitialComplexDefinition;
			public __CenBdiShpAdjust__() {

				this("CenBdiShpAdjust", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public void setCONTROL(CONTROL value) throws InvalidResult
			{
				// Stores value as the single CONTROL instance. complexDefinitions is the inherited
				// array, indexed from the same base as the read side.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);	
			}
		}
}
