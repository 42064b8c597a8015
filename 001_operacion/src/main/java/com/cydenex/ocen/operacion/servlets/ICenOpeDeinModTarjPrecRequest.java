/*
 * Exposes a request whose root holds one TarjPrecModList of repeatable TarjPrecModReg records with
 * four fields each. Each constructor assigns its array directly to the inherited
 * complexDefinitions or fields rather than appending, so indices are absolute from 0. Thus
 * readFinalStructureForRead(0) is the single child, and fields[0] to fields[3] follow the
 * declaration order. No constructor writes an arranger, and the flags go to ExchangeStructure in
 * the order given.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinModTarjPrecRequest extends Request, IValidable
{
	public TarjPrecModList getTarjPrecModList() throws InvalidRequest;

	static class __CenOpeDeinModTarjPrec__ extends ExchangeStructure
	{
		public __CenOpeDeinModTarjPrec__() 
		{
			super("CenOpeDeinModTarjPrec", false, false);
			ExchangeStructure[] complexDefinitions = 
			{
				new TarjPrecModList(),
			};
			// Assignment replaces the reference outright, so this array is the whole child list
			// and index 0 in the getter is its first entry.
			this.complexDefinitions = complexDefinitions;
		}
		
		public TarjPrecModList getTarjPrecModList() throws InvalidRequest	
		{
			return (TarjPrecModList) readFinalStructureForRead(0).readInstance(0);
		}
	}		
		

	static class TarjPrecModList extends ExchangeStructure
	{
		public TarjPrecModList() 
		{
			super("TarjPrecModList", false, false);
			ExchangeStructure[] complexDefinitions = 
			{
				new TarjPrecModReg(),
			};
			// The list level holds exactly this one child definition, read at index 0 by both the
			// count and the item getter.
			this.complexDefinitions = complexDefinitions;
		}
		
		public int getTarjPrecModRegCount() throws InvalidRequest {
			return readFinalStructureForRead(0).readInstanceCount();
		}
		
		public TarjPrecModReg getTarjPrecModReg(int n) throws InvalidRequest {
			return (TarjPrecModReg) readFinalStructureForRead(0).readInstance(n);
		}
		

		public static class TarjPrecModReg extends ExchangeStructure
		{
			public TarjPrecModReg() 
			{
				// Passes (true, true) to ExchangeStructure directly, with no reordering
				// constructor in between.
				super("TarjPrecModReg", true, true);
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_String("des_etiqueta", "", true),
					new ExchangeVariable_Long("id_dein_descargo", "", true),
					new ExchangeVariable_Long("id_dein_tarj_prec", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
				};
				// Getters index these positions directly: des_etiqueta is 0, id_dein_descargo 1,
				// id_dein_tarj_prec 2 and optimist_lock 3. Reordering the array changes what each
				// getter returns.
				this.fields = fields;
			}

			public String getDesEtiqueta() throws InvalidRequest
			{
				return (String) readFieldValue(fields[0], false);
			}
			public long getIdDeinDescargo() throws InvalidRequest
			{
				// Long fields pass true and unbox to a primitive, while des_etiqueta passes false
				// and may return null.
				return ((Long) readFieldValue(fields[1], true)).longValue();
			}
			public long getIdDeinTarjPrec() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[2], true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[3], true)).longValue();
			}
		}		
			

	}		
		

}
