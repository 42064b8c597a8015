/*
 * Builds the reset-shared result: a single nested salida structure carrying one message string. A
 * caller fills a Salida with setMensaje and hands it to setSalida, which writes it into the
 * complex block and then refreshes that block. The outer key cenOpe_reset_shared is the same one
 * the reset-shared request uses.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeResetSharedResult extends Result,IValidable
{
	public static class __CenOpeResetShared__ extends ExchangeStructure
	{
		protected __CenOpeResetShared__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			ExchangeStructure complexImports[] = { new Salida() };
			nInitialComplexDefinition = appendComplexDefinitions(complexImports);
		}
		public __CenOpeResetShared__()
		{
			this("cenOpe_reset_shared",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialComplexDefinition;
		/**
		 * Uses writeOnlyInstance rather than addInstance, in line with Salida being constructed as
		 * non-repeatable.
		 */
		public void setSalida(Salida salida) throws InvalidResult {readFinalStructureForWrite(nInitialComplexDefinition).writeOnlyInstance(salida);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition]);}
	}
	public void setSalida(Salida salida) throws InvalidResult;
	public static class Salida extends ExchangeStructure
	{
		protected Salida(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_String("mensaje","message",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public Salida()
		{
			// The key is the lowercase string salida, not the class name.
			this("salida",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialSimpleDefinition;
		public void setMensaje(String mensaje) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],mensaje);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);}
	}
}
