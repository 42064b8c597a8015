/*
 * Exposes a request carrying a list of records with nine fields each: __CenOpeDeinModTarjPel__
 * holds one TarjPelModList, which holds repeatable TarjPelModReg records. Each constructor appends
 * its declaration array and keeps the returned base index, and getters read at base plus a fixed
 * offset in array order. Every protected constructor hands its flags to ExchangeStructure as
 * bMandatory then bRepeatable, which reverses its own parameter order. The public constructors
 * pass equal pairs, (false, false) for the two list levels, so the reversal does not change what
 * the superclass receives there. No exists methods are provided, so callers handle InvalidRequest
 * themselves.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinModTarjPelRequest extends Request, IValidable
{
	public TarjPelModList getTarjPelModList() throws InvalidRequest;

	static class __CenOpeDeinModTarjPel__ extends ExchangeStructure
	{
		/**
		 * Base index of the single child definition; getters add offset 0.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeDeinModTarjPel__(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			// Receives (false, false) from the public constructor, so the flag reversal leaves it
			// unchanged.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = 
			{
				new TarjPelModList(),
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeinModTarjPel__() 
		{
			this("CenOpeDeinModTarjPel", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public TarjPelModList getTarjPelModList() throws InvalidRequest	
		{
			// Reads instance 0 of the child at base plus 0 and casts it to TarjPelModList.
			return (TarjPelModList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}		
		

	static class TarjPelModList extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected TarjPelModList(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = 
			{
				new TarjPelModReg(),
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public TarjPelModList() 
		{
			this("TarjPelModList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public int getTarjPelModRegCount() throws InvalidRequest {
			// Number of TarjPelModReg instances; valid n for getTarjPelModReg runs from 0 to this
			// count minus one.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public TarjPelModReg getTarjPelModReg(int n) throws InvalidRequest {
			return (TarjPelModReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		

		public static class TarjPelModReg extends ExchangeStructure
		{
			/**
			 * Offsets follow the array: id_dein_agr_tarj is +0, optimist_lock +1 and
			 * ant_id_tarjeta +2, then six strings occupy +3 to +8.
			 */
			private int nInitialField;
			
			protected TarjPelModReg(String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_Long("id_dein_agr_tarj", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Long("ant_id_tarjeta", "", true),
					new ExchangeVariable_String("cod_nodo_asociado", "", true),
					new ExchangeVariable_String("cod_pos_descargo", "", true),
					new ExchangeVariable_String("cod_pos_marcha", "", true),
					new ExchangeVariable_String("des_situacion", ""),
					new ExchangeVariable_String("cod_act_fisico", "", true),
					new ExchangeVariable_String("des_act_fisico", ""),
				};
				nInitialField = appendFields(fields);
			}

			public TarjPelModReg() 
			{
				// Passes repeatable true and mandatory true. After the swap in the protected
				// constructor, ExchangeStructure receives (true, true), unlike the pair
				// TarjPrecModReg passes to it directly.
				this("TarjPelModReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public long getIdDeinAgrTarj() throws InvalidRequest
			{
				// The three Long fields are declared with true, read with true and unboxed with
				// longValue(), so these getters never return null.
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
			public long getAntIdTarjeta() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
			}
			public String getCodNodoAsociado() throws InvalidRequest
			{
				// String getters pass false and return the value as is, so a null reaches the
				// caller unchanged.
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}
			public String getCodPosDescargo() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 4], false);
			}
			public String getCodPosMarcha() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 5], false);
			}
			public String getDesSituacion() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 6], false);
			}
			public String getCodActFisico() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 7], false);
			}
			public String getDesActFisico() throws InvalidRequest
			{
				// Offset 8 is the last of the nine fields, so a field appended to the array would
				// take offset 9.
				return (String) readFieldValue(fields[nInitialField + 8], false);
			}
		}		
			

	}		
		

}
