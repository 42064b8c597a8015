/*
 * Defines the result of the anomaly-configuration update: the root holds a single Set whose one
 * boolean, value, a caller fills with setValue and then attaches with setSet.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/*
 * 'stateless' implementation ...
 */
public interface ICenOpeConfAnomUpdateResult extends Result, IValidable
{
	public static class __CenOpeConfAnomUpdate__ extends ExchangeStructure
	{
		public __CenOpeConfAnomUpdate__()
		{
			super ("CenOpeConfAnomUpdate", false, false);
			
			this.complexDefinitions = new ExchangeStructure [] {
				new Set() };
		}
		/**
		 * Installs srt as the only instance of the Set definition, then has the arranger refresh
		 * that structure so it reflects the new instance.
		 */
		public void setSet( Set srt) throws InvalidResult
		{
			this.complexDefinitions[0].writeOnlyInstance( srt);
			this.readArranger().updateComplexStructure( this.complexDefinitions[0]);
		}
	}
	
	public static class Set extends ExchangeStructure
	{
		public Set()
		{
			super ("Set", false, false);
			
			this.simpleDefinitions = new ExchangeVariable [] {
				new ExchangeVariable_Boolean ("value", "", true) };
		}
		public void setValue( boolean value) throws InvalidResult
		{
			// Boxes the flag before writing it into the single value definition.
			this.writeFieldValueObj( this.simpleDefinitions[0], new Boolean( value));
		}
	}
	public void setSet( Set sts) throws InvalidResult;
}
